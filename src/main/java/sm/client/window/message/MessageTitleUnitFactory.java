/*
 * Chooses which title message, if any, a game object should produce for the active data. Fleets in
 * the active star system yield buy-ships or orders prompts, and locations with an acknowledge unit
 * yield a detection notice. Battles and displayed missions get their own display types. Colonies,
 * null and every other case yield null.
 */
package sm.client.window.message;

import sm.ActiveData;
import sm.Colony;
import sm.TargetableWithStarSystem;
import sm.TitleMessageable;
import sm.battle.ViewBattle;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.location.Location;
import sm.mission.Mission;

public class MessageTitleUnitFactory {

	public MessageTitleUnit generateMessageTitleUnit(ActiveData data, TitleMessageable unit, MessageUnitListener listener) {
		if (unit == null) {
			return null;
		} else if (unit instanceof Fleet) {
			Fleet fleet = (Fleet)unit;
			if (!(fleet.getStarSystem().equals(data.getStarSystem()))) {
				//Fleet that is not in active star system generates no messages.  Do nothing.
				return null;
			} else {
				//Determine the message text, based on the type of message.
				String s = "";
				// The buy-ships suggestion is checked first, so it takes precedence over the
				// empty-fleet and needs-orders cases.
				if (fleet.getSuggestion() == AssignmentType.BUY_SHIPS) {
					// A fleet with no role gets text ending in "effectiveness".
					s = "Dock '" + fleet.getName() + "' and buy ships to improve " + (fleet.getRole() != null? fleet.getRole().getPresentParticiple() : "effectiveness");
					return new MessageTitleWithHighlightDefault(listener, fleet, MessageTitleType.BUY_SHIPS, fleet, s);
				} else if (fleet.isEmpty()) {
					s = "Fleet '" + fleet.getName() + "' has no ships";
					return new MessageTitleWithHighlightDefault(listener, fleet, MessageTitleType.FLEET_ORDERS, fleet, s);
				} else if ((fleet.getAssignments().isEmpty())
						&& (fleet.getControlLocation() == null) &&
						((fleet.getDocked() == false)
								|| ((fleet.getDocked() == true) && (fleet.getOrigin().isSurveyed(fleet.getPlayer()))))) {
					// Reached only with no assignments and no control location, and for a docked
					// fleet only when its origin is surveyed by its own player.
					s = "Fleet '" + fleet.getName() + "' needs orders";
					return new MessageTitleWithHighlightDefault(listener, fleet, MessageTitleType.FLEET_ORDERS, fleet, s);
				}
			}
		} else if (unit instanceof Location) {
        	Location loc = (Location)unit;
        	// The acknowledge unit, not the location, becomes the message identity, while the
        	// location is the highlight unit.
        	TitleMessageable ackUnit = data.getPlayer().getAcknowledgeUnit(loc);
        	if (ackUnit != null) {
        		String s = loc.getName() + " detected";
        		return new MessageTitleWithHighlightDefault(listener, ackUnit, MessageTitleType.NEW_LOCATION, loc, s);
        	}
        } else if (unit instanceof Colony) {
        	//Colonies generate no title messages.
        } else if (unit instanceof ViewBattle) {
        	return new ViewBattleTitleDisplay((ViewBattle)unit, listener);
		} else if (unit instanceof Mission) {
			if (((Mission)unit).isDisplayed()) {
				Mission mission = (Mission)unit;
				// The mission's target is looked up from the active data and passed to the
				// display.
				TargetableWithStarSystem target = data.getTarget(mission);
				return new MissionTitleDisplay(mission, listener, target);
			}
		}
		//Messages can be returned in most cases well before this point, but if not, return null.
		return null;
	}
	
	
}
