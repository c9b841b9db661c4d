/*
 * CargoProvider is the serialisable, named and identified source of cargo, with a build percent
 * base and a location.
 */
package sm.cargo;

import java.io.Serializable;

import sm.IDable;
import sm.Nameable;
import sm.location.Location;

public interface CargoProvider extends Serializable, IDable, Nameable {
	
	/**
	 * Interface fields are implicitly public static final constants.
	 */
	int transportValuePerMass = 5;
	int transportRevenuePerFuelCost = 2;
	
	int getBuildPercentBase();
	
	Location getLocale();
}
