/*
 * Modifier type that adds a percentage to all trade revenue, identified by COLONY_TRADE.
 */
package sm.modifiertype;

public class ColonyTrade extends ModifierType {
	
	@Override
	public String getName() { return "Trade"; } 
	
	public String getAdvancementDescription() { return "% to all trade revenue"; }
	
	@Override
	public int getId() { return COLONY_TRADE; }

}
