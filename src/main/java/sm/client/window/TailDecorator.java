package sm.client.window;

import java.util.ArrayList;
import java.util.List;

import sm.Point;
import sm.Position;
import sm.Tailable;

/**
 * Draws a tail that is rebuilt every frame from the head position, with a length that bounces
 * between about half and just over the unit's maximum number of tail points.
 */
public class TailDecorator extends TailDecoratorAbs {
	/**
	 * This multiplies the velocity to bring it in line with pixels per second.
	 */
	private static final float distanceMultiplier = 0.003f;


	private int tailIndex;
	/** Used to determine the direction of the moving tail segments. */
	private boolean tailDirUp;
	private List<Point> tailPoints = new ArrayList<Point>();
	
	
	public TailDecorator(DisplayUnitInterface displayUnit) {
		super(displayUnit);
		// For a unit that is not Tailable, tailIndex stays 0, so incAnimation adds no points and
		// the tail stays empty.
		if (getUnit() instanceof Tailable) {
			tailIndex = ((Tailable)getUnit()).getMaxNumTailPoints();
			tailDirUp = true;
		}
		
	}
	
	/**
	 * This method advances the animation and recalculates the tail points.
	 */
	@Override
	public void incAnimation() {
		concreteUnit.incAnimation();
		if (getUnit() instanceof Tailable) {
			Tailable tailUnit = (Tailable) getUnit();
			
			//Update the tailIndex to provide animation, bouncing the tail up and down.
			if (tailDirUp) {
				tailIndex++;
			} else {
				tailIndex--;
			}
			
			// tailIndex swings between max/2 - 1 and max + 1. With max 10 it runs 4..11, and that
			// gives the number of points built below.
			if (tailIndex > tailUnit.getMaxNumTailPoints()) {
				tailDirUp = false;
			} else if (tailIndex < (tailUnit.getMaxNumTailPoints() / 2)) {
				tailDirUp = true;
			}
			Point headPoint = this.getPoint(0);
			/* Create a position for the tail.		 
			 * Velocity used to determine displacement is based on that
			 * of the tailed unit with a multiplier applied.	 
			 */	 
			Position tailPosition;
			//Ensure that we get the bearing of the head object 
			//(used in determining the point where the tail exits).
			if (headPoint instanceof Position) {
				// Bearing and point changes below are made on this new Position rather than on
				// headPoint.
				tailPosition = new Position((Position)headPoint);
				//This multiplier brings it in line with the pixel aspect.
				tailPosition.setVelocity((int)(tailPosition.getVelocity() * getRatio() * distanceMultiplier));
			} else {
				tailPosition = new Position(headPoint);
				// A head that is not a Position gives no velocity, so the tailed unit's velocity
				// is used. For example, 1000 * ratio 0.5 * 0.003 = 1.5, which truncates to 1.
				tailPosition.setVelocity((int)(tailUnit.getVelocity() * getRatio() * distanceMultiplier));
			}				
			//Reverse the bearing to determine the actual tail
			tailPosition.incBearing(Math.PI);
			//Set the location of the tail.
			tailPosition.setPoint(
					tailPosition.getNewPoint(tailPosition.getBearing(), (long)(getWidth() / getRatio())));
			
			// A third of the velocity keeps the tail from visibly moving while the fleet stands
			// still.
			if ((concreteUnit instanceof LineDrawFleet) 
					&& ((LineDrawFleet)concreteUnit).isStationary()) {
				/* If the concreteUnit is a fleet that is stationary,
				 * ensure that tail velocity is reduced to prevent a 
				 * tail moving without head movement.
				 */
				tailPosition.setVelocity(tailPosition.getVelocity() / 3);
			}
			// Rebuilt from scratch each frame, with points at steps 0..tailIndex-1 along the
			// reversed bearing.
			tailPoints.clear();
			for (int i = 0; i < tailIndex; i++) {
				tailPoints.add(tailPosition.getNewPoint(i));
			}
		}
	}

	@Override
	List<Point> getTailPoints() {
		return tailPoints;
	}


}
