/*
 * Moveable object that can hand back the Orbit it follows.
 */
package sm;

public interface Orbitable extends Moveable {
	public Orbit getOrbit();
}
