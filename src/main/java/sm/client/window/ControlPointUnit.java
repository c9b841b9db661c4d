/*
 * Shows a control point with the station image and passes GraphicsRotating a rotation speed of
 * pi/100.
 */
package sm.client.window;

import sm.location.ControlPoint;

public class ControlPointUnit extends GraphicsRotating {
	private static final double rotationSpeed = Math.PI / 100;
	
	public ControlPointUnit(ControlPoint unit) {
		super(unit, "images/planets/art/StationGraphic.png", rotationSpeed);
	}


}
