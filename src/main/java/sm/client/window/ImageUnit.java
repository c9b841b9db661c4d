package sm.client.window;

import java.awt.Graphics2D;
import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

import sm.Scaleable;
import sm.client.ImageLoader;

/** represents an image, like a background graphic */
public class ImageUnit extends DisplayUnit
{
	/**
	 * Shared by all instances and subclasses, keyed by file key. Callers rely on distinct keys for
	 * differently processed images.
	 */
	protected static Map<String, Image> imageCache = new HashMap<String, Image>();//maps fileKey to image

	private String imageFilename;
	protected Image image;
	
	
	public ImageUnit()
	{
	}

	
	public ImageUnit(Scaleable unit, String imageFilename)
	{
		setUnit(unit);
		// This is the starting size before any ratio; setSize later replaces it.
		setWidth(unit.getSize());
		setHeight(unit.getSize());
		
		this.imageFilename = imageFilename;
		// imageFilename must be set first, because getBaseImage reads it through getFileKey.
		image = getBaseImage();
	}//constructor
	
	@Override
	public Scaleable getUnit()
	{	return (Scaleable) super.getUnit();
	}

	protected String getFileKey()
	{	return imageFilename;
	}

	
	protected Image getBaseImage()
	{
		return ImageLoader.loadImage(getFileKey());
	}

	
	/** by default, paints image unrotated */
	@Override
	public void paintLocal(Graphics2D g)
	{
		g.drawImage(image, getLeft(), getTop(), getWidth(), getHeight(), null, null);
	}//paintLocal()	


	@Override
	public void setSize(double ratio)
	{
		this.ratio = ratio;
		
		// Example: size 10, ratio 0.5, image size 2.2 gives 11. The cast truncates, then
		// getSizeMin is the floor.
		int size = (int) (getUnit().getSize() * ratio * getImageSize());
		if (size < getUnit().getSizeMin())
		{
			size = getUnit().getSizeMin();
		}
		// Width and height are always equal, so images draw square.
		setHeight(size);
		setWidth(size);
	}//setSize()

	
	/** the ratio that the image should be adjusted to, to properly show 
	 * its radius.  Specifies that Ellipses are represented as the maximum radius
	 * for all calculations. */	
	protected float getImageSize()
	{	return 1f;
	}
	

	public void setImage(Image i)
	{	image = i;	
	}

	public Image getImage()
	{	return image;	
	}
	

}//class
