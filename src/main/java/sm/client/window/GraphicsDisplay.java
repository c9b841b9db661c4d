/*
 * Draws a unit's image scaled to its on-screen width and rotated about the image centre, taking
 * the angle from getBearing, which subclasses can override.
 */
package sm.client.window;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.ImageObserver;

import sm.Directionable;
import sm.Scaleable;

/** Represents objects in the battle window with graphics, like spaceships and missiles */
public abstract class GraphicsDisplay extends ImageUnit implements ImageObserver
{
	public GraphicsDisplay(Scaleable unit, String imageFilename)
	{
		super(unit, imageFilename);
	}
	
	/** by default, paints image at its own specified bearing */
	@Override
	public void paintLocal(Graphics2D g)
	{
		AffineTransform at = new AffineTransform();
		at.setToIdentity();
		at.translate(getLeft(), getTop());
		// One factor is used for both axes: a 40-wide display of a 20-pixel-wide image scales by
		// 2, keeping the image's proportions.
		double imageScale = (double) getWidth() / (double) image.getWidth(this);
		at.scale(imageScale, imageScale);
		
		// The rotation is added after the scale, so its pivot is given in unscaled image pixels.
		at.rotate(getBearing(), image.getWidth(this) / 2, image.getHeight(this) / 2);
		g.drawImage(image, at, this);
	}
	
	protected double getBearing()
	{
		if (getUnit() instanceof Directionable)
			return ((Directionable) getUnit()).getBearing();
		else
			return 0;
	}
	
	@Override
	public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height)
	{
		return true;
	}
}
