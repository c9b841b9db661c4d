package sm.client.window;

import java.util.LinkedList;
import java.util.List;

import sm.Point;
import sm.Tailable;

/**
 * Trail of recent head positions, newest first, so the trail follows the path actually taken.
 */
public class VapourTrailDecorator extends TailDecoratorAbs {

	VapourTrailDecorator(DisplayUnitInterface displayUnit) {
		super(displayUnit);
	}

	private LinkedList<Point> tailPoints = new LinkedList<Point>();
	private boolean fadeTailColour = false;
	
	
	/**
	 * This method advances the animation and adds the next tail point.
	 */
	@Override
	public void incAnimation() {
		concreteUnit.incAnimation();
		calcNextTailPoint();
	}

	/**
	 * This method calculates the tail point to be drawn in the next frame.
	 */
	private void calcNextTailPoint() {
		if (getUnit() instanceof Tailable) {
			Tailable tailUnit = (Tailable) getUnit();
			// A change of fade mode discards the old trail.
			if (fadeTailColour != tailUnit.fadeTailColor()) {
				tailPoints.clear();
				fadeTailColour = tailUnit.fadeTailColor();
			}
			// Only one point is dropped per frame, so the list holds up to max + 1 points, and it
			// shrinks gradually if the max falls.
			if (tailPoints.size() > tailUnit.getMaxNumTailPoints()) {
				/* Remove the last point to maintain the maximum 
				 * number of points. 
				 */
				tailPoints.removeLast();
			}
			// Each new point sits 1.5 unit sizes behind the head.
			Point tailPoint = getPoint(0).getNewPoint(tailUnit.getBearing() + Math.PI, (int)(tailUnit.getSize() * 1.5));
			/* Only add the tail point if it is different
			 * from the most recent tail point already added.
			 */
			if (tailPoints.isEmpty() || (!tailPoint.equals(tailPoints.getFirst()))) {
				tailPoints.addFirst(tailPoint);
			}
		}
	}

	@Override
	List<Point> getTailPoints() {
		return tailPoints;
	}

}
