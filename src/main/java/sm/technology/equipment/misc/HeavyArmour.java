/*
 * A mass-scaled battle defence item with mass 100 and cost 10. Its firepower follows the same
 * truncated size^0.3 curve as Defences, and its image is the SteelArmour file under the parent's
 * path.
 */
package sm.technology.equipment.misc;

import sm.technology.equipment.EquipmentImpl;

public class HeavyArmour extends EquipmentImpl
{

	public boolean isScaledByMass()
	{
		return true;
	}

	public int getMass()
	{
		return 100;
	}

	public int getFirepower(int battleSize)
	{
		// Sizes 1 to 10 give 1 (10^0.3 ≈ 1.995), and 11 is the first to give 2 (11^0.3 ≈ 2.05);
		// size 0 gives 0.
		return (int) Math.pow(battleSize, 0.3);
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
		return super.getImageFilename()+"SteelArmour.jpg";
	}
	
	@Override
	/**
	 * A description of what happens on an upgrade.
	 */
	public String getDescriptionUpgrade(int baseSize,int currentLevel)
	{
		return "+10% Structure";
	}

    /**
     * The construction cost of the item.
     */
    public int getCost()
    {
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
		return 528;
	}

	@Override
	public String getName()
	{
		return "Heavy Armour";
	}

}
