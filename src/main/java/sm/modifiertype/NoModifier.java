/*
 * Modifier type with id NO_MODIFIER, whose description says it applies to nothing.
 */
package sm.modifiertype;

public class NoModifier extends ModifierType {

	@Override
	public String getName() { return "No Modifier"; } 
	
	@Override
	public String getAdvancementDescription() { return " to nothing"; }
	
	@Override
	public int getId() { return NO_MODIFIER; }
}
