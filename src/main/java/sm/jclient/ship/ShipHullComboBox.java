/*
 * Drop-down of hulls, filled once at construction from ReferenceData.HULLS. Only hulls available
 * to the client's current player are added, so later changes in availability are not picked up.
 */
package sm.jclient.ship;

import sm.client.ClientMainPanel;
import sm.jclient.ComboBoxBase;
import sm.refdata.ReferenceData;
import sm.technology.hull.Hull;

public class ShipHullComboBox extends ComboBoxBase<Hull>
{
	private static final long serialVersionUID = -2413896453150581777L;
	
	public ShipHullComboBox ()
	{
		for (Hull hull : ReferenceData.HULLS)
		{
			if (hull.isAvailable(ClientMainPanel.getPlayer()))
				addItem(hull);
		}
	}
	
	@Override
	public Hull getSelectedItem()
	{
		return super.getSelectedItem();
	}
}
