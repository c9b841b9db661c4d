/*
 * Orders Nameable objects by display name, using case-sensitive String comparison.
 */
package sm;

import java.util.Comparator;

public class NameComparator implements Comparator<Nameable> {

	@Override
	public int compare(Nameable o1, Nameable o2) {
		return o1.getDisplayName().compareTo(o2.getDisplayName());
	}

}
