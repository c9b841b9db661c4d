/*
 * A four-column table model (a blank image column, Sender, Date, Subject) whose cells are never
 * editable; objectColumn holds 3, the index of the Subject column.
 */
package sm.jclient.gamepanel.messages;

import javax.swing.table.DefaultTableModel;

public class MessageListTableModel extends DefaultTableModel
{
		private static final long	serialVersionUID	= 13882326503479141L;
		public static final int		objectColumn			= 3;
		
		public MessageListTableModel()
		{
				super();
				this.addColumn("");
				this.addColumn("Sender");
				this.addColumn("Date");
				this.addColumn("Subject");
		}
		
		@Override
		public boolean isCellEditable(int row, int column)
		{
				return false;
		}
}
