/*
 * Square image button with a 20 by 20 preferred size; at that size the image is drawn 16 by 16
 * inside the 2-pixel frame.
 */
package sm.jclient;

import java.awt.Dimension;
import java.awt.Image;

public class ButtonImageSquareTiny extends ButtonImageSquareAbs {
	private static final long serialVersionUID = -5495646594259256861L;

	private static final int buttonSize = 20;

	public ButtonImageSquareTiny(Image image){
		super(image);
	}
	public ButtonImageSquareTiny(String imageFileName){
		super(imageFileName);
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(buttonSize, buttonSize);
	}
	
	
}
