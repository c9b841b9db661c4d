package sm.jclient;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays components out in a grid of the given number of columns, row by row from the top, in the
 * order they were added. A column is as wide as its widest component and a row as tall as its
 * tallest; the last column stretches to the remaining width, so it adds nothing to the preferred
 * width. Components keep their preferred height and are left aligned in their cells.
 */
public class TopDownLayout implements LayoutManager {

	private int columns;
	private Insets cellInsets;

	public TopDownLayout(int columns, Insets cellInsets) {
		this.columns = columns;
		this.cellInsets = cellInsets;
	}

	@Override
	public void addLayoutComponent(String name, Component comp) {
	}

	@Override
	public void removeLayoutComponent(Component comp) {
	}

	private int[] getColumnWidths(Container parent) {
		int[] widths = new int[columns];
		for (int i = 0; i < parent.getComponentCount(); i++) {
			if (i % columns == columns - 1) {
				continue;
			}
			int width = parent.getComponent(i).getPreferredSize().width + cellInsets.left + cellInsets.right;
			widths[i % columns] = Math.max(widths[i % columns], width);
		}
		return widths;
	}

	private int[] getRowHeights(Container parent) {
		int[] heights = new int[(parent.getComponentCount() + columns - 1) / columns];
		for (int i = 0; i < parent.getComponentCount(); i++) {
			int height = parent.getComponent(i).getPreferredSize().height + cellInsets.top + cellInsets.bottom;
			heights[i / columns] = Math.max(heights[i / columns], height);
		}
		return heights;
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		Dimension size = new Dimension(insets.left + insets.right, insets.top + insets.bottom);
		for (int width : getColumnWidths(parent)) {
			size.width += width;
		}
		for (int height : getRowHeights(parent)) {
			size.height += height;
		}
		return size;
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int[] widths = getColumnWidths(parent);
		int[] heights = getRowHeights(parent);

		int y = insets.top;
		for (int row = 0; row < heights.length; row++) {
			int x = insets.left;
			for (int column = 0; column < columns; column++) {
				int i = row * columns + column;
				if (i >= parent.getComponentCount()) {
					break;
				}
				Component component = parent.getComponent(i);
				int width = widths[column];
				if (column == columns - 1) {
					width = Math.max(0, parent.getWidth() - insets.right - x);
				}
				component.setBounds(x + cellInsets.left, y + cellInsets.top,
						Math.max(0, width - cellInsets.left - cellInsets.right), component.getPreferredSize().height);
				x += widths[column];
			}
			y += heights[row];
		}
	}
}
