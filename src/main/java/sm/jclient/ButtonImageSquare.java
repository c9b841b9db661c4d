package sm.jclient;

import java.awt.Dimension;
import java.awt.Image;

public class ButtonImageSquare extends ButtonImageSquareAbs {
	private static final long serialVersionUID = -7476755319686669531L;

	private static final int buttonSize = 50;

	public ButtonImageSquare(Image image){
		super(image);
	}
	public ButtonImageSquare(String imageFileName){
		super(imageFileName);
	}

	/**
	 * Fixed 50-pixel square.
	 */
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(buttonSize, buttonSize);
	}

	/**
	 * The same square, so a layout short of room does not squeeze the button away.
	 */
	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}
	
	
}
