/*
 * Centres an image drawn at a set width and height inside the preferred size: a preferred width of
 * 100 and an image 60 wide give x 20. Both sizes are 0 until set, so nothing is drawn before then.
 */
package sm.jclient;

public class ImageComponentResizable extends ImageComponent {
	private static final long serialVersionUID = 1L;

	private int imageWidth, imageHeight;

	@Override
	protected int getImageX() {
		return (getPreferredSize().width - imageWidth) / 2;
	}

	@Override
	protected int getImageY() {
		return (getPreferredSize().height - imageHeight) / 2;
	}

	@Override
	protected int getImageWidth() {
		return imageWidth;
	}

	@Override
	protected int getImageHeight() {
		return imageHeight;
	}


	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

}
