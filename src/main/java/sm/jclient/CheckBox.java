/*
 * Check box drawn by its own icon: an outline that fills the component in the foreground colour,
 * crossed when selected, on a transparent background.
 */
package sm.jclient;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JCheckBox;

import sm.Game;

public class CheckBox extends JCheckBox {
	private static final long serialVersionUID = -6688159673140729858L;

	public CheckBox() {
		setupLayout();
	}

	private void setupLayout() {
		setOpaque(false);

		setIcon(new CheckBoxIcon());
		setForeground(Game.SELECTED);
		setPreferredSize(new Dimension(20, 20));
	}

	class CheckBoxIcon implements Icon {
		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.setColor(getForeground());
			g.drawRect(0, 0, getIconWidth() - 1, getIconHeight() - 1);

			if (isSelected()) {
				// The cross sits two pixels inside the outline, so at 12 by 12 the lines run from
				// 2 to 9.
				g.drawLine(2, 2, getIconWidth() - 3, getIconHeight() - 3);
				g.drawLine(getIconWidth() - 3, 2, 2, getIconHeight() - 3);
			}
		}

		public int getIconWidth() {
			return getWidth();
		}

		public int getIconHeight() {
			return getHeight();
		}
	}

	/**
	 * Fixed at 12 by 12 regardless of the size stored by setPreferredSize.
	 */
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(12, 12);
	}

}
