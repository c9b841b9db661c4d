/*
 * Client-side host settings; adds nothing to Host beyond marking the side.
 */
package sm.host;

public abstract class Client extends Host {
}
