/*
 * Image button that flips an on state on each enabled press and fills its background green while
 * on. Release and exit do not clear the state; only another press or setToggledOn changes it.
 */
package sm.jclient;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

public abstract class ButtonImageSquareToggleAbs extends ButtonImageSquareAbs {
	private static final long serialVersionUID = 1L;

	private boolean toggledOn = false;

	public ButtonImageSquareToggleAbs(Image image){
		super(image);
	}
	public ButtonImageSquareToggleAbs(String imageFileName){
		super(imageFileName);
	}

	public boolean isToggledOn() {
		return toggledOn;
	}
	public void setToggledOn(boolean b) {
		toggledOn = b;
	}

	@Override
	public void mousePressed(MouseEvent arg0) {
		if (isEnabled()) {
			// Flipped before the superclass sets the pressed flag; a disabled press changes
			// neither.
			setToggledOn(!isToggledOn());
		}
		super.mousePressed(arg0);
	}

	@Override
	protected void setColor(Graphics g) {
		if (toggledOn) {
			g.setColor(Color.GREEN);
		} else {
			super.setColor(g);
		}
	}
}
