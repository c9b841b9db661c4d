/*
 * A fleet combo box that can rename the selected fleet and move it to its sorted position.
 */
package sm.jclient.gamepanel.fleet;

import sm.fleet.Fleet;
import sm.jclient.ComboBoxLarge;

public class ComboBoxSelectFleet extends ComboBoxLarge<Fleet> 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Needs a selected fleet. After removing it, the fleet is inserted before the first item whose
	 * string sorts after its new name, or at the end if none does. For example, "B" among "A","C"
	 * goes to index 1. The fleet is then reselected.
	 */
	public void renameSelectedElement(String name)
	{
		Fleet item = getSelectedItem();
		item.setName(name);
		
		int index = getSelectedIndex();
		removeItemAt(index);
		index = getItemCount();
		for(int i = 0; i < getItemCount(); i++)
		{
			Object o = getItemAt(i);
			if(item.toString().compareTo(o.toString()) < 0)
			{
				index = i;
				break;
			}
		}
		
		insertItemAt(item, index);
		setSelectedIndex(index);
	}
}
