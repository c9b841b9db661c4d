/*
 * Contract for objects with a settable name and a display name.
 */
package sm;

public interface Nameable {
	String getDisplayName();

	public String getName();

	public void setName(String name);
}
