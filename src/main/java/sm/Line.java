package sm;

import java.io.Serializable;

/**
 * A straight line between two points, such as the path of a beam.
 */
public class Line implements Serializable {

	private static final long serialVersionUID = 1L;

	private Point start;
	private Point end;

	public Line(Point start, Point end) {
		this.start = start;
		this.end = end;
	}

	public Point getStart() {
		return start;
	}

	public Point getEnd() {
		return end;
	}

	public long getLength() {
		return start.getDistance(end);
	}

	/**
	 * Bearing from the start to the end.
	 */
	public double getBearing() {
		return start.getBearing(end);
	}
}
