/*
 * Modifier type for a colony ground force multiplier. It starts at 5 and uses the default "+"
 * prefix.
 */
package sm.modifiertype;

public class ColonyForce extends ModifierType {
	
	@Override
	public String getName() { return "Ground Force"; } 
	
	public String getAdvancementDescription() { return " ground force multiplier"; }
	
	@Override
	public int getStartingValue() { return 5; } 

	// shares its id with ColonyTrade
	@Override
	public int getId() { return 4; }

}
