/*
 * Paints a unit as a polyline of polar points around the display's centre, in the colour and at
 * the bearing supplied by subclasses. The optional spin of a SpinnableUnit is added to the
 * bearing. The points are scaled by a ratio that defaults to the display's own.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.List;

import sm.LineDrawPoint2D;
import sm.Nameable;

public abstract class LineDrawDisplay extends DisplayUnit {
	
	public LineDrawDisplay(){
		
	}
	
	public LineDrawDisplay(Nameable unit){
		super(unit);
	}
	
	public void paintLocal(Graphics2D g){
		g.setColor(getColor());
		paintLineDrawPoints(g);
	}
	
	public abstract Color getColor();
	
	protected abstract double getBearing();
	
	protected abstract List<LineDrawPoint2D> getLineDrawPoints();
	
	protected void paintLineDrawPoints(Graphics2D g){
		paintLineDrawPoints(g, this.getLineDrawPoints(), this.getRatio());
	}
	
	protected void paintLineDrawPoints(Graphics2D g, double ratio){
		paintLineDrawPoints(g, this.getLineDrawPoints(), ratio);
	}

	protected void paintLineDrawPoints(Graphics2D g, List<LineDrawPoint2D> lineDrawPoints, double ratio){
		try {
			double bearing = getBearing();
			int x0, x1, y0, y1;
			x1 = 0;
			y1 = 0;
			boolean first = true;
			// For a SpinnableUnit, the extra spin rotates the whole shape together with the
			// bearing.
			if (this instanceof SpinnableUnit){
				bearing += ((SpinnableUnit)this).getSpin();
			}	
	
			for (LineDrawPoint2D p : lineDrawPoints){
				x0 = x1;
				y0 = y1;
				// Each point is rotated by the unit bearing and scaled. Y subtracts the cosine, so
				// a combined bearing of 0 points up the screen.
				x1 = getLeft() + ((int)(p.getDistance() * Math.sin(p.getBearing() + bearing) * ratio)) + (getWidth() / 2);
				y1 = getTop() - ((int)(p.getDistance() * Math.cos(p.getBearing() + bearing) * ratio)) + (getHeight() / 2);
		
				// The first point only sets the pen position. Each later point draws from the
				// previous one only if it asks for a line, so one shape can contain gaps.
				if (!first){
					if (p.drawLine()){
						g.drawLine(x0, y0, x1, y1);
					}
				}
				else {
					first = false;
				}
			}
			
		} catch (Exception e) {
			// An exception stops the rest of this shape for the current frame but does not stop
			// painting.
			e.printStackTrace();
		}
		
		
	}
	
}
