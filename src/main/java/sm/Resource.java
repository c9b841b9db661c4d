/*
 * Holds one resource quantity with flags telling whether the entry was just created or later
 * changed, and offers static helpers that read and write quantities in a map keyed by
 * ResourceType. The helpers create entries marked new on first write and mark existing entries
 * updated when they change them.
 */
package sm;

import java.io.Serializable;
import java.util.Map;

/**
 * Container holding a resource quantity together with new / updated tracking.
 */
public class Resource implements Serializable
{
	private static final long serialVersionUID = 2041774333620233666L;

	private long quantity = 0;
	private boolean isNew;
	private boolean updated = false;

	public Resource(long quantity, boolean isNew)
	{
		this.quantity=quantity;
		this.isNew=isNew;
	}

	public long getQuantity()
	{
		return quantity;
	}

	public boolean isUpdated()
	{
		return updated;
	}

	public void setUpdated(boolean b)
	{
		this.updated=b;
	}

	public boolean isNew()
	{
		return isNew;
	}

	public void setNew(boolean b)
	{
		this.isNew=b;
	}

    @Override
    public String toString()
    {
        return Long.toString(quantity);
    }

    /**
     * A missing entry counts as zero.
     */
    public static long getResourceQuantity (Map<ResourceType,Resource> resources, ResourceType resourceId)
    {
        Resource res = resources.get(resourceId);
        if (res == null)
        {
            return 0;
        }
        else
        {
            return res.quantity;
        }
    }

    /**
     * Writing the quantity an entry already holds leaves its updated flag as it was.
     */
    public static void setResourceQuantity (Map<ResourceType,Resource> resources, ResourceType resourceId, long quantity)
    {
        Resource res = resources.get(resourceId);
        if (res == null)
        {
            resources.put(resourceId, new Resource(quantity, true));
        }
        else if (res.quantity != quantity)
        {
            res.quantity = quantity;
            res.updated = true;
        }
    }

    /**
     * Returns the new total; a missing entry starts at the increment itself.
     */
    public static long incResourceQuantity (Map<ResourceType,Resource> resources, ResourceType resourceId, long increment)
    {
        Resource res = resources.get(resourceId);
        if (res == null)
        {
            resources.put(resourceId, new Resource(increment, true));
        	return increment;
        }
        else
        {
        	res.quantity += increment;
            res.updated = true;
            return res.quantity;
        }
    }

    /**
     * A new entry is clamped to max; an existing one changes only while below max, so 8 plus 5
     * with max 10 gives 10, while an entry already at or above max keeps its value and its updated
     * flag whatever the increment.
     */
    public static long incResourceQuantityWithMax (Map<ResourceType,Resource> resources, ResourceType resourceId, long increment, long max)
    {
        Resource res = resources.get(resourceId);
        if (res == null)
        {
        	increment = increment < max ? increment : max;
            resources.put(resourceId, new Resource(increment, true));
        	return increment;
        }
        else
        {
        	if (res.quantity < max)
        	{
        		res.quantity += increment;
        		if (res.quantity > max)
        		res.quantity = max;
	            res.updated = true;
        	}

        	return res.quantity;
        }
    }

}
