/*
 * Modifier type that adds a percentage to ship structure, identified by SHIP_STRUCTURE.
 */
package sm.modifiertype;

public class ShipStructure extends ModifierType {
	
	@Override
	public String getName() { return "Structure"; } 
	
	@Override
	public String getAdvancementDescription() { return "% ship structure"; }
	
	@Override
	public int getId() { return SHIP_STRUCTURE; }

}
