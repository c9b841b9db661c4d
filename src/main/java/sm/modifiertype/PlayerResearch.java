/*
 * Modifier type for a player's percentage research rate, identified by PLAYER_RESEARCH.
 */
package sm.modifiertype;

public class PlayerResearch extends ModifierType {

	@Override
	public String getName() { return "Research Rate"; } 
	
	@Override
	public String getAdvancementDescription() { return "% research rate"; }
	
	@Override
	public int getId() { return PLAYER_RESEARCH; }
}
