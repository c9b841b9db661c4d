package sm.cargo;

import java.util.Comparator;

/**
 * Orders cargo by type (minerals, materials, components, transport), then by CargoKeyValue's own
 * order within a type.
 */
public class TypeValueComparator implements Comparator<CargoKeyValue> {

	public int compare(CargoKeyValue o1, CargoKeyValue o2) {
		// The enum declaration order is the order the resource panels stack their type labels in.
		if (o1.getType() != o2.getType())
			return o1.getType().ordinal() - o2.getType().ordinal();
		else
			return o1.compareTo(o2);
	}

}
