/*
 * The concrete explosion used by the view; it adds nothing to BaseExplosion.
 */
package sm.battle;

public class ViewExplosion extends BaseExplosion {

	private static final long serialVersionUID = -5303736507766787647L;
}
