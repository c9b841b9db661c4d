/*
 * Modifier type that adds sensors to fleets. It has the same display name, "Sensor", as
 * DesignSensor.
 */
package sm.modifiertype;

public class FleetSensor extends ModifierType {

	public String getAdvancementDescription() { return " sensors to fleets"; }
	
	public int getId() { return FLEET_SENSOR; }

	public String getName() { return "Sensor"; }
}
