/*
 * Declares two long build figures, build and upgrade build, for implementers.
 */
package sm;

public interface Constructable 
{
	public long getUpgradeBuild();
	public long getBuild();
}
