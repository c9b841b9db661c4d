/*
 * Gives each projectile kind its fixed motion, damage, detonation and drawing data, and implements
 * LineDrawable2D so a kind can be drawn as a shape at the origin with bearing 0. Guided kinds use
 * the full constructor, which takes agility, acceleration, initial speed and sensor range.
 * Unguided kinds use the short constructor, which forwards agility 0, acceleration 0, initial
 * speed equal to maximum speed and sensor range 2000000. Agility is stored divided by 25, and
 * outline points are copied into a list owned by the constant.
 */
package sm.refdata;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import sm.LineDrawPoint2D;
import sm.LineDrawable2D;
import sm.Point;

public enum ProjectileType implements LineDrawable2D {
	/**
	 * The argument order is name, maximum speed, size, damage type, explosion type, explosion
	 * damage, then for guided kinds agility, acceleration, initial speed and sensors, then
	 * proximity and timed detonation, range modification, pod, colour, tail colour, tail fading,
	 * tail point count and outline. BULLET thus starts at its maximum 1200 with no explosion type,
	 * while MISSILE turns at 60 degrees and accelerates by 20 from 0.
	 */
	BULLET("Cannon Fire", 1200, 200, DamageType.KINETIC, null, 10, false,
			false, ProjectileType.NO_MODIFICATION, false, null,
			DefaultLineDrawPoints.missileColor, true, 1,
			DefaultLineDrawPoints.noLineDrawPoints), SHELL("Shell", 1400, 50,
			DamageType.KINETIC, ExplosionType.EXPLOSIVE, 2, false, false,
			ProjectileType.NO_MODIFICATION, false, null, new Color(60, 40, 0), true, 1,
			DefaultLineDrawPoints.noLineDrawPoints), MISSILE_EM("EM Missile",
			600, 100, DamageType.ELECTRICAL, ExplosionType.ELECTROMAGNETIC, 20,
			Math.toRadians(60), 20, 0, 2000000, true, false, ProjectileType.NO_MODIFICATION,
			false, Color.ORANGE, DefaultLineDrawPoints.missileColor, true, 4,
			DefaultLineDrawPoints.missileLineDrawPoints), MISSILE("Missile",
			600, 100, DamageType.KINETIC, ExplosionType.EXPLOSIVE, 20,
			Math.toRadians(60), 20, 0, 2000000, true, false, ProjectileType.NO_MODIFICATION,
			false, Color.ORANGE, DefaultLineDrawPoints.missileColor, true, 4,
			DefaultLineDrawPoints.missileLineDrawPoints), TORPEDO("Torpedo",
			600, 100, DamageType.KINETIC, ExplosionType.EXPLOSIVE, 2,
			Math.toRadians(24), 5, 0, 2000000, false, false, ProjectileType.NO_MODIFICATION,
			false, Color.ORANGE, DefaultLineDrawPoints.missileColor, true, 8,
			new LineDrawPoint2D[] { new LineDrawPoint2D(0, 80),
					new LineDrawPoint2D(10, 60), new LineDrawPoint2D(170, 60),
					new LineDrawPoint2D(160, 80), new LineDrawPoint2D(200, 80),
					new LineDrawPoint2D(190, 60), new LineDrawPoint2D(350, 60),
					new LineDrawPoint2D(0, 80) }), PACKET("Packet", 10000, 50,
			DamageType.KINETIC, null, 10, false, false, ProjectileType.NO_MODIFICATION, false,
			null, new Color(50, 50, 50), false, 5,
			DefaultLineDrawPoints.noLineDrawPoints), MINE("Mine", 750, 50,
			DamageType.KINETIC, ExplosionType.EXPLOSIVE, 20,
			Math.toRadians(120), 50, 250, 5000, false, false, ProjectileType.NO_MODIFICATION,
			false, Color.WHITE, new Color(50, 50, 50), true, 3,
			new LineDrawPoint2D[] { new LineDrawPoint2D(0, 20),
					new LineDrawPoint2D(144, 20), new LineDrawPoint2D(288, 20),
					new LineDrawPoint2D(72, 20), new LineDrawPoint2D(216, 20),
					new LineDrawPoint2D(0, 20) }), AM_TORPEDO("AM Torpedo",
			1400, 50, DamageType.THERMAL, ExplosionType.ANTI_MATTER, 10,
			Math.toRadians(8), 0, 1400, 2000000, false, false,
			ProjectileType.LINEAR_MODIFICATION, false, null, new Color(0, 0, 200), true, 4,
			DefaultLineDrawPoints.noLineDrawPoints), AM_MISSILE("AM Missile",
			1400, 200, DamageType.THERMAL, ExplosionType.ANTI_MATTER, 10,
			Math.toRadians(30), 0, 1400, 2000000, true, false,
			ProjectileType.LINEAR_MODIFICATION, false, null, new Color(0, 0, 200), true, 4,
			DefaultLineDrawPoints.noLineDrawPoints), AM_BOLT("AM Bolt", 1400,
			200, DamageType.THERMAL, ExplosionType.ANTI_MATTER, 10, true,
			false, ProjectileType.LINEAR_MODIFICATION, false, null, new Color(0, 0, 200),
			true, 2, DefaultLineDrawPoints.noLineDrawPoints), PLASMA_BOLT(
			"Plasma Bolt", 700, 100, DamageType.THERMAL,
			ExplosionType.EXPLOSIVE, 20, false, false, ProjectileType.LINEAR_MODIFICATION,
			false, null, new Color(50, 0, 0), true, 3,
			DefaultLineDrawPoints.noLineDrawPoints), SPORE("Acid Spore", 200,
			50, DamageType.ACID, null, 20, Math.toRadians(60), 200, 0,
			2000000, false, false, ProjectileType.NO_MODIFICATION, false, new Color(100, 200, 75),
			Color.black, true, 3, new LineDrawPoint2D[] {
					new LineDrawPoint2D(300, 5), new LineDrawPoint2D(0, 0),
					new LineDrawPoint2D(0, 5), new LineDrawPoint2D(0, 0),
					new LineDrawPoint2D(60, 5) }), SPORE_POD("Acid Spore", 300,
			50, DamageType.ACID, null, 20, Math.toRadians(30), 300, 0,
			2000000, true, true, ProjectileType.NO_MODIFICATION, true, new Color(100, 200, 75),
			Color.black, true, 3, new LineDrawPoint2D[] {
					new LineDrawPoint2D(0, 20), new LineDrawPoint2D(140, 20),
					new LineDrawPoint2D(220, 20), new LineDrawPoint2D(0, 20) });

