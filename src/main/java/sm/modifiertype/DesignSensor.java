/*
 * Modifier type that adds sensors to ship designs, using the default prefix and starting value.
 */
package sm.modifiertype;

public class DesignSensor extends ModifierType {

	public String getName() { return "Sensor"; } 
	
	public String getAdvancementDescription() { return " sensors to designs"; }
	
	public int getId() { return DESIGN_SENSOR; }
}
