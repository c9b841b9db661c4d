/*
 * Orders summary items by quantity times the hull's command points, largest first.
 */
package sm.fleet;

import java.util.Comparator;

public class FleetSummaryItemComparatorQty implements Comparator<FleetSummaryItem> {

	@Override
	public int compare(FleetSummaryItem o1, FleetSummaryItem o2) {
		// Example: o1 with 2 × 3 = 6 and o2 with 1 × 10 = 10 returns 4, placing o2 first.
		return (o2).getQuantity() * (o2).getHull().getCommandPointsRequired() - (o1).getQuantity() * (o1).getHull().getCommandPointsRequired();
	}

}
