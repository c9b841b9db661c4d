/*
 * Static geometry helpers for Mapable objects: the centroid, radius and directional extent of a
 * group, nearest and overlap searches, and bearing classification. It also arranges groups into
 * wall, delta or V formations and numbers positions around a centre. Formation methods move each
 * object by writing to the Point returned from getPoint(-1) and return one member as leader. Their
 * spacing is derived from the largest Scaleable member, and they start from calcCentralPoint.
 */
package sm;

import java.util.Collection;
import java.util.List;

public class MapToolbox {
	public static final Point P00 = new Point(0,0);
	private static final int wallLengthRatio = 4; // max ratio of length to depth of wall


	public static Point calcCentralPoint(List<? extends Mapable> mapObjects) {
		return calcCentralPoint(mapObjects, 0);
	}


	/**
	 * Averages by integer division and skips objects with no point; an empty list, or one with all
	 * points null, yields (0,0).
	 */
	public static Point calcCentralPoint(List<? extends Mapable> mapObjects, int time) {
		final Point p = new Point();

		if (mapObjects.size() > 0) {
			int count = 0;
			for (Mapable mapObject : mapObjects) {
				final Point p1 = mapObject.getPoint(time);
				if (p1 != null) {
					p.sumPoint(p1);
					count++;
				}
			}

			if (count > 0) {
				p.x = p.x / count;
				p.y = p.y / count;
			} else {
				p.x = 0;
				p.y = 0;
			}
		}

		return p;
	}


	/**
	 * Measures each object at time 0 and returns the largest distance, or 0 when there are none.
	 */
	public static long calcRadiusFromPoint(List<? extends Mapable> mapObjects, Point p) {
		long radius = 0;
		for (Mapable mapObject : mapObjects) {
			Point p1 = mapObject.getPoint(0);
			if (p1 != null) {
				long d = p1.getDistance(p);
				if (d > radius) {
					radius = d;
				}
			}
		}

		return radius;
	}


	/**
	 * x is scaled by sin and y by cos of the bearing before measuring from the origin. Example:
	 * bearing 0 zeroes every x, so the result is the largest |y|.
	 */
	public static long calcDirectionalDistance(List<? extends Mapable> mapObjects, double bearing) {
		long distance = 0;
		double Xmod = Math.sin(bearing);
		double Ymod = Math.cos(bearing);

		for (Mapable mapObject : mapObjects) {
			Point pm = mapObject.getPoint(0);
			Point p1 = new Point((long) (pm.x * Xmod), (long) (pm.y * Ymod));
			long d = p1.getDistance(P00);
			if (d > distance) {
				distance = d;
			}
		}

		return distance;
	}


	/**
	 * Objects that are not Scaleable count as size 0, so a group without any gives zero spacing.
	 */
	private static int getLargest(List<? extends Mapable> mapObjects) {
		int size = 0;
		for (Mapable o : mapObjects) {
			if (o instanceof Scaleable && ((Scaleable)o).getSize() > size) {
				size = ((Scaleable)o).getSize();
			}
		}
		return size;
	}


	/**
	 * Returns null for an empty selection; on equal distances the earlier element is kept.
	 */
	public static Mapable getNearest(Mapable start, Collection<? extends Mapable> selection) {
		long distance = -1;
		Mapable nearest = null;
		for (Mapable m : selection) {
			final long d = start.getPoint().getDistance(m.getPoint());
			if (distance == -1 || d < distance) {
				distance = d;
				nearest = m;
			}
		}
		return nearest;
	}


	public static <T extends Mapable> T setWallFormation(List<T> mapObjects, int spacingMultiplier, Point startPoint) {
		// get largest mapObject
		int size = getLargest(mapObjects) * spacingMultiplier * 2;

		// calculate # rows and # per rows
		int rows = 1;
		int rowLength = wallLengthRatio;
		// Grows the grid until everything fits, adding a row while rows ≤ rowLength / 4 and
		// otherwise widening by 4. Example: with 10 objects, 1×4 becomes 2×4 and then 2×8.
		while (mapObjects.size() > rows * rowLength) {
			if (rows > (rowLength / wallLengthRatio)) {
				rowLength += wallLengthRatio;
			} else {
				rows++;
			}
		}

		// Moves the start left by a quarter of the row width and up by a quarter of the column
		// depth.
		startPoint.incX(-(size * rowLength) / wallLengthRatio);
		startPoint.incY((rows * size) / wallLengthRatio);

		int row = 0;
		int pos = 0;
		T leader = null;
		// The leader is the middle slot of the front row, or the middle of a single short row.
		int leaderPos = mapObjects.size() < rowLength ? mapObjects.size() / 2 : rowLength / 2;

		for (T o : mapObjects) {
			// The returned Point is changed in place, so the move takes effect only if
			// getPoint(-1) hands back the object's stored point.
			Point p = o.getPoint(-1);
			p.setX(startPoint.x + (pos * size));
			p.setY(startPoint.y - (row * size));

			if (row == 0 && pos == leaderPos) {
				leader = o;
			}

			pos++;
			if (pos >= rowLength) {
				row++;
				pos = 0;
			}
		}

		return leader;
	}



