/*
 * Styles the post table like the member table: image-height rows, an image column one small image
 * wide, and player and post columns drawn by one shared centred large-font renderer, with the post
 * column held between 200 and 300 pixels.
 */
package sm.jclient.gamepanel.alliances;

import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

import sm.client.ClientReferenceData;
import sm.jclient.LabelTableCellRenderer;
import sm.jclient.Table;
import sm.jclient.TableCellRendererImage;

public class AlliancePositionTable extends Table {
    private static final long serialVersionUID = 1L;
    public AlliancePositionTable(TableModel tableModel) {
        super(tableModel);
        setRowHeight(ClientReferenceData.imageSizeSmall);

        final LabelTableCellRenderer standardCellRenderer = new LabelTableCellRenderer();
        standardCellRenderer.setFont(ClientReferenceData.LARGE_FONT);
        standardCellRenderer.setHorizontalAlignment(SwingConstants.CENTER);

        // Columns 1 and 2 are the indexes AlliancePositionTableModel names playerColumn and
        // postColumn.
        getColumnModel().getColumn(0).setMaxWidth(ClientReferenceData.imageSizeSmall);
        TableCellRendererImage imageRenderer = new TableCellRendererImage();
        getColumnModel().getColumn(0).setCellRenderer(imageRenderer);
        getColumnModel().getColumn(1).setCellRenderer(standardCellRenderer);
        getColumnModel().getColumn(2).setMaxWidth(300);
        getColumnModel().getColumn(2).setMinWidth(200);
        getColumnModel().getColumn(2).setCellRenderer(standardCellRenderer);

    }
}
