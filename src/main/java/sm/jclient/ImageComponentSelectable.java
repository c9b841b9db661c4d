/*
 * Image component that toggles a selected state on each mouse press and, while selected, outlines
 * itself in the selected colour with a three-pixel border.
 */
package sm.jclient;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import sm.Game;

public class ImageComponentSelectable extends ImageComponent {
	private static final long serialVersionUID = -776806433024451121L;

	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {

		// XOR is true only when the state changes, so setting the same value causes no repaint.
		boolean repaint = this.selected ^ selected;
		this.selected = selected;

		if (repaint) {
			repaint();
		}
	}

	@Override
	protected Color getBorderColor() {
		return (selected ? Game.SELECTED : Game.UNSELECTED);
	}

	@Override
	public void mousePressed(MouseEvent event) {
		selected = !selected;
		repaint();
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		if (selected) {
			g.setColor(getBorderColor());
			// These two rings sit inside the inherited outline, and they are drawn even when
			// paintBorder is false.
			g.drawRect(1, 1, getPreferredSize().width - 3, getPreferredSize().height - 3);
			g.drawRect(2, 2, getPreferredSize().width - 5, getPreferredSize().height - 5);
		}
	}

}
