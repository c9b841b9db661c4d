/*
 * Tallies how often equal objects are added, keeping one TempCountItem per distinct object in the
 * order first seen.
 */
package sm;

import java.util.ArrayList;

public class TempCounter
{
	private ArrayList countItems = new ArrayList();
	
	public TempCounter()
	{
		
	}

	public ArrayList getCountItems()
	{
		return countItems;
	}

	public void addCountItem(Object o)
	{
		TempCountItem newItem = new TempCountItem(o);
		// Looks up a probe item wrapping o; on a miss the probe itself is stored with count 1,
		// otherwise the found item rises by one, so adding "x" twice leaves one item counting 2.
		TempCountItem item = DataManager.findObjectInList(countItems, newItem);
		
		if (item == null)
			countItems.add(newItem);
		else
			item.incCount(1);
	}
	
	/**
	 * The found item's count is read directly, so o must have been added before.
	 */
	public long getCount(Object o)
	{
		return DataManager.findObjectInList(countItems,
			new TempCountItem(o)).getCount();
	}
}
