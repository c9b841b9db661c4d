package sm.client.window;

import java.awt.Graphics2D;

import sm.LineDrawable2D;
import sm.Scaleable;

/**
 * Draws a line shape normally, but draws a scaleable unit too small on screen as a small circle
 * instead.
 */
public abstract class LineDrawMinSize extends LineDraw2DUnit {
	private final static int minDrawSize = 3;
	
	public LineDrawMinSize(LineDrawable2D unit){
		super(unit);
	}
	
	public void paintLocal(Graphics2D g){
		if (getUnit() instanceof Scaleable){
			// For example, a ratio of 0.1 and a size of 10 give 2 pixels, which is at most 3, so a
			// 2-pixel circle is drawn at the top-left corner.
			int drawSize = (int)(getRatio() * ((Scaleable)getUnit()).getSize() * 2.0);
			
			if (drawSize <= minDrawSize){ // too small for line drawing, draw a dot instead
				g.setColor(getColor());
				if (drawSize < 1){
					drawSize = 1;
				}
				g.drawOval(getLeft(), getTop(), drawSize, drawSize);
			}
			
			else {
				super.paintLocal(g);
			}
		}
		else {
			super.paintLocal(g);
		}
		
	}
	
}
