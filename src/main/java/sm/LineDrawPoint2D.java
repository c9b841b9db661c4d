/*
 * Holds one vertex of a drawn outline in polar form: a bearing in radians, a whole-unit distance,
 * and whether a line is drawn to it. The bearing and distance constructors take degrees. The x/y
 * constructors convert a cartesian offset, measuring bearing from the +y axis toward +x.
 */
package sm;

public class LineDrawPoint2D {
	private double bearing;
	private long distance;

	private boolean drawLine = true;

	public LineDrawPoint2D(double bearing, long distance) {
		this.bearing = Math.toRadians(bearing);
		this.distance = distance;
	}


	public LineDrawPoint2D(double bearing, long distance, boolean drawLine) {
		this.bearing = Math.toRadians(bearing);
		this.distance = distance;
		this.drawLine = drawLine;
	}


	public LineDrawPoint2D(boolean XYVersion, int x, int y) {
		calcBearDist(x, y);
	}


	public LineDrawPoint2D(boolean XYVersion, int x, int y, boolean drawLine) {
		calcBearDist(x, y);
		this.drawLine = drawLine;
	}


	/**
	 * y == 0 is handled separately to avoid dividing by zero, and y < 0 adds π to flip into the
	 * lower half. Example: (3, 4) gives atan(0.75) ≈ 0.64 rad and distance 5. With x < 0 and y > 0
	 * the bearing comes out negative, not near 2π.
	 */
	private void calcBearDist(int x, int y) {
		if (y == 0) {
			if (x > 0) {
				bearing = Math.PI / 2;
				distance = x;
			} else if (x < 0) {
				bearing = Math.PI * 3 / 2;
				distance = -x;
			} else {
				bearing = 0;
				distance = 0;
			}
		} else {
			bearing = Math.atan((double)x / y);
			if (y < 0) {
				bearing = bearing + Math.PI;
			}
			distance = (long) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
		}
	}

	public double getBearing() {
		return bearing;
	}

	public void setBearing(double b) {
		bearing = b;
	}

	public long getDistance() {
		return distance;
	}

	public void setDistance(long d) {
		distance = d;
	}

	public void incDistance(long inc) {
		distance += inc;
	}

	public boolean drawLine() {
		return drawLine;
	}
}
