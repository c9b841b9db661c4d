package sm.jclient;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

import sm.Game;
import sm.client.ClientReferenceData;
import sm.fleet.Fleet;

/**
 * List cell renderer that shows each fleet in its relation colour (own, ally, enemy, neutral).
 */
public class FleetListCellRenderer extends Label implements ListCellRenderer<Fleet> {
	private static final long serialVersionUID = 1L;

	@Override
	public Component getListCellRendererComponent(JList<? extends Fleet> list, Fleet value, int index,
			boolean isSelected, boolean cellHasFocus) {
		setText(value.toString());
		setFont(list.getFont());

		if (isSelected) {
			setOpaque(true);
			setForeground(Color.BLACK);
			setBackground(Game.HEADER_LABEL);
		} else {
			setOpaque(false);
			setForeground(ClientReferenceData.getFleetColor(value));
		}

		return this;
	}
}
