package sm;

/**
 * Adds a facing bearing, in degrees, to what Scaleable provides.
 */
public interface Directionable extends Scaleable {

	/**
	 * @return the direction (in degrees) that this navigable is facing when heading along the
	 * bearing used in its last navigation.
	 */
	public double getBearing();
}
