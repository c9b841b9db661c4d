package sm.jclient;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import sm.Game;

/**
 * Table cell renderer that draws an Image cell value over the whole cell, without an outline.
 */
public class TableCellRendererImage extends ImageComponent implements TableCellRenderer {
	private static final long serialVersionUID = 1L;

	public TableCellRendererImage() {
		super(false);
		setBackground(Game.HEADER_LABEL);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// Cells without an image (null) draw nothing.
		setImage(value instanceof Image ? (Image) value : null);
		setOpaque(isSelected);
		return this;
	}

	/**
	 * A renderer has no preferred size of its own, so the image fills the cell.
	 */
	@Override
	protected int getImageWidth() {
		return getWidth();
	}

	@Override
	protected int getImageHeight() {
		return getHeight();
	}

	@Override
	public void paintComponent(Graphics g) {
		// JComponent has no UI delegate to fill the background, so selected cells are filled here.
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		super.paintComponent(g);
	}
}
