package sm.client.window;

/** can have its ratio adjusted.  Can be helped to calculate ratios based on viewpoint. */
public interface GraphicsMatchable extends DisplayUnitInterface, Cloneable
{
	public boolean getUnitMatched();

	public void setUnitMatched(boolean matched);
	
	/**
	 * Redeclared here so callers holding only the interface can clone, getting a
	 * DisplayUnitInterface back.
	 */
	public DisplayUnitInterface clone() throws CloneNotSupportedException;
}//interface
