/*
 * Background image that is drawn only while highlighted; mouseover turns the highlight on and
 * unMouseover turns it off. Its bounds come from the stored image coordinates, multiplied by the x
 * and y ratios passed to setCoordinates.
 */
package sm.client.window;

import java.awt.Graphics2D;

/** a background graphic that can be illuminated */
public class ImageUnitBackgroundHighlight extends ImageUnit implements ImageScaleable, Mouseoverable
{	
	protected ImageCoordinates imageCoords;
	
	
	@Override
	public void paintLocal(Graphics2D g)
	{
		//see if highlighted
		if (isHighlighted())
			g.drawImage(image, getLeft(), getTop(), getWidth(), getHeight(), null, null);	
	}

	
	@Override
	public void setCoordinates(double xRatio, double yRatio)
	{
		// Without stored coordinates, the bounds stay as they were. For example, an x of 100 with
		// xRatio 0.5 gives left 50; the int casts truncate any fractions.
		if (imageCoords != null)
		{
			setLeft((int) (imageCoords.getX() * xRatio));
			setTop((int) (imageCoords.getY() * yRatio));
			setWidth((int) (imageCoords.getWidth() * xRatio));
			setHeight((int) (imageCoords.getHeight() * yRatio));
		}
	}//setCoordinates()


	@Override
	public boolean isHighlightedOnMouseover()
	{
		return true;
	}


	@Override
	public int getHighlightStyle()
	{
		return HIGHLIGHT_IMAGE;
	}
	

	@Override
	public ImageCoordinates getImageCoordinates()
	{
		return imageCoords;
	}

	
	@Override
	public void mouseover()
	{
		setHighlight(true);	
	}


	@Override
	public void unMouseover()
	{
		setHighlight(false);	
	}
	

}//class
