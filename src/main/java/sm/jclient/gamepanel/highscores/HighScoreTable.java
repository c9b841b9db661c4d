/*
 * Sets up a high-score table over the given model, giving each of six columns a width and a
 * renderer by index.
 */
package sm.jclient.gamepanel.highscores;

import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

import sm.client.ClientReferenceData;
import sm.jclient.LabelTableCellRenderer;
import sm.jclient.Table;
import sm.jclient.TableCellRendererImage;

public class HighScoreTable extends Table {

	private static final long serialVersionUID = 366707798738907144L;

	public HighScoreTable(TableModel tableModel) {
		super(tableModel);
		
		// Row height equals the small image size, so the portrait in column 2 fits one row
		// exactly.
		setRowHeight(ClientReferenceData.imageSizeSmall);
	
		LabelTableCellRenderer standardCellRenderer = new LabelTableCellRenderer();
		standardCellRenderer.setFont(ClientReferenceData.LARGE_FONT);
		standardCellRenderer.setHorizontalAlignment(SwingConstants.CENTER);

		// Columns 0 to 5 must exist in the supplied model, because getColumn on the column model
		// fails for a missing index.
		getColumnModel().getColumn(0).setPreferredWidth(120);
		getColumnModel().getColumn(0).setCellRenderer(standardCellRenderer);
				
		getColumnModel().getColumn(1).setPreferredWidth(360);
		getColumnModel().getColumn(1).setCellRenderer(standardCellRenderer);

		// Minimum, maximum and preferred width are all pinned to the small image size, so the
		// image column does not stretch when the table is resized.
		getColumnModel().getColumn(2).setMinWidth(ClientReferenceData.imageSizeSmall);
		getColumnModel().getColumn(2).setMaxWidth(ClientReferenceData.imageSizeSmall);
		getColumnModel().getColumn(2).setPreferredWidth(ClientReferenceData.imageSizeSmall);		
		TableCellRendererImage imageRenderer = new TableCellRendererImage();
		getColumnModel().getColumn(2).setCellRenderer(imageRenderer);
		
		getColumnModel().getColumn(3).setPreferredWidth(120);
		getColumnModel().getColumn(3).setCellRenderer(standardCellRenderer);
		
		getColumnModel().getColumn(4).setPreferredWidth(240);
		// Column 4 gets its own right-aligned renderer, which is not given the large font shared
		// by the other text columns.
		LabelTableCellRenderer scoreLabel = new LabelTableCellRenderer();
		scoreLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		getColumnModel().getColumn(4).setCellRenderer(scoreLabel);

		getColumnModel().getColumn(5).setPreferredWidth(240);
		getColumnModel().getColumn(5).setCellRenderer(standardCellRenderer);
				
	}	
}
