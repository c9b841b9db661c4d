package sm.cargo;

import java.util.Map;

import sm.Nameable;
import sm.location.TradingLocation;

/**
 * A CargoHolder has cargo stored. 
 *
 */
public interface CargoHolder extends Nameable {
	/**
	 * The cargo held
	 * 
	 * @return A map of the cargo types held and quantities
	 */
	Map<CargoKey, ? extends Cargo> getCargos();
	
	/**
	 * The amount of the cargo type required each day by the holder
	 * 
	 * @param cargoKey
	 * @param colony The location of the holder or CargoHolder where relevant
	 * @return
	 */
	long getCargoRequiredPerDay(CargoKey cargoKey, TradingLocation colony);
	
	/**
	 * Takes a full CargoKey (type plus source) despite the parameter name.
	 */
	long getCargoMax(CargoKey cargoType);
}
