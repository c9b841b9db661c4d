/*
 * A researchable item with an id, a category, a tree node and a tech level that can be raised,
 * plus XP cost figures and update and new flags; items can be ordered against each other.
 */
package sm.technology;

import sm.Imageable;
import sm.Nameable;

public interface ResearchItem extends Nameable, Comparable<ResearchItem>, Imageable
{

	/**
	 * EquipmentImpl returns this base cost and exponent unchanged.
	 */
	public static final int DEFAULT_XP_COST = 5000;
	public static final double DEFAULT_XP_EXP = 1.2;
	
	public int getResItemId();
	
	public ResearchCategory getResearchCategory();
	
	public String getTreeNode();
	
	public int getTechLevel();

	public void setTechLevel(int value);

	public void incLevel();

	public int getXpCost();
	
	public int getBaseXpCost();
	
	public double getXpExponent();
	
	public boolean getUpdated();
	
	public void setUpdated(boolean value);
	
	public void setNew(boolean value);
	
	public boolean isNew();
	
	public String getDescriptionUpgrade(int currentBonus, int nextBonus);

}
