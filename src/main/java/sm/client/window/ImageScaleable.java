package sm.client.window;

/** represents an image, like a background graphic, that only scales up or down the
 * same amount.  Scaling ratios remember the original size, so ratios are calculated
 * relative to normal size.
 * */
public interface ImageScaleable
{
	/** specify size new coordinates */
	public void setCoordinates(double xRatio, double yRatio);
	
	/**
	 * Unscaled bounds that every setCoordinates call multiplies afresh, so ratios never compound.
	 */
	public ImageCoordinates getImageCoordinates();
}//interface
