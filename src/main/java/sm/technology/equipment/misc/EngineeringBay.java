/*
 * A percentage-based battle repair item. getDescription calls the overridable getDescriptionLocal
 * for its opening line and then joins the inherited description, so a subclass such as
 * EngineeringFacility changes the text by overriding only that method. Firepower grows from a
 * floor of 1 with battle size, and the repair rate is fixed at 20.
 */
package sm.technology.equipment.misc;

import sm.DataManager;
import sm.technology.equipment.PercentageEquipment;

public class EngineeringBay extends PercentageEquipment
{
    
    public int getRepairRate()
    {
        return 20;
                
    }
    
    public boolean isScaledByMass()
    {
        return true;
    }

    public int getMass()
    {
        return 10;
    }

    @Override
	public int getCost()
    {
        return 20;
    }

    @Override
	public int getDetection()
    {
        return 10;
    }

    @Override
	public int getId()
    {
        return 507;
    }

    public boolean longRangeDetection()
    {
        return true;
    }

    public String getTreeNode()
    {
        return "Battle Defence";
    }

    @Override
	public String getName()
    {
        return "Combat Engineering";
    }

	@Override
	public String getImageFilename()
	{
		return super.getImageFilename()+"EngineeringBay.png";
	}
	
	/**
	 * Protected hook: an override in a subclass is picked up by this class's getDescription
	 * through dynamic dispatch.
	 */
	protected String getDescriptionLocal()
	{
		return "Repairs the ship during combat.";
	}
    
    @Override
	public String getDescription()
    {
        String s = getDescriptionLocal();
        s = DataManager.addLineToText(s, super.getDescription());
        return s;
    }

    @Override
	public String getSpecialDescription()
    {
        return getName();
    }
    
    public int getFirepower(int battleSize)
    {
        // battleSize/10 is integer division done first. Sizes below 10 give 0^0.3 = 0 and so 1,
        // while size 100 gives 10^0.3 ≈ 1.995, truncated to 1, so 2.
        return ((int)Math.pow((battleSize/10), 0.3))+1;
    }
    
	@Override
	/**
	 * A description of what happens on an upgrade.
	 */
	public String getDescriptionUpgrade(int baseSize,int currentLevel)
	{
		return "+10% Battle Repair Rate";
	}
}
