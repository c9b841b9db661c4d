/*
 * Modifier type for player command points. It has the same name as ColonyCommand but its own id,
 * PLAYER_COMMAND_POINTS, and it starts at zero.
 */
package sm.modifiertype;

/**
 * Provides a command point bonus to players.
 *
 */
public class PlayerCommandPoints extends ModifierType {

	private static final long serialVersionUID = -528383222455534854L;

	@Override
	public String getName() { return "Command Points"; } 
	
	@Override
	public String getAdvancementDescription() { return " command points"; }
	
	@Override
	public int getId() { return PLAYER_COMMAND_POINTS; }

}
