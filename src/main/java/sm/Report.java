/*
 * Tallies report items by how often each was added, so repeated messages collapse into one entry,
 * and renders the tally as text joined by a comma or a newline through the shared getList.
 */
package sm;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps track of report messages for output
 */
public class Report implements Serializable
{

	private static final long serialVersionUID = -7841266660506373205L;

	/**
	 * Keys merge by equals and hashCode; each value is the running count for that key.
	 */
	private Map<Object, Long> reportItems = new HashMap<Object, Long>();

    public Report()
    {

    }

    public Map<Object, Long> getReportItems()
    {
    	return reportItems;
    }

    public void addReportItem(Object item)
    {
    	addReportItem(item, 1);
    }

    public void addReportItem(Object item, long qty)
    {
    	if (reportItems.containsKey(item))
    	{
    		reportItems.put(item, reportItems.get(item)+qty);
    	}
    	else
    	{
    		reportItems.put(item, qty);
    	}
    }

    private String getList(String separator)
    {
    	StringBuilder sb = new StringBuilder();

    	boolean first = true;

    	for (Map.Entry<Object, Long> item : reportItems.entrySet())
    	{
    		if (first)
    		{
    			first = false;
    		}
    		else
    		{
    			sb.append(separator);
    		}

    		// A count of one prints bare, while an item added twice prints as 2X item, in HashMap
    		// iteration order.
    		if (item.getValue() > 1)
    		{
    			sb.append(item.getValue()+"X ");
    		}

    		sb.append(item.getKey());
    	}

    	return sb.toString();
    }

	public String getHorizontalList()
	{
		return getList(", ");
	}

	public String getVerticalList()
	{
		return getList("\n");
	}
}
