/*
 * Configures a table for the message list by fixed column index: column 0 draws images and is
 * capped at ClientReferenceData.imageSizeSmall, column 1 uses a centred large-font renderer capped
 * at 200 pixels, and columns 2 and 3 share a centred default-font renderer, with column 2 capped
 * at 120. The model must have at least four columns, which MessageListTableModel provides.
 */
package sm.jclient.gamepanel.messages;

import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

import sm.client.ClientReferenceData;
import sm.jclient.LabelTableCellRenderer;
import sm.jclient.Table;
import sm.jclient.TableCellRendererImage;

/**
 * Table objects representation
 */
public class MessageListTable extends Table
{
		private static final long	serialVersionUID	= 1L;
		
		public MessageListTable(TableModel tableModel)
		{
				super(tableModel);
				
				LabelTableCellRenderer standardCellRenderer = new LabelTableCellRenderer();
				standardCellRenderer.setFont(ClientReferenceData.LARGE_FONT);
				standardCellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
				
				LabelTableCellRenderer smallCellRenderer = new LabelTableCellRenderer();
				smallCellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
				
				this.getColumnModel().getColumn(0).setMaxWidth(ClientReferenceData.imageSizeSmall);
				TableCellRendererImage imageRenderer = new TableCellRendererImage();
				this.getColumnModel().getColumn(0).setCellRenderer(imageRenderer);
				
				this.getColumnModel().getColumn(1).setMaxWidth(200);
				this.getColumnModel().getColumn(1).setCellRenderer(standardCellRenderer);
				
				this.getColumnModel().getColumn(2).setMaxWidth(120);
				this.getColumnModel().getColumn(2).setCellRenderer(smallCellRenderer);
				
				// Column 3 has no width cap, so it takes the width the capped columns leave over.
				this.getColumnModel().getColumn(3).setCellRenderer(smallCellRenderer);
		}
}
