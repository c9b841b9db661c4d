package sm.jclient;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import sm.Game;

/**
 * Table cell renderer that shows a single line label; the single line counterpart of
 * DefaultTableCellRenderer.
 */
public class LabelTableCellRenderer extends Label implements TableCellRenderer {
	private static final long serialVersionUID = 1L;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {

		setText(value == null ? "" : value.toString());

		// set colours depending on isSelected
		if (isSelected) {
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
