/*
 * Animates a fleet as a small arrow that glides from its last drawn position toward the fleet's
 * reported position. It turns toward the intercept of its target by at most maxTurnRate per tick.
 * One animation leg runs animationMax+1 ticks. A new leg starts whenever the fleet's position or
 * target changes. Docked or controlled fleets snap straight to their position.
 */
package sm.client.window;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import sm.LineDrawPoint2D;
import sm.Position;
import sm.Targetable;
import sm.client.ClientReferenceData;
import sm.fleet.Fleet;

public class LineDrawFleet extends LineDrawDisplay {
	/**
	 * A shared arrow outline (tip, back corner, centre, back corner, tip) used by every fleet.
	 */
	private static List<LineDrawPoint2D> lineDrawPoints = new ArrayList<LineDrawPoint2D>();
	private static final int arrowSize = 8;
	private static final int displaySize = 11;
	private static final double maxTurnRate = 0.15707963267948966;
	private static final int slowMoveDivider = 2;
	/**
	 * Static and shared by all fleets. It must be set before any fleet is animated.
	 */
	private static int animationMax;
	
	static {
		lineDrawPoints.add(new LineDrawPoint2D(0.0, arrowSize));
		lineDrawPoints.add(new LineDrawPoint2D(135.0, arrowSize));
		lineDrawPoints.add(new LineDrawPoint2D(0.0, 0L));
		lineDrawPoints.add(new LineDrawPoint2D(225.0, arrowSize));
		lineDrawPoints.add(new LineDrawPoint2D(0.0, arrowSize));
	}
	
	private int animationIndex;
	private Targetable target;
	private Position previousPosition;
	private Position currentPosition;
	private Position nextPosition;
	private Position actualPosition;
	
	public LineDrawFleet(Fleet unit) {
		setUnit(unit);
		previousPosition = new Position(unit.getPosition());
		currentPosition = previousPosition;
	}
	
	public Fleet getUnit(){
		return (Fleet)super.getUnit();
	}
	
	public void setRatio(double ratio){
		// The ratio is scaled by 35 and clamped to 0.5–1.0. For example, 0.02 becomes 0.7 and 0.01
		// becomes 0.5, so the arrow measures 5 to 11 pixels.
		ratio = ratio * 35.0;
		if (ratio > 1.0){
			ratio = 1.0;
		}
		else if (ratio < 0.5){
			ratio = 0.5;
		}
		this.ratio = ratio;
	}
	
	public void setSize(double ratio){
		setRatio(ratio);
		
		int size = (int)(displaySize * getRatio());
		setHeight(size);
		setWidth(size);
	}
	
	public Color getColor(){
		return ClientReferenceData.getFleetColor(getUnit());
	}
	
	protected List<LineDrawPoint2D> getLineDrawPoints(){
		return lineDrawPoints;
	}

	public double getBearing() {
		return currentPosition.getBearing();
	}

	public Position getPoint(int time) {
		return currentPosition;
	}
	
	boolean isStationary(){
		// Stationary means the fleet reports stationary and either has no target or is within half
		// its speed of the target.
		if (getUnit().isStationary() && (target == null || currentPosition.getDistance(target.getPoint(0)) <= getSlowMove())){
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * actualPosition is set in the same branch as target, so this is reached only after a leg with
	 * a target has begun.
	 */
	private int getSlowMove(){
		return actualPosition.getVelocity() / slowMoveDivider;
	}
	
	public void incAnimation() {
		if (!getUnit().getDocked() && getUnit().getControlLocation() == null){
			Position intercept;
			// Same target and same reported position: keep the current leg and refresh only the
			// intercept.
			if (target != null && target.equals(getUnit().getTarget()) && getUnit().getPosition().equals(actualPosition)){
				intercept = previousPosition.getIntercept(target);
			}
			else {
				// fleet position or target changed: start a new animation leg
				actualPosition = getUnit().getPosition();
				target = getUnit().getTarget();
				
				if (target == null){
					nextPosition = actualPosition;
					intercept = nextPosition.getNewPosition(1);
				}
				else {
					intercept = previousPosition.getIntercept(target);
					
					// The arrow heads straight for the reported position when that position lies
					// within 90° of the intercept direction, and either it is at least slowMove
					// away or it is already within slowMove of the intercept. Otherwise the arrow
					// creeps one slow step along the intercept bearing.
					if (Math.cos(currentPosition.getBearing(intercept) - currentPosition.getBearing(actualPosition)) > 0.0
							&& (currentPosition.getDistance(actualPosition) >= getSlowMove()
							|| actualPosition.getDistance(intercept) <= getSlowMove())){
						// actual position lies towards the intercept: move straight to it
						nextPosition = actualPosition;
					}
					else {
						// otherwise creep slowly towards the intercept
						currentPosition.setVelocity(getSlowMove());
						
						nextPosition = new Position(currentPosition);
						
						nextPosition.setBearing(intercept.getBearing());
						
						nextPosition = nextPosition.getNewPosition(1);
						
					}
				}
				previousPosition = currentPosition;
				
				animationIndex = 0;
			}
			// Once a leg finishes, previousPosition equals nextPosition, and the arrow holds still
			// until a new leg begins.
			if (!nextPosition.equals(previousPosition)){
				// draw smooth turn
				double oldBearing = currentPosition.getBearing();
				currentPosition = previousPosition.getNewPosition(nextPosition, animationIndex, animationMax);
				
				// The interpolated position's heading is discarded, so only the turn-rate rule
				// below changes the bearing.
				currentPosition.setBearing(oldBearing);
				
				double bearing = intercept.getBearing();
				double rb = currentPosition.getRelativeBearing(bearing);
				if (rb < -maxTurnRate){
					currentPosition.incBearing(-maxTurnRate);
				}
				else if (rb > maxTurnRate){
					currentPosition.incBearing(maxTurnRate);
				}
				else {
					currentPosition.setBearing(bearing);
				}
				
				
				// increment
				animationIndex++;
				// The index runs from 0 to animationMax inclusive before the leg ends.
				if (animationIndex > animationMax){
					previousPosition = nextPosition;
					animationIndex = 0;
				}
			}
		}
		else {
			// docked or controlled: snap to the fleet's position
			previousPosition = new Position(getUnit().getPosition());
			currentPosition = previousPosition;
			nextPosition = previousPosition;
		}
	}
	
	public static int getAnimationMax() {
		return animationMax;
	}

	public static void setAnimationMax(int animationMax) {
		LineDrawFleet.animationMax = animationMax;
	}

}
