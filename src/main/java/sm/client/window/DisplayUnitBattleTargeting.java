/*
 * Joins targeting and a battle position, and adds a string naming the targeting action.
 */
package sm.client.window;

public interface DisplayUnitBattleTargeting extends DisplayUnitTargeting, DisplayUnitBattle {

	String getTargetingAction();
	
}
