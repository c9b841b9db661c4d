/*
 * Concrete toggle image button sized to the client's small image size in both directions.
 */
package sm.jclient;

import java.awt.Dimension;
import java.awt.Image;

import sm.client.ClientReferenceData;

public class ButtonImageSquareToggle extends ButtonImageSquareToggleAbs {
	private static final long serialVersionUID = 1L;

	/**
	 * One shared Dimension is returned to every caller and every instance, so it must not be
	 * changed.
	 */
	private static final Dimension buttonSize = new Dimension(ClientReferenceData.imageSizeSmall, ClientReferenceData.imageSizeSmall);

	public ButtonImageSquareToggle(Image image){
		super(image);
	}
	public ButtonImageSquareToggle(String imageFileName){
		super(imageFileName);
	}

	@Override
	public Dimension getPreferredSize() {
		return buttonSize;
	}

}
