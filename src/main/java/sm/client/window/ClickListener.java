/*
 * Single-method callback for an action, run through activate.
 */
package sm.client.window;

public interface ClickListener{

    public void activate();
}
