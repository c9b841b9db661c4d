package sm;

import java.io.Serializable;

import sm.refdata.ReferenceData;

public class Orbit extends Ring implements Serializable, Orbitable {
	private static final long serialVersionUID = 7096153758877007122L;

	private double angle = 0; // the angle associated at time zero
	private double radiusPerTurn = 0; // positive numbers for clockwise, negative for
										// counterclockwise

	public Orbit() {
	}


	public Orbit(Orbit o) {
		this.centre = o.centre;
		this.angle = o.angle;
		this.radius = o.radius;
		this.radiusPerTurn = o.radiusPerTurn;
	}


	public Orbit(Position p, double radiusPerTurn) {
		// Radius = |velocity / turn rate|. Example: velocity 100 at 0.5 rad per turn gives radius
		// 200.
		this.radius = (long) Math.abs(p.getVelocity() / radiusPerTurn);
		this.radiusPerTurn = radiusPerTurn;

		double b = p.getBearing();
		// The centre is a quarter turn clockwise of the heading for a positive rate and
		// anticlockwise otherwise. The angle then points from the centre back to the start.
		if (radiusPerTurn > 0) {
			b = b + (Math.PI / 2);
		} else {
			b = b - (Math.PI / 2);
		}

		this.centre = p.getNewPoint(b, radius);

		b = b + Math.PI;
		if (b > 2 * Math.PI) {
			b = b - 2 * Math.PI;
		}
		this.angle = b;
	}


	@Override
	public int getTargetType() {
		return ReferenceData.ORBIT;
	}


	public double getAngle() {
		return angle;
	}


	public void setAngle(double angle) {
		this.angle = angle;
	}


	public double getRadiusPerTurn() {
		return radiusPerTurn;
	}


	public void setRadiusPerTurn(double radiusPerTurn) {
		this.radiusPerTurn = radiusPerTurn;
	}

	/**
	 * Gets the point on an orbit at a given game time
	 *
	 * @param time length of a round
	 *
	 * @return Point calculated point on orbit
	 */
	@Override
	public Point getPoint(int time) {
		// Sin for x and cos for y put angle 0 on +y, increasing clockwise. The centre is taken at
		// the same time, so the orbit follows a moving centre.
		Point point = new Point((long) (radius * Math.sin(angle + (time * radiusPerTurn))),
				(long) (radius * Math.cos(angle + (time * radiusPerTurn))));

		// correct for centre
		if (centre != null) {
			point.x += centre.getPoint(time).getX();
			point.y += centre.getPoint(time).getY();
		}

		return point;
	}

	/**
	 * Moves an orbit's angle based on game time elapsed
	 *
	 * @param time length of a round
	 */
	public void move(int time) {
		// One wrap per side keeps the angle within 0..2π for steps of up to one turn.
		angle += time * radiusPerTurn;

		// if angle goes past 2 pi rads (360 deg)
		if (angle > 2 * Math.PI)
			angle -= 2 * Math.PI;
		// if angle drops below zero
		if (angle < 0)
			angle += 2 * Math.PI;
	}


	@Override
	public String getName() {
		return "Orbit #" + radius + " from " + centre.getName();
	}


	@Override
	public Orbit getOrbit() {
		return this;
	}


	/**
	 * Time 0 returns this orbit itself. Other times return a moved copy and leave this one
	 * unchanged.
	 */
	public Orbit getOrbit(int time) {
		if (time == 0) { return this; }

		Orbit o = new Orbit(this);
		o.move(time);
		return o;
	}


	@Override
	public Position getPosition(int time) {
		PositionArc p = new PositionArc();
		p.setPoint(getPoint(time));

		if (radiusPerTurn >= 0) {
			p.bearing = (angle + Math.PI / 2); // clockwise
		} else {
			p.bearing = (angle - Math.PI / 2); // anticlockwise
		}

		// Speed is |rate| × radius, truncated to int. Arc keeps the signed rate.
		p.velocity = (int) Math.abs(radiusPerTurn * radius);
		p.arc = radiusPerTurn;

		return p;
	}

}
