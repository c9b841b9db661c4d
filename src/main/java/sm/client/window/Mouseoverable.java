/*
 * Declares a pair of callbacks for a pointer entering and leaving an item.
 */
package sm.client.window;

public interface Mouseoverable {
    public abstract void mouseover();

    public abstract void unMouseover();
}
