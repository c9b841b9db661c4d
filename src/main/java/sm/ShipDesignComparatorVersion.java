/*
 * Orders ship designs by owning player id, then hull id, then version descending, so each player's
 * newest design of a hull comes first.
 */
package sm;

import java.util.Comparator;

public class ShipDesignComparatorVersion implements Comparator<ShipDesign>
{
	
	public int compare(ShipDesign d1, ShipDesign d2)
	{
		if (d1.getPlayer().getId() != d2.getPlayer().getId())
			return (int)(d1.getPlayer().getId() - d2.getPlayer().getId());
		else if (d1.getHullId() != d2.getHullId())
			return d1.getHullId() - d2.getHullId();
		else
			return d2.getVersion() - d1.getVersion();
	}
}
