/*
 * Text button with its own overlay image, loaded once and shared by all instances, and the same −6
 * baseline correction as ButtonText.
 */
package sm.jclient;

import java.awt.Image;

import sm.client.ImageLoader;

public class ButtonText2 extends ButtonTextAbs {
	private static final long serialVersionUID = 1L;

	private static Image selectedImage = ImageLoader.loadImage("images/buttonmoved2.png");
	
	public ButtonText2(String label){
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
