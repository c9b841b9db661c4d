package sm.client.window;

/**
 * Unscaled pixel bounds of a part of a picture, such as a building in a colony background.
 */
public class ImageCoordinates {

	private final int x;
	private final int y;
	private final int width;
	private final int height;

	public ImageCoordinates(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
