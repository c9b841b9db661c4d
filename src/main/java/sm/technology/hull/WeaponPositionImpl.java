/*
 * Weapon mount that takes an angle in degrees and stores it in radians, so 90 becomes about
 * 1.5708.
 */
package sm.technology.hull;

public class WeaponPositionImpl implements WeaponPosition
{
	private double angle;
	private int distance;

	public WeaponPositionImpl(int angle, int distance)
	{
		this.angle = Math.toRadians(angle);
		this.distance = distance;
	}

	@Override
	public double getAngle()
	{
		return angle;
	}

	@Override
	public int getDistance()
	{
		return distance;
	}
}