	private static final Color sporeColor = new Color(100, 200, 75);

	/**
	 * These are compile-time constants, which the constants above can reach through the qualified
	 * ProjectileType name even though they are declared later; an unqualified use there would be
	 * an illegal forward reference.
	 */
	private final static int NO_MODIFICATION = 1;
	private final static int LINEAR_MODIFICATION = 3;

	/**
	 * One shared instance is returned by both getPoint overloads.
	 */
	private final static Point POINT00 = new Point(0, 0);

	private String name;
	private int initSpeed;
	private int maxSpeed;
	private int acceleration;
	private double agility;
	private long sensors;
	private int size;
	private DamageType damageType;
	private ExplosionType explosionType;
	private int explosionDamage;

	/**
	 * For MISSILE, agility is 60 degrees = π/3 ≈ 1.047 radians, stored as ≈ 0.0419 after the
	 * division by 25.
	 */
	ProjectileType(String name, int maxSpeed, int size, DamageType dt,
			ExplosionType expl, int explDam, double agility, int acc,
			int initSpeed, long sensors, boolean proxDet, boolean timeDet,
			int rangeModType, boolean pod, Color color, Color tailColor,
			boolean fadeTailColor, int maxTailPoints, LineDrawPoint2D[] points) {
		this.name = name;
		this.maxSpeed = maxSpeed;
		this.size = size;
		this.damageType = dt;
		this.explosionType = expl;
		this.explosionDamage = explDam;
		this.agility = agility / 25;
		this.acceleration = acc;
		this.initSpeed = initSpeed;
		this.sensors = sensors;
		this.proximityDetonating = proxDet;
		this.timedDetonating = timeDet;
		this.rangeModType = rangeModType;
		this.pod = pod;
		this.color = color;
		this.tailColor = tailColor;
		this.fadeTailColor = fadeTailColor;
		this.maxTailPoints = maxTailPoints;

		// The array elements are copied into a new list, so arrays shared through
		// DefaultLineDrawPoints are never backed by this list, although the point objects
		// themselves are shared.
		this.points = new ArrayList<LineDrawPoint2D>(points.length);
		for (LineDrawPoint2D p : points) {
			this.points.add(p);
		}
	}

