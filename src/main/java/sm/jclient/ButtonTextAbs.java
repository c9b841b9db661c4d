/*
 * Transparent button that draws its centred label and then, while hovered, stretches the subclass
 * overlay image over the whole button. Subclasses supply the overlay and a height correction that
 * is added before the baseline is halved.
 */
package sm.jclient;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

public abstract class ButtonTextAbs extends Button {
	private static final long serialVersionUID = 1L;


	public ButtonTextAbs(String label) {
		super(label);
		setOpaque(false);
	}

	protected abstract Image getSelectedImage();
	
	protected abstract int getTextHeightModifier();

	@Override
	public void paintComponent(Graphics g) {
		if (isEnabled()) {
			// Button's hover handling switches the foreground between the selected and unselected
			// colours.
			g.setColor(getForeground());
		} else {
			g.setColor(Color.GRAY);
		}
		Rectangle2D fs = g.getFontMetrics().getStringBounds(getText(), null);
		g.drawString(getText(), (int)(getWidth() - fs.getWidth())/2, (int)(getHeight() + fs.getHeight() + getTextHeightModifier())/2);
		// Drawn after the text, so the overlay sits on top of it.
		if (entered) {
			g.drawImage(getSelectedImage(), 0, 0, getWidth(), getHeight(), null, null);
		}
	}
}
