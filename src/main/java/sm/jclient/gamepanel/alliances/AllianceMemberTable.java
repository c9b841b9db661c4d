/*
 * Styles a three-column member table with rows as tall as the small images: an image column one
 * image wide, a centred large-font player column and a right-aligned score column capped at 300
 * pixels.
 */
package sm.jclient.gamepanel.alliances;

import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

import sm.client.ClientReferenceData;
import sm.jclient.LabelTableCellRenderer;
import sm.jclient.Table;
import sm.jclient.TableCellRendererImage;

public class AllianceMemberTable extends Table {

    private static final long serialVersionUID = 1L;
    /**
     * Kept as a field, unlike the other renderers, so getCellRenderer can expose the renderer
     * installed on column 1.
     */
    LabelTableCellRenderer standardCellRenderer = new LabelTableCellRenderer();

    public AllianceMemberTable(TableModel tableModel) {
        super(tableModel);

        setRowHeight(ClientReferenceData.imageSizeSmall);

        standardCellRenderer.setFont(ClientReferenceData.LARGE_FONT);
        standardCellRenderer.setHorizontalAlignment(SwingConstants.CENTER);

        getColumnModel().getColumn(0).setMaxWidth(ClientReferenceData.imageSizeSmall);
        TableCellRendererImage imageRenderer = new TableCellRendererImage();
        getColumnModel().getColumn(0).setCellRenderer(imageRenderer);
        getColumnModel().getColumn(1).setCellRenderer(standardCellRenderer);
        getColumnModel().getColumn(2).setMaxWidth(300);

        final LabelTableCellRenderer scoreLabel = new LabelTableCellRenderer();
        scoreLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        getColumnModel().getColumn(2).setCellRenderer(scoreLabel);

    }

    /**
     * This no-argument method overloads, and does not override, JTable's getCellRenderer(int,
     * int); changes to the returned renderer reach the player column because that same instance is
     * installed there.
     */
    public LabelTableCellRenderer getCellRenderer() {
        return standardCellRenderer;
    }

}
