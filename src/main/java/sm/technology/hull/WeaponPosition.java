package sm.technology.hull;

/**
 * Mount point of a weapon in polar form: an angle plus a distance from the hull centre.
 */
public interface WeaponPosition {
	
	/**
	 * @return position in radians.
	 */
	double getAngle();
	
	/**
	 * Represents the distance from the centre of the hull
	 * 
	 * @return offset to the position of the weapon.
	 * 
	 */
	int getDistance();

}
