/*
 * Shared behaviour for equipment that is also a Technology. The research item id is the equipment
 * id, XP costs use the ResearchItem defaults, detection splits into system and battle values,
 * ordering goes by tree node and then name, and equality goes by id. The level, update and
 * new-flag methods are constants or do nothing, so the research tech level here always reads 0.
 */
package sm.technology.equipment;

import sm.DataManager;
import sm.technology.ResearchCategory;
import sm.technology.ResearchItem;
import sm.technology.Technology;

public abstract class EquipmentImpl extends Technology implements Equipment
{
	@Override
	public int getResItemId() 
	{
		return getId();
	}
	
	
	@Override
	public ResearchCategory getResearchCategory()
	{
		return null;
	}
	@Override
	public int getBaseXpCost()
	{
		return DEFAULT_XP_COST;
	}

	@Override
	public int getXpCost()
	{	
		// No scaling by level: the XP cost is the base cost, 5000 by default.
		return getBaseXpCost();
	}

	@Override
	public double getXpExponent()
	{	
		return DEFAULT_XP_EXP;
	}
	


	public abstract int getDetection();
	
	public abstract boolean longRangeDetection();
	
	@Override
	public int getSystemDetection()
	{
		// A detection of 40 gives 40 in battle, but 0 in system unless longRangeDetection is true.
		return longRangeDetection() ? getDetection() : 0;
	}
	
	@Override
	public int getBattleDetection()
	{
		return getDetection();
	}

	@Override
	public int compareTo(ResearchItem o)
	{
		// Orders by tree node first, then by name; items without a node sort before those with one.
		if (getTreeNode() == null || o.getTreeNode() == null)
		{
			// This branch runs when at least one node is null; the reference test is true only
			// when exactly one is null, and when both are null the names decide.
			if (getTreeNode() != o.getTreeNode())
				return getTreeNode() == null ? -1 : 1;
		}
		else if (! getTreeNode().equals(o.getTreeNode()))
		{
			return getTreeNode().compareTo(o.getTreeNode());
		}
		// Reached when the nodes are equal or both null, so the names must be non-null.
		return getName().compareTo(o.getName());
	}
	
	@Override
	public boolean equals(Object object)
	{
		// Only another EquipmentImpl can match, which is narrower than Technology.equals; both use
		// getId, so hashCode stays consistent.
		if (! (object instanceof EquipmentImpl))	return false;	
		if (((EquipmentImpl)object).getId() == this.getId()) 
			return true;
		return false;
	}

	@Override
	public boolean isScaledByMass()
	{
		return false;
	}

	@Override
	public String getDescription()
    {
        // Starts from the inherited description, which Technology gives as null unless overridden;
        // a scaled item with mass 15 gets the line "Mass ratio:\t15%".
        String s = super.getDescription();
        if (isScaledByMass())   
        	s = DataManager.addLineToText(s, "Mass ratio:\t" + getMass() + "%");      	
        else
        	s = DataManager.addLineToText(s, "Mass:\t"+ getMass());
        return s;
    }

	@Override
	public String getSpecialDescription()
	{
		return null;
	}
	
	
	@Override
	public int getTechLevel()
	{
		return 0;
	}

	@Override
	public void setTechLevel(int l)
	{
	}

	@Override
	public void incLevel()
	{	
	}

	@Override
	public boolean getUpdated()
	{
		return false;
	}

	@Override
	public void setUpdated(boolean b)
	{
	}

	@Override
	public void setNew(boolean b)
	{	
	}

	@Override
	public boolean isNew()
	{
		return false;
	}	
	

	@Override
	public String getImageFilename()
	{
		// Only a directory path; no item-specific file name is added.
		return "./images/research/";
	}
}
