/*
 * Modifier type for a colony population bonus. It uses the default "+" prefix and a starting value
 * of zero.
 */
package sm.modifiertype;

public class ColonyBuildAdd extends ModifierType {
	
	@Override
	public String getName() { return "Colony"; } 
	
	public String getAdvancementDescription() { return " population bonus"; }
	
	@Override
	public int getId() { return COLONY_BUILD_ADD; }

}
