/*
 * Extends an id-bearing target with its star system and a flag for being a colony.
 */
package sm;

import sm.starsystem.StarSystem;

public interface TargetableWithStarSystem extends TargetableIdable
{
	public StarSystem getStarSystem();
	public boolean isColony();
}
