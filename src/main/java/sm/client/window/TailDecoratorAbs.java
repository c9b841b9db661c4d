package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.List;

import sm.Point;
import sm.Tailable;

/**
 * Paints the unit and then the tail, drawn as joined segments through getTailPoints().
 */
public abstract class TailDecoratorAbs extends DisplayUnitDecorator {

	TailDecoratorAbs(DisplayUnitInterface displayUnit) {
		super(displayUnit);
	}
	
    @Override
    public void paintLocal(Graphics2D g) {
        // The unit is painted first so the tail is drawn over it.
        concreteUnit.paintLocal(g);
		paintTail(g);
   }
	
	protected void paintTail(Graphics2D g) {
        // Any exception is printed and swallowed so one bad unit does not stop the painting.
        try {
        	if (getUnit() instanceof Tailable) {
        		Tailable tailUnit = (Tailable) getUnit();
        		
        		Color tailColor = tailUnit.getTailColor();
        		
        		//Don't paint the tail if there are no points to display.
        		if ((tailUnit.getMaxNumTailPoints() > 0) 
        				&& (tailColor != null)) {
        			
        			Point pc = this.getPoint(0);
        			long xc = pc.getX();
        			long yc = pc.getY();
        			
        			/* Get the base x and y coordinates to use in displaying the tail.
        			 */	
        			int baseX =	getLeft() + getWidth() / 2;
        			int baseY =	getTop() + getHeight() / 2;
        			int x1 = 0, y1 = 0;
        			boolean first = true;
        			int i = 0;
        			for (Point p1 : getTailPoints()) {
        				int x0 = x1;
        				int y0 = y1;
        				// Points are placed relative to the head, which is centred in the unit's
        				// box, and scaled by ratio. The y difference is reversed because screen y
        				// grows downward.
        				x1 = baseX + (int)((p1.getX() - xc) * getRatio());
        				y1 = baseY + (int)((yc - p1.getY()) * getRatio());
        				
        				//Don't display the first line, as it doesn't extend between real points.
        				if (!first) {
        					if (tailUnit.fadeTailColor()) {
        						// The shade grows along the tail. With 5 points, i runs 1..4 and
        						// gives 20, 40, 60, 80.
        						int percentShade = (i * 100) / getTailPoints().size();
        						g.setColor(GraphicsHelper.calcColorShade(tailColor, Color.white, percentShade));
        					} else {
        						g.setColor(tailColor);
        					}
        					g.drawLine(x0, y0, x1, y1);
        				} else {
        					first = false;
        				}
        				i++;
        			}
        			
        		}
        	}
		} catch (Exception e) {
			//Prevent program exit after catching the exception.
			e.printStackTrace();
		}
	}

	/**
	 * @return the tailPoints
	 */
	abstract List<Point> getTailPoints();

}
