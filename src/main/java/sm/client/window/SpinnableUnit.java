/*
 * Declares a getter for a spin amount and an action that spins the unit.
 */
package sm.client.window;

public interface SpinnableUnit {
    public abstract double getSpin();

    public abstract void spin();
}
