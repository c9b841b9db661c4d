/*
 * Adapts a unit that supplies its own line points and bearing to the line-drawing display. The
 * display's width and height are set to twice the unit's size.
 */
package sm.client.window;

import java.util.List;

import sm.LineDrawPoint2D;
import sm.LineDrawable2D;

public abstract class LineDraw2DUnit extends LineDrawDisplay {

	public LineDraw2DUnit(){
		
	}
	
	public LineDraw2DUnit(LineDrawable2D unit){
		setUnit(unit);
		
		setWidth(unit.getSize() * 2);
		setHeight(unit.getSize() * 2);
	}
	
	public double getBearing(){
		return ((LineDrawable2D)getUnit()).getBearing();
	}
	
	protected List<LineDrawPoint2D> getLineDrawPoints(){
		return ((LineDrawable2D)getUnit()).getLineDrawPoints();
	}
	
}
