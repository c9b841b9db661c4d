/*
 * Offers fourteen engage thresholds and converts between the list index and a byte code.
 */
package sm.jclient.gamepanel.fleet;

import sm.jclient.ComboBoxBase;

public class EngageConditionComboBox extends ComboBoxBase 
{

	private static final long serialVersionUID = -6428438698319115619L;

	public EngageConditionComboBox()
	{

		addItem("None");
		addItem("25%");
		addItem("50%");
		addItem("75%");
		addItem("100%");
		addItem("125%");
		addItem("150%");
		addItem("175%");
		addItem("200%");
		addItem("250%");
		addItem("300%");
		addItem("350%");
		addItem("400%");
		addItem("All");
	}
	
	/**
	 * Indexes 0 to 8 map to themselves, indexes 9 to 12 map to 10, 12, 14 and 16 (e.g. index 10
	 * gives (10-8)*2+8 = 12), and "All" maps to 100.
	 */
	public byte getEngageCondition()
	{
		if(getSelectedIndex() <= 8)
		{
			return (byte)getSelectedIndex();
		}
		else if(getSelectedIndex() <= 12)
		{
			return (byte)((getSelectedIndex() - 8) * 2 + 8);
		}
		else 
		{
			return 100;
		}
	}
	
	/**
	 * Reverses getEngageCondition. Codes up to 8 are used as indexes, codes 9 to 16 halve back (12
	 * gives index 10), and anything above 16 selects "All" at index 13. Odd codes round down, e.g.
	 * 11 gives index 9.
	 */
	public void setEngageCondition(int engageCondition)
	{
		int index = engageCondition;
		if(engageCondition <= 8)
		{
			index = engageCondition;
		}
		else if(engageCondition <= 16)
		{
			index = (engageCondition - 8) / 2 + 8;
		}
		else
		{
			index = 13;
		}
		setSelectedIndex(index);	
	}
}
