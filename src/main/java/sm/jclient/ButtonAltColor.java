/*
 * Borderless transparent button that paints only its label, centred, bold while hovered, in a
 * subclass colour or gray when disabled.
 */
package sm.jclient;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Rectangle2D;

import sm.client.ClientReferenceData;

public abstract class ButtonAltColor extends Button {
	private static final long serialVersionUID = 1L;

	public ButtonAltColor() {
		super();
		init();
	}
	public ButtonAltColor(String label) {
		super(label);
		init();
	}

	private void init() {
		setPreferredSize(ClientReferenceData.buttonBig);
		setOpaque(false);
	}

	@Override
	public void paintComponent(Graphics g) {
		if (entered) {
			g.setFont(ClientReferenceData.LARGE_FONT_BOLD);
		} else {
			g.setFont(ClientReferenceData.LARGE_FONT);
		}
		// Example: width 100, height 30 and text 40 by 16 draw at x (100 − 40) / 2 = 30 and
		// baseline y (30 + 16 − 6) / 2 = 20.
		Rectangle2D fs = g.getFontMetrics().getStringBounds(getText(), null);
		if (isEnabled()) {
			g.setColor(getColor());
		} else {
			g.setColor(Color.GRAY);
		}
		g.drawString(getText(), (int)(getWidth() - fs.getWidth())/2, (int)(getHeight() + fs.getHeight() - 6)/2);
		
		// Restores the default font so later painting with this Graphics is not left in the large
		// font.
		g.setFont(ClientReferenceData.DEFAULT_FONT);
	}

	protected abstract Color getColor();
}
