/*
 * Lets equipment report its salvage rate as an int.
 */
package sm.technology.equipment;

public interface SalvageEquipment
{
	public int getSalvageRate();
}
