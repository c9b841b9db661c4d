/*
 * A mass-scaled battle defence item named "Chaff, ECM & Point Defence", whose firepower grows
 * slowly with size. Its image reuses the AutoCannon file name under the parent's path.
 */
package sm.technology.equipment.misc;

import sm.technology.equipment.EquipmentImpl;

public class Defences extends EquipmentImpl
{

	public boolean isScaledByMass()
	{
		return true;
	}

	public int getMass()
	{
		return 100;
	}

	public int getFirepower(int size)
	{
		// The cast truncates: size 100 gives 100^0.3 ≈ 3.98, so 3, while size 1 gives 1 and size 0
		// gives 0.
		return (int) Math.pow(size, 0.3);
	}

	public boolean longRangeDetection()
	{
		return false;
	}

	public String getTreeNode()
	{
		return "Battle Defence";
	}
	
	@Override
	public String getImageFilename()
	{
		return super.getImageFilename()+"AutoCannon.jpg";
	}
	
	@Override
	/**
	 * A description of what happens on an upgrade.
	 */
	public String getDescriptionUpgrade(int baseSize,int currentLevel)
	{
		return "+10% Defences";
	}

    /**
     * The construction cost of the item.
     */
    public int getCost()
    {
        // This is the same cost as HeavyArmour.
        return 10;
    }

	@Override
	public int getDetection()
	{
		return 0;
	}

	@Override
	public int getId()
	{
		return 511;
	}

	@Override
	public String getName()
	{
		return "Chaff, ECM & Point Defence";
	}

}
