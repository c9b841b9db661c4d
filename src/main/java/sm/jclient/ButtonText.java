/*
 * Text button whose hover overlay image is loaded once and shared by all instances; −6 is added
 * before the baseline is halved, so the label sits 3 pixels higher.
 */
package sm.jclient;

import java.awt.Image;

import sm.client.ImageLoader;

public class ButtonText extends ButtonTextAbs {
	private static final long serialVersionUID = 1L;

	private static Image selectedImage = ImageLoader.loadImage("images/buttonmoved.png");
	
	public ButtonText(String label){
		super(label);
	}
	
	@Override
	protected Image getSelectedImage() {
		return selectedImage;
	}
	@Override
	protected int getTextHeightModifier() {
		return -6;
	}
}
