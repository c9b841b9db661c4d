/*
 * Server-side host settings, adding the database name, port and credentials that each subclass
 * must supply.
 */
package sm.host;

public abstract class Server extends Host {

	public abstract String getDBName();
	public abstract int getDatabasePort();
	public abstract String getDBUsername();
	public abstract String getDBPassword();
}
