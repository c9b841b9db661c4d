package sm.location;

import sm.cargo.CargoKey;
import sm.cargo.CargoProvider;

/**
 * 
 * A mineable object. 
 *
 */
public interface Mineable extends CargoProvider {

	/**
	 * 
	 * @return Value per mass for this field's minerals
	 */
	public float getMineralsValuePerMass();
	
	/**
	 * Cargo key under which this object's minerals are handled.
	 */
	public CargoKey getCargoKeyMinerals();
}
