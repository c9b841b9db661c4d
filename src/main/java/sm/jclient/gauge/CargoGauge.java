package sm.jclient.gauge;

import sm.fleet.Fleet;

/**
 * Cargo gauge that is filled straight from a fleet.
 */
public class CargoGauge extends CargoGauge3 {
	private static final long serialVersionUID = -1190628329830862437L;

	public void setValue(Fleet fleet) {
		setMax(fleet.getCargoCapacity());
		setValue(fleet.getCargo());
	}
}