	/**
	 * For PACKET this yields initial speed 10000, agility 0, acceleration 0 and sensor range
	 * 2000000.
	 */
	ProjectileType(String name, int maxSpeed, int size, DamageType dt,
			ExplosionType expl, int explDam, boolean proxDet, boolean timeDet,
			int rangeModType, boolean pod, Color color, Color tailColor,
			boolean fadeTailColor, int maxTailPoints, LineDrawPoint2D[] points) {
		this(name, maxSpeed, size, dt, expl, explDam, 0, 0, maxSpeed, 2000000,
				proxDet, timeDet, rangeModType, pod, color, tailColor,
				fadeTailColor, maxTailPoints, points);
	}

	/**
	 * Field initializers run before any constructor body wherever they appear, so the constructor
	 * overwrites these defaults, including this list, which it replaces.
	 */
	private boolean proximityDetonating = false;
	private boolean timedDetonating = false;
	private List<LineDrawPoint2D> points = new ArrayList<LineDrawPoint2D>();
	private Color color;
	private Color tailColor = null;
	private int maxTailPoints;
	private boolean fadeTailColor;
	private int rangeModType;
	private boolean pod;

	/**
	 * Null for kinds built with a null colour, such as BULLET, SHELL and PACKET.
	 */
	public Color getColor() {
		return color;
	}

	public Color getTailColor() {
		return tailColor;
	}

	public String getName() {
		return name;
	}

	public int getExplosionDamage() {
		return explosionDamage;
	}

	/**
	 * Equals getMaxSpeed for every kind built through the short constructor.
	 */
	public int getInitialSpeed() {
		return initSpeed;
	}

	public int getMaxSpeed() {
		return maxSpeed;
	}

	public int getAcceleration() {
		return acceleration;
	}

	/**
	 * Already divided by 25 in the constructor.
	 */
	public double getAgility() {
		return agility;
	}

	public long getSensorRange() {
		return sensors;
	}

	public ExplosionType getExplosionType() {
		return explosionType;
	}

	public boolean isProximityDetonating() {
		return proximityDetonating;
	}

	/**
	 * Among the constants, only SPORE_POD is timed-detonating.
	 */
	public boolean isTimedDetonating() {
		return timedDetonating;
	}

	public int getSize() {
		return size;
	}

	public List<LineDrawPoint2D> getLineDrawPoints() {
		return points;
	}

	/**
	 * Always 0, so each kind is drawn in one fixed orientation.
	 */
	public double getBearing() {
		return 0.0;
	}

	public DamageType getDamageType() {
		return damageType;
	}

	public Point getPoint() {
		return POINT00;
	}

	/**
	 * Ignores time and returns the shared origin.
	 */
	public Point getPoint(int time) {
		return POINT00;
	}

	public int getMaxNumTailPoints() {
		return maxTailPoints;
	}

	public boolean fadeTailColour() {
		return fadeTailColor;
	}

	/**
	 * Among the constants, only SPORE_POD is a pod.
	 */
	public boolean isPod() {
		return pod;
	}

	/**
	 * Does nothing, because each constant's name is fixed at construction.
	 */
	public void setName(String name) {}

	public int getSizeMin() {
		return 0;
	}

	public String getDisplayName() {
		return getName();
	}
}
