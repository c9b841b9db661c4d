/*
 * Joins a target with an id and adds an integer target type.
 */
package sm;

public interface TargetableIdable extends Targetable, IDable
{

	public abstract int getTargetType();
}
