/*
 * Abstract base for interstellar drives. Subclasses supply arrival range, warm-up time and speed,
 * while this class fixes mass scaling, a mass of 50, long-range detection, the tree node, zero
 * firepower and the upgrade text.
 */
package sm.technology.equipment.interstellarDrive;

import sm.technology.equipment.EquipmentImpl;

/**
 * All the different types of interstellar drive.
 * 
 */
public abstract class InterstellarDrive extends EquipmentImpl
{

    /**
     * Returned as a long; the drives here use values from 10000 to 100000.
     */
    public abstract long getArrivalRange();
    
    public abstract int getWarmUpTime();
    
    public abstract int getSpeed();
    
	@Override
	public boolean isScaledByMass()
	{
		return true;
	}

	@Override
	public int getMass()
	{
		return 50;
	}

	@Override
	public boolean longRangeDetection()
	{
		return true;
	}

	@Override
	public String getTreeNode()
	{
        return "Interstellar Drive";
	}

	@Override
	public int getFirepower(int battleSize)
	{
		// Drives add nothing to battle firepower, whatever the battle size.
		return 0;
	}
	
	@Override
	/**
	 * A description of what happens on an upgrade.
	 */
	public String getDescriptionUpgrade(int baseSize,int currentLevel)
	{
		return "+10% Hyperspace Speed";
	}
	
}
