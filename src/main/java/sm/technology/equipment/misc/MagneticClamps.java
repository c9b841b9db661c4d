/*
 * A tech level 20 clamp item whose range base, 1600, is double that of Grapple Clamps. It has a
 * mass multiplier of 2, a detection of 25 and a private salvage rate of 20 returned by
 * getSalvageRate.
 */
package sm.technology.equipment.misc;

import sm.DataManager;

public class MagneticClamps extends ClampEquipment {
    
    private static final int salvageRate=20;

    public MagneticClamps() {
        super();
        // Set after super(), so it replaces the parent's value; GrappleClamps leaves the inherited
        // value in place.
        techLevel=20;
    }

    @Override
	public int getCost() {
        return 20;
    }

    @Override
	public int getDetection() {
        return 25;
    }

    public int getMass() {
        return 20;
    }

    @Override
	public int getId() {
        return 521;
    }

    @Override
	public String getName() {
        return "Magnetic Clamps";
    }
    
    @Override
	public String getDescription() {
        String s = "Magnetic clamps allow a ship to attach itself to it's target ";
        s += "slowing it down and reducing it's agility. They only have a short range.";
        s = DataManager.addLineToText(s, super.getDescription());

        return s;
    }

    public double getClampMassMultiplier() {
        // This is twice the Grapple Clamps multiplier of 1.
        return 2;
    }

    /**
     * The argument, not the techLevel field set in the constructor, is what reaches techModified,
     * because the parameter shadows the field.
     */
    public int getClampRange(int techLevel) {
        return techModified(1600, techLevel);
    }

    public long getClampBeamTypeId() {
        return 7;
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
