/*
 * Edits table cells whose values are CheckBox objects by handing back that same box both as the
 * editor component and as the edited value.
 */
package sm.jclient;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class CheckBoxTableCellEditor extends AbstractCellEditor implements TableCellEditor {
	private static final long serialVersionUID = -1184403508922983821L;

	private CheckBox checkBox;

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
			int row, int column) {

		// get the check box
		if (value instanceof CheckBox) {
			checkBox = (CheckBox) value;
		}

		// For a value that is not a CheckBox, the box from the previous call is returned, or null
		// before any call.
		return checkBox;
	}

	@Override
	public Object getCellEditorValue() {
		return checkBox;
	}
}
