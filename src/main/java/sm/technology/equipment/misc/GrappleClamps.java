/*
 * The basic clamp item, with cost 10, mass 20, no detection and a mass multiplier of 1. Its range
 * comes from techModified on a base of 800, and its salvage rate of 10 is exposed through
 * getSalvageRate.
 */
package sm.technology.equipment.misc;

import sm.DataManager;

public class GrappleClamps extends ClampEquipment
{

    /**
     * Private and static, so getSalvageRate is the only way to read it; MagneticClamps keeps its
     * own value of 20.
     */
    private static final int salvageRate=10;

    
    @Override
	public int getCost()
    {
        return 10;
    }

    @Override
	public int getDetection()
    {
        return 0;
    }

    public int getMass()
    {
        return 20;
    }

    @Override
	public int getId()
    {
        return 520;
    }

    @Override
	public String getName()
    {
        return "Grapple Clamps";
    }
    
    @Override
	public String getDescription()
    {
        String s = "Grapple clamps allow a ship to attach itself to it's target ";
        s += "slowing it down and reducing it's agility. The ship must be ";
        s += "virtually on top of it's target for the clamps to work.";
        s = DataManager.addLineToText(s, super.getDescription());

        return s;
    }

    public double getClampMassMultiplier()
    {
        return 1;
    }

    /**
     * The parameter shadows the inherited techLevel field, so it is the caller's value, not this
     * object's field, that goes to techModified with the 800 base.
     */
    public int getClampRange(int techLevel)
    {
        return techModified(800,techLevel);
    }

    public long getClampBeamTypeId()
    {
        // A plain constant; MagneticClamps returns 7 here.
        return 6;
    }

    @Override
	public String getSpecialDescription()
    {
        return getName();
    }
    
    public int getSalvageRate()
    {
        return salvageRate;
    }

}