	public static <T extends Mapable> T setFormationWall(List<T> mapObjects, int spacingMultiplier) {
		return setWallFormation(mapObjects, spacingMultiplier, calcCentralPoint(mapObjects, -1));
	}

	public static <T extends Mapable> T setFormationV(List<T> mapObjects, int spacingMultiplier) {
		return setFormationDelta(mapObjects, spacingMultiplier, true);
	}

	public static <T extends Mapable> T setFormationDelta(List<T> mapObjects, int spacingMultiplier) {
		return setFormationDelta(mapObjects, spacingMultiplier, false);
	}

	/**
	 * The first object leads. Later objects alternate right and left, one row further back for
	 * each pair. Example: i = 1 is at the centre, i = 2 at row 1 left, i = 3 at row 1 right, and i
	 * = 4 at row 2 left. Rows move down for a delta and up for a V.
	 */
	private static <T extends Mapable> T setFormationDelta(List<T> mapObjects, int spacingMultiplier, boolean inverse) {
		int invert = inverse ? -1 : 1;

		// get start point
		Point startPoint = calcCentralPoint(mapObjects, -1);

		// get largest mapObject
		int size = getLargest(mapObjects) * spacingMultiplier * 2;

		// calc start point
		int rows = (mapObjects.size() + 1) / 2;
		// Shifts the start by a quarter of the total depth, upward for a delta and downward for a
		// V.
		startPoint.incY((invert * rows * size) / 4);

		int i = 0;
		T leader = null;
		for (T o : mapObjects) {
			if (leader == null) {
				leader = o;
			}

			final Point p = o.getPoint(-1);
			i++;
			int row = i / 2;
			if ((i & 1) == 0) {
				p.x = startPoint.x - (row * size);
			} else {
				p.x = startPoint.x + (row * size);
			}
			p.y = startPoint.y - (invert * row * size);
		}

		return leader;
	}


	/**
	 * Comparing cosines lets any bearing, including negative or above 2π, be classified: cos ≤
	 * -0.5 is rear, ≥ 0.5 is front, and anything between is side.
	 */
	public static Bearing getBearing(double bearing) {
		if (Math.cos(bearing) <= Math.cos(120 * Math.PI / 180)) // 120 to 240 deg
			return Bearing.REAR;
		else if (Math.cos(bearing) >= Math.cos(60 * Math.PI / 180)) // 300 to 360 deg || 360 to 60 deg
			return Bearing.FRONT;
		else
			return Bearing.SIDE;
	}


	/**
	 * Returns the nearest object whose combined size exceeds its centre distance from the subject,
	 * skipping the subject by identity; returns null when none overlap.
	 */
	public static <T extends Scaleable> T isOverlapping(Scaleable subject, List<T> objects, int time) {
		long distance = -1;
		T closest = null;
		for (T target : objects) {
			if (subject != target) {
				long dist = subject.getPoint(time).getDistance(target.getPoint(time));
				if (subject.getSize() + target.getSize() > dist) {
					if (distance == -1 || dist < distance) {
						distance = dist;
						closest = target;
					}
				}
			}
		}
		return closest;
	}

	/**
	 * Calculate Cartesian (X,Y) coordinates from sequence number, to encircle a
	 * central point. Sequence of number completes diamond shape skeleton, then
	 * fills infill, proceeding upwards and then down each strata
	 *
	 * @param i integer initial sequence number to convert to coordinates
	 *
	 * @return Point calculated position
	 */
	public static Point calcXYDiamond(int i) {
		Point p = new Point(0, 0);

		if (i > 0) {
			// determine diamond strata of cell
			int seq = 0;
			int ii = i;
			// Removes ring sizes 4, 8, 12 and so on until ii falls inside the current ring; ring n
			// holds 4n cells at diamond distance n.
			while (ii > seq) {
				ii -= seq;
				seq += 4;
			}

			// get strata divisor/dimension
			int seqN = ii % seq;
			// get diamond dimension
			int d = seq / 4;
			// get Y value
			p.y = d - (seqN + 1) / 2;
			// get X value
			long dx = d - Math.abs(p.y);
			// Example: i = 1..4 give (-1,0), (1,0), (0,-1), (0,1); i = 5 starts the ring of 8 at
			// (-1,1). Odd positions go left and even ones right.
			if (dx != 0) {
				if (seqN % 2 == 1) {
					p.x = -dx;
				} else {
					p.x = dx;
				}
			}

		}
		return p;
	}
}
