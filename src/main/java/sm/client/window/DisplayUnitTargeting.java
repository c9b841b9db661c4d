package sm.client.window;

import java.awt.Color;

import sm.Targetable;
import sm.Targeting;

/**
 * Display unit that aims at a target; the map draws a line in the route colour from it to the
 * target while it is hovered.
 */
public interface DisplayUnitTargeting {

	Targeting getTargetingUnit();

	Targetable getTarget();

	Color getRouteColor();
}
