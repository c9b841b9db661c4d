/*
 * One piece of wreckage drawn as lines, with a position, a spin and a lifetime in cycles. Static
 * factories break a destroyed unit or an explosion into pieces spread around a circle. Each move
 * advances the position, adds the spin to the bearing and decrements the duration, which a display
 * checks to expire the piece. The shape is two line points, each at a random angle and a distance
 * from size up to twice size.
 */
package sm.client.window;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import sm.Game;
import sm.LineDrawPoint2D;
import sm.LineDrawable2D;
import sm.Point;
import sm.Position;
import sm.Scaleable;
import sm.battle.ViewExplosion;
import sm.battle.ViewShip;

public class Debris implements LineDrawable2D {
		private final static int minDuration = 25;
		private final static int maxDuration = 150;
		private final static int minQuantityShip = 5;
		private final static int minQuantityOther = 1;
		private final static int maxQuantity = 20;
		private final static int quantityDividerShip = 50;
		private final static int quantityDividerOther = 100;
		private final static int durationDivider = 40;
		private final static int maxVelocityImpact = 100;
		private final static double maxSpin = Math.PI / 5;
		private final static int sizeDivider = 4;
		private final static int minSize = 50;
		
		private Position position;
		private Color color;
		private List<LineDrawPoint2D> lineDrawPoints = new ArrayList<LineDrawPoint2D> ();
		private double bearing;
		private double spin;
		private int size;
		private int duration; //cycles
		
		public Position getPosition() {
			return position;
		}
		public void setPosition(Position position) {
			this.position = position;
		}
		
		public double getBearing() {
			return bearing;
		}
		
		public Color getColor() {
			return color;
		}
		public void setColor(final Color color) {
			this.color = color;
		}
		public void setBearing(double bearing) {
			this.bearing = bearing;
		}
		
		public double getSpin() {
			return spin;
		}
		
		public void setSpin(double angularVelocity) {
			this.spin = angularVelocity;
		}
		@Override
		public List<LineDrawPoint2D> getLineDrawPoints() {
			return lineDrawPoints;
		}
		
		public void addLineDrawPoint(LineDrawPoint2D lineDrawPoint) {
			// equals decides duplicates, so a point equal to one already in the list is dropped.
			if (!lineDrawPoints.contains(lineDrawPoint)) {
				lineDrawPoints.add(lineDrawPoint);
			}
		}
		@Override
		public int getSize() {
			return size;
		}
		public void setSize(int size) {
			this.size = size;
		}
		public int getDuration() {
			return duration;
		}
		public void setDuration(int duration) {
			this.duration = duration;
		}
		
		public Point getPoint() {
			return position;
		}
		
		/**
		 * Debris ignores time and always reports its current position.
		 */
		@Override
		public Point getPoint(int time) {
			return this.position;
		}
		
		@Override
		public String getDisplayName() {
			return getName();
		}
		
		@Override
		public String getName() {
			return "Debris";
		}
		
		public void setName(String name) {}

		public void move() {
			position = position.getNewPosition(1);
			bearing = bearing + spin;
			this.duration--;
		}
		
		public static List<Debris> createDebrisList(Scaleable unit) {		    
			List<Debris> debrisList = new ArrayList<Debris>();
			int numDebris;
			// A ship gives size/50 pieces, at least 5. Any other unit gives size/100+1. Both are
			// capped at 20. For example, a ship of size 600 gives 12, and another unit of size
			// 2500 gives 26, which is capped to 20.
			if (unit instanceof ViewShip) {
				numDebris = unit.getSize() / quantityDividerShip;
				if (numDebris < minQuantityShip) {
					numDebris = minQuantityShip;
				}
			} else {
				numDebris = (unit.getSize() / quantityDividerOther) + 1;
				if (numDebris < minQuantityOther) {
					numDebris = minQuantityOther;
				}
			}
				
			if (numDebris > maxQuantity) {
				numDebris = maxQuantity;
			}
			// calcDuration gives one cap shared by all pieces, and each piece then draws its own
			// lifetime from 1 to that cap.
			int duration = calcDuration(unit.getSize());
			Position p;
			if (unit instanceof ViewShip) {
				p = new Position(((ViewShip)unit).getPosition());
			} else {
				// A non-ship starts from its point at time -1, and its bearing is turned by a
				// random tenth of a full turn (0 to 9 tenths).
				p = new Position(unit.getPoint(-1));
				p.incBearing(2 *Math.PI * (double)Game.random.nextInt(10) / 10);		
			}		

			for (int i = 1; i <= numDebris; i++) {
				// The pieces are evenly spaced around the circle. Piece i turns by i/numDebris of
				// a full turn, so 5 pieces sit 72 degrees apart and the last one lands on a full
				// turn.
				debrisList.add(createDebris(p, unit.getSize(), maxVelocityImpact, duration, (2 * i * Math.PI)/ numDebris));
				}
			return debrisList;
		}
		
		public static Debris createDebrisExplosion(ViewExplosion explosion) {
			return createDebris(new Position(explosion.getPoint(0)), explosion.getSize(), maxVelocityImpact, calcDuration(explosion.getSize()), Math.random() * 2 * Math.PI);
		}
		
		/**
		 * Duration is size/40 clamped to 25..150. Size 2000 gives 50, and size 400 gives 10, which
		 * is raised to 25.
		 */
		private static int calcDuration(int sizeScaleable) {
			int duration = sizeScaleable / durationDivider;
			if (duration < minDuration) {
				duration = minDuration;
			} else if (duration > maxDuration){
				duration = maxDuration;
			}
			return duration;
		}

		private static Debris createDebris(Position position, int size, int maxVelocity, int duration, double bearingIncrement) {
			Debris debris = new Debris();
			debris.setPosition(new Position(position));
			debris.getPosition().incBearing(bearingIncrement);
			// The inherited velocity is scaled by the cosine of the turn, so a piece sent
			// backwards gets a negative share. A random 1..100 is then added. For example, a
			// source velocity of 200 turned by pi gives -200, plus 1 to 100.
			double velocityModifier = Math.cos(bearingIncrement);
			int velocity = (int)(velocityModifier * debris.getPosition().getVelocity());

			velocity = velocity + (int)(Math.random() * maxVelocity) + 1;
			debris.getPosition().setVelocity(velocity);
			debris.duration = (int)(Math.random() * duration) + 1;
			debris.spin = Math.random() * maxSpin  - maxSpin / 2;
			debris.bearing = 0.0;
			// The piece is a quarter of the source size, never below 50.
			debris.size = size / sizeDivider;
			if (debris.size < minSize) {
				debris.size = minSize;
			}
			
			// The angle is 0..359 and the distance runs from size to twice size minus one.
			debris.addLineDrawPoint(new LineDrawPoint2D((int)(Math.random() * 360), (int)(Math.random() * debris.size) + debris.size));
			debris.addLineDrawPoint(new LineDrawPoint2D((int)(Math.random() * 360), (int)(Math.random() * debris.size) + debris.size));
			return debris;
			}

		@Override
		public int getSizeMin() {
			return 0;
		}
}
