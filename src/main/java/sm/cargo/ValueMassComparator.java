package sm.cargo;

import java.util.Comparator;

public class ValueMassComparator implements Comparator<CargoKeyValue> {

	public int compare(CargoKeyValue o1, CargoKeyValue o2) {
		// The order is ascending by value per mass, the opposite direction to
		// CargoKeyValue.compareTo. Mass must be non-zero or the long division throws.
		if (o2.getKey().getBuildPercentBase() == 0 || o1.getKey().getBuildPercentBase() == 0)
			return Long.compare(10000L * o1.getCargo().getValue() / o1.getCargo().getMass(), 10000L * o2.getCargo().getValue() / o2.getCargo().getMass());
		else
			return Long.compare(10000L * o1.getCargo().getValue() / (o1.getKey().getBuildPercentBase() * o1.getCargo().getMass()), 10000L * o2.getCargo().getValue() / (o2.getKey().getBuildPercentBase() * o2.getCargo().getMass()));
	}

}
