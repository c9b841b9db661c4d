/*
 * Draws a green circle around a display unit, starting 25 pixels out and moving one pixel closer
 * on each paint until it stays at 5. Equality and hashing follow the wrapped unit, so two
 * highlighters for the same unit are equal.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;

/** represents a highlight for a scaleable unit - draws a circle around the unit */
public class Highlighter extends PaintableImpl implements SubPaintable
{
	private static final int highlightDistanceMax = 25;
	private static final int highlightDistanceMin = 5;

	private DisplayUnitInterface displayUnit;
	private int highlightDistance;//circle will extend this distance away from unit in all directions
	
	public Highlighter(DisplayUnitInterface displayUnit)
	{
		this.displayUnit = displayUnit;
		highlightDistance = highlightDistanceMax;
	}
	
	public void paint(Graphics2D g)
	{
		g.setColor(Color.green);
		// The oval bounds are the unit's visual box grown by the distance on every side; at
		// distance 25, a 10-wide unit gets a 60-wide oval.
		g.drawOval(displayUnit.getVisualLeft() - highlightDistance, 
			displayUnit.getVisualTop() - highlightDistance,
			displayUnit.getVisualWidth() + 2 * highlightDistance, 
			displayUnit.getVisualHeight() + 2 * highlightDistance);
		
		// The shrink happens after drawing, so the first frame uses the full distance of 25.
		if (highlightDistance > highlightDistanceMin)
			highlightDistance--; 
	}

	public DisplayUnitInterface getUnit()
	{	return displayUnit;	}
	
	public void setUnit(DisplayUnitInterface unit)
	{	this.displayUnit = unit;
	}

	public int hashCode()
	{
		return displayUnit.hashCode();
	}
	
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Highlighter other = (Highlighter) obj;
		if (this.displayUnit == null)
		{
			if (other.displayUnit != null)
				return false;
		} else if (!this.displayUnit.equals(other.displayUnit))
			return false;
		return true;
	}//equals()

}//class
