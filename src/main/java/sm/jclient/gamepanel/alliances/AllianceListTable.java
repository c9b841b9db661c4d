/*
 * Configures the four columns of an alliance ranking table: rank, alliance and member count are
 * centred, the score right-aligned, and the first, third and fourth columns are capped at 80, 120
 * and 180 pixels, leaving the rest of the width to the alliance column.
 */
package sm.jclient.gamepanel.alliances;

import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

import sm.client.ClientReferenceData;
import sm.jclient.LabelTableCellRenderer;
import sm.jclient.Table;

public class AllianceListTable extends Table {
	private static final long serialVersionUID = 1L;
	
 	public AllianceListTable(TableModel tableModel) {
	    super(tableModel);
	  
	    // The rank and alliance columns share this one large-font renderer instance.
	    final LabelTableCellRenderer standardCellRenderer = new LabelTableCellRenderer();
		standardCellRenderer.setFont(ClientReferenceData.LARGE_FONT);		
		standardCellRenderer.setHorizontalAlignment(SwingConstants.CENTER);

		// Column indexes assume a model with at least four columns, as AllianceListTableModel has;
		// a narrower model makes getColumn fail here.
		getColumnModel().getColumn(0).setMaxWidth(80);
		getColumnModel().getColumn(0).setCellRenderer(standardCellRenderer);
		getColumnModel().getColumn(1).setCellRenderer(standardCellRenderer);	
		
		final LabelTableCellRenderer countLabel = new LabelTableCellRenderer();
		countLabel.setHorizontalAlignment(SwingConstants.CENTER);
		getColumnModel().getColumn(2).setMaxWidth(120);
		getColumnModel().getColumn(2).setCellRenderer(countLabel);
		
		final LabelTableCellRenderer scoreLabel = new LabelTableCellRenderer();
		scoreLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		getColumnModel().getColumn(3).setMaxWidth(180);
		getColumnModel().getColumn(3).setCellRenderer(scoreLabel);
		
		
  
	}
	
}
