/*
 * Square image button with a fixed 100 by 100 preferred size; at that size the image is drawn 96
 * by 96.
 */
package sm.jclient;

import java.awt.Dimension;

public class ButtonImageSquareLarge extends ButtonImageSquareAbs {
	private static final long serialVersionUID = -2361253453778180815L;

	public ButtonImageSquareLarge(String imageFileName){
		super(imageFileName);
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(100, 100);
	}
	
	
}
