/*
 * Mutable whole-unit 2D coordinate, used both as a value and as a Mapable that is at itself at
 * every time. Bearings follow a compass convention: 0 points along +y and π/2 along +x, increasing
 * clockwise. getNewScreenPoint flips y for screens where y grows downward. Distances are truncated
 * to whole units. checkIntercept tests whether two straight moves over the same interval come
 * within a given range of each other.
 */
package sm;

import java.io.Serializable;

public class Point implements Serializable, Cloneable, Mapable {
	private static final long serialVersionUID = 6479993302738584928L;
	public static final Point P00 = new Point(0, 0);

	protected long x;
	protected long y;


	public Point() {
	}


	public Point(Point point) {
		this.x = point.x;
		this.y = point.y;
	}


	public Point(long x, long y) {
		this.x = x;
		this.y = y;
	}


	public long getX() {
		return x;
	}


	public void setX(long x) {
		this.x = x;
	}


	public void incX(long dx) {
		this.x += dx;
	}


	public long getY() {
		return y;
	}


	public void setY(long y) {
		this.y = y;
	}


	public void incY(long dy) {
		this.y += dy;
	}


	public void setPoint(Point p) {
		this.x = p.x;
		this.y = p.y;
	}


	/**
	 * Example: from (0,0), bearing π/2 and distance 10 give (10,0).
	 */
	public Point getNewPoint(double bearing, long distance) {
		Point newPoint = new Point();
		newPoint.x = x + (long) (distance * Math.sin(bearing));
		newPoint.y = y + (long) (distance * Math.cos(bearing));
		return newPoint;
	}


	public Point getNewScreenPoint(double bearing, long distance) {
		Point newPoint = new Point();
		newPoint.x = x + (long) (distance * Math.sin(bearing));
		newPoint.y = y - (long) (distance * Math.cos(bearing));
		return newPoint;
	}


	/**
	 * Example: (0,0) to (3,4) is 5, and (0,0) to (1,1) is 1 after truncation.
	 */
	public long getDistance(Point target) {
		double dx = target.x - x;
		double dy = target.y - y;

		double dxSquared = Math.pow(dx, 2); // dx * dx;
		double dySquared = Math.pow(dy, 2); // dy * dy;

		long distance = (long) Math.sqrt(dxSquared + dySquared);

		return distance;
	}


	/**
	 * Results are not normalised and lie between -π/2 and 3π/2. Example: from (0,0) to (1,-1),
	 * atan(-1) = -π/4, and dy < 0 adds π to give 3π/4.
	 */
	public double getBearing(Point target) {
		if (target.y != y) { // neither coincident or parallel along Y
			double dx = target.x - x;
			double dy = target.y - y;
			double ratio = dx / dy;
			// get angle
			double bearing = Math.atan(ratio);
			if (dy < 0) {
				bearing += Math.PI;
			}
			return bearing;
		} else if (target.x > x) { // target is due right
			return Math.PI / 2;
		} else if (target.x < x) { // target is due left
			return Math.PI * 3 / 2;
		}
		return 0; // coincident
	}

	@Override
	public boolean equals(Object object) {
		if(object instanceof Point) {
			if(((Point) object).x == x && ((Point) object).y == y)
				return true;
			return false;
		}
		else
			return false;
	}

	@Override
	public int hashCode() {
		// Equal points give equal hashes, but distinct points with the same sum collide, for
		// example (1,2) and (2,1).
		return (int)(x+y);
	}


	/**
	 * Returns true at once if either the start pair or the end pair is within size. It returns
	 * false if the source stays on one side in x or in y with a gap above size at both ends.
	 * Otherwise it samples both moves in equal steps. size must be positive because it divides the
	 * distances.
	 */
	public static boolean checkIntercept(Point sourceStart, Point sourceEnd, Point targetStart, Point targetEnd,
			long size) {

		// check for no point in even trying
		// first if quick check already within intercept range
		if (sourceStart.getDistance(targetStart) > size && sourceEnd.getDistance(targetEnd) > size) {
			// next check if X arcs go same way and start further away
			if ((sourceStart.x < targetStart.x && sourceEnd.x < targetEnd.x)
					|| (sourceStart.x > targetStart.x && sourceEnd.x > targetEnd.x)) {
				if (Math.abs(sourceStart.x - targetStart.x) > size && Math.abs(sourceEnd.x - targetEnd.x) > size)
					return false;
			}

			// next check if Y arcs go same way and start further away
			if ((sourceStart.y < targetStart.y && sourceEnd.y < targetEnd.y)
					|| (sourceStart.y > targetStart.y && sourceEnd.y > targetEnd.y)) {
				if (Math.abs(sourceStart.y - targetStart.y) > size && Math.abs(sourceEnd.y - targetEnd.y) > size)
					return false;
			}

		} else
			return true;

		long sdx = sourceEnd.x - sourceStart.x;
		long sdy = sourceEnd.y - sourceStart.y;
		long tdx = targetEnd.x - targetStart.x;
		long tdy = targetEnd.y - targetStart.y;

		long sDist = sourceStart.getDistance(sourceEnd);
		long tDist = targetStart.getDistance(targetEnd);

		long interceptChecks = 0; // how many checks to divide movement into

		// Example: a longer move of 100 with size 10 gives 12 steps; the loop tests steps 1 to 11,
		// since the end points were already tested above.
		if (sDist > tDist)
			interceptChecks = sDist / size + 2;
		else
			interceptChecks = tDist / size + 2;

		// Integer division truncates each step, so the sampled path can stop short of the true end
		// points.
		sdx = sdx / interceptChecks;
		sdy = sdy / interceptChecks;
		tdx = tdx / interceptChecks;
		tdy = tdy / interceptChecks;

		// init starting points
		Point s1 = new Point(sourceStart);
		Point t1 = new Point(targetStart);

		for (int i = 1; i < interceptChecks; i++) {
			s1.x += sdx;
			s1.y += sdy;
			t1.x += tdx;
			t1.y += tdy;
			if (t1.getDistance(s1) <= size) {
				return true;
			}
		}
		return false;
	}


	public void sumPoint(Point p) {
		this.x += p.x;
		this.y += p.y;
	}


	@Override
	public String toString() {
		return getName();
	}


	@Override
	public Point getPoint() {
		return this;
	}


	@Override
	public Point getPoint(int time) {
		return this;
	}


	@Override
	public String getDisplayName() {
		return getName();
	}


	@Override
	public String getName() {
		return "(" + x + "," + y + ")";
	}


	/**
	 * The name is derived from the coordinates, so this setter does nothing.
	 */
	@Override
	public void setName(String name) {

	}
}
