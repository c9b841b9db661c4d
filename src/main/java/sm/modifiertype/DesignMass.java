/*
 * Modifier type for design mass. Its description states that each step is a percentReduction (2)
 * percent cut in design mass.
 */
package sm.modifiertype;

public class DesignMass extends ModifierType {

	public final static int percentReduction = 2;
	
	@Override
	public String getName() { return "Mass"; } 
	
	public String getAdvancementDescription() { return " X " + percentReduction + "% mass reduction on designs"; }
	
	@Override
	public int getId() { return DESIGN_MASS; }

}
