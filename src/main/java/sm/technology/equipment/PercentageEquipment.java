/*
 * Equipment whose advancement description is always the percent sign.
 */
package sm.technology.equipment;

public abstract class PercentageEquipment extends EquipmentImpl {
	
	public String getAdvancementDescription() 
	{
		return "%";
	}
}
