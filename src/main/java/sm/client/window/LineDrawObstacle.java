package sm.client.window;

import java.awt.Color;

import sm.LineDrawable2D;

/**
 * Draws an obstacle as a line shape in one fixed grey-blue colour shared by all instances.
 */
public class LineDrawObstacle extends LineDrawMinSize {
	private static Color defaultColor = new Color(150, 150, 180);
	
	public LineDrawObstacle(LineDrawable2D unit) {
		super(unit);
	}
	
	public Color getColor(){
		return defaultColor;
	}

}
