/*
 * Renders a CheckBox cell value by copying its selected state onto this single reused check box,
 * then colouring it by row selection.
 */
package sm.jclient;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import sm.Game;

public class CheckBoxTableCellRenderer extends CheckBox implements TableCellRenderer {
	private static final long serialVersionUID = -2192344489882681491L;

	/**
	 * One instance paints every cell, so a value that is not a CheckBox keeps the tick of
	 * whichever cell was painted last.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {

		// get the check box and if its selected tick
		// the box
		if (value instanceof CheckBox) {
			CheckBox checkBox = (CheckBox) value;
			if (checkBox.isSelected()) {
				setSelected(true);
			} else {
				setSelected(false);
			}

		}

		// set colours depending on isSelected
		if (isSelected) {
			// Both branches set opacity and foreground because settings from the previous cell
			// would otherwise carry over.
			setOpaque(true);
			setForeground(Color.BLACK);
			setBackground(Game.HEADER_LABEL);
		} else {
			setOpaque(false);
			setForeground(Game.UNSELECTED);
		}

		return this;
	}
}
