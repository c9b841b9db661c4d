/*
 * Modifier type for the percentage fuel efficiency of fleets, using the default "+" prefix and a
 * zero start.
 */
package sm.modifiertype;

public class FleetEnergy extends ModifierType {

	@Override
	public int getId() { return FLEET_ENERGY; }

	@Override
	public String getName() { return "Fuel Efficiency"; }
	
	@Override
	public String getAdvancementDescription() { return "% fuel efficiency to fleets"; }
	
}
