/*
 * Joins naming and id access with a second equality check, equals2, alongside the usual equals.
 */
package sm;

public interface TitleMessageable extends Nameable, IDable
{

	public abstract boolean equals2(Object object);

}
