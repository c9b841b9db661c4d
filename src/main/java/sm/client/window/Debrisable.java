/*
 * Declares no methods, so it serves only as a type marker.
 */
package sm.client.window;

public interface Debrisable {
}
