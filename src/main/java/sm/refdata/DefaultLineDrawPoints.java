/*
 * Holds drawing data shared by ProjectileType constants: a dark tail colour, an empty point array
 * for kinds with no outline, and a missile outline.
 */
package sm.refdata;

import java.awt.Color;

import sm.LineDrawPoint2D;

public class DefaultLineDrawPoints {
	static final Color missileColor = new Color(40, 40, 0);

	static final LineDrawPoint2D[] noLineDrawPoints = {};
	static final LineDrawPoint2D[] missileLineDrawPoints = {
			new LineDrawPoint2D(0, 40),
			new LineDrawPoint2D(10, 30),
			new LineDrawPoint2D(170, 30),
			new LineDrawPoint2D(160, 40),
			new LineDrawPoint2D(200, 40),
			new LineDrawPoint2D(190, 30),
			new LineDrawPoint2D(350, 30),
			new LineDrawPoint2D(0, 40) };
}
