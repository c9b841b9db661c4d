/*
 * Pairs an object with a running occurrence count, the unit of tallying used by TempCounter.
 */
package sm;

public class TempCountItem
{
	private Object unit;
	/**
	 * Starts at 1 so a freshly wrapped object already counts as one occurrence.
	 */
	private long count = 1;
	
	public TempCountItem(Object unit)
	{
		 this.unit = unit;
	}
	
	 public Object getUnit()
	{
		return unit;
	}

	public void setUnit(Object unit)
	{
		this.unit = unit;
	}

	public long getCount()
	{
		return count;
	}

	public void setCount(long c)
	{
		count = c;
	}
	
	public void incCount(long c)
	{
		count += c;
	}
	
	/**
	 * Items match when their wrapped units are equal, whatever their counts; unit must be
	 * non-null, as its equals is called.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		else if ((o instanceof TempCountItem) && (unit.equals(((TempCountItem)o).unit)))
			return true;
		else
			return false;
	}
}
