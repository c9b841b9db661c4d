/*
 * Modifier type for a colony population multiplier. Its value starts at 10 and is shown with an
 * "x" prefix instead of "+".
 */
package sm.modifiertype;

public class ColonyBuildMult extends ModifierType {
	
	@Override
	public String getName() { return "Colony"; } 
	
	public String getAdvancementDescription() { return " population multiplier"; }
	
	@Override
	public int getStartingValue() { return 10; } 

	@Override
	public String getPrefix() { return "x"; }

	@Override
	public int getId() { return COLONY_BUILD_MULT; }

}
