/*
 * Modifier type that raises the player tax threshold, identified by PLAYER_MAX_CREDITS. It uses
 * the default "+" prefix and a zero starting value.
 */
package sm.modifiertype;

/**
 * Increases the tax threshold available to players
 *
 */
public class PlayerMaxCredits extends ModifierType {

	private static final long serialVersionUID = -528383222455534854L;

	@Override
	public String getName() { return "Tax Threshold"; } 
	
	@Override
	public String getAdvancementDescription() { return " tax threshold"; }
	
	@Override
	public int getId() { return PLAYER_MAX_CREDITS; }

}
