/*
 * Joins the ship view with targeting and adds a text form of the targeting action.
 */
package sm;

public interface ShipInBattleInterface extends ShipInterface, Targeting
{

	public abstract String getTargetingAction();

}
