/*
 * Mutable running trade cost with an updated flag. The cost starts at 0 and the flag at false, and
 * both change only through the setters and incCost.
 */
package sm.location;

public class TradeCost {
	private long cost = 0; 
	private boolean updated = false;
	
	public long getCost() {
		return cost;
	}
	public void setCost(long cost) {
		this.cost = cost;
	}
	public void incCost(long cost) {
		this.cost += cost;
	}
	public boolean isUpdated() {
		return updated;
	}
	public void setUpdated(boolean updated) {
		this.updated = updated;
	}
}
