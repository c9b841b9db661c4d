/*
 * Abstract base for clamp items used for salvage. Subclasses give the range for a tech level, a
 * mass multiplier and a beam type id, while this class fixes steering constants, mass scaling, the
 * tree node, no long-range detection, firepower and the upgrade text.
 */
package sm.technology.equipment.misc;

import sm.technology.equipment.EquipmentImpl;
import sm.technology.equipment.SalvageEquipment;

public abstract class ClampEquipment extends EquipmentImpl implements SalvageEquipment 
{

    public abstract int getClampRange(int techLevel);
    
    public abstract double getClampMassMultiplier();
    
    public abstract long getClampBeamTypeId();
    
    public static final int maxSpeedChange=20;
    public static final int easeOffSpeed=-10;
    /**
     * PI/40 radians is 4.5 degrees, and the minimum below, PI/180, is 1 degree.
     */
    public static final double maxBearingChange=Math.PI/40;
    public static final double minBearingChange=Math.PI/180;
    public static final int closeRangeBuffer=100;

    
    public boolean isScaledByMass()
    {
        return true;
    }
    

    public String getTreeNode()
    {
        return "Battle Offence";
    }

    public boolean longRangeDetection()
    {
        return false;
    }

    public int getFirepower(int battleSize)
    {
    	// battleSize/2 is integer division done before the power. A battle size of 1 gives 0 and
    	// so firepower 0, while 64 gives 32^0.3 ≈ 2.83, truncated to 2.
    	return (int) Math.pow((double)(battleSize/2), 0.3);
    }

	/**
	 * A description of what happens on an upgrade.
	 */
	public String getDescriptionUpgrade(int baseSize,int currentLevel)
	{
		return "+10% Range";
	}

}
