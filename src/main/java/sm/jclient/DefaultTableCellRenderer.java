package sm.jclient;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import sm.Game;
import sm.client.ClientReferenceData;

/**
 * Table cell renderer that shows multi line labels
 */
public class DefaultTableCellRenderer extends MultiLineLabel implements TableCellRenderer {
	private static final long serialVersionUID = -4660176309736733640L;

	public DefaultTableCellRenderer() {
		super();
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {

		if (value != null) {
			setText(value.toString());
		} else {
			setText("");
		}

		// Row heights are only adjusted when the table auto-resizes.
		if (table.getAutoResizeMode() != JTable.AUTO_RESIZE_OFF) {
			// Auto resize needs to know the height of each row on creation
			// If there are multiple lines in this cell then need to set row
			// height to something big

			// get number of lines in this cell
			int lines = getText().split("\n").length;

			// I think this is an appropriate way to get the required height
			int height = (int) (ClientReferenceData.DEFAULT_FONT.getSize() * lines * 1.4);

			// if we have more than one line in the cell and the current height
			// of this row is not the required calculated height then do it
			if (lines > 1 && table.getRowHeight(row) != height) {
				table.setRowHeight(row, height);
			}
		}

		// set colours depending on isSelected
		if (isSelected) {
			setOpaque(true);
			// Disabled text colour is kept in step with the foreground for both states.
			setDisabledTextColor(Color.BLACK);
			setForeground(Color.BLACK);
			setBackground(Game.HEADER_LABEL);
		} else {
			setOpaque(false);
			setForeground(Game.UNSELECTED);
			setDisabledTextColor(Game.UNSELECTED);
		}

		return this;
	}
}
