/*
 * Contract for missions that keep a running count of current targets, which MissionIntercept
 * implements.
 */
package sm.mission;

public interface MissionTargetable {
	public int getTargetCount();
	public void incTargetCount(int count);
	public void setTargetCount(int i);

}
