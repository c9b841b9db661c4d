/*
 * Reads, sets and increments quantities by resource type and reports spare capacity.
 */
package sm;

public interface ResourceHolder {

	public long getResourceQuantity(ResourceType type);
	public void setResourceQuantity(ResourceType type, long quantity);
	public long incResourceQuantity(ResourceType type, long quantity);
	public int getSpareCapacity();
}
