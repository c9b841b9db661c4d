/*
 * Connection target: subclasses give the host name, with test mode off and port 4440 unless
 * overridden.
 */
package sm.host;

public abstract class Host {

	public abstract String getHost();
	public boolean isTestMode() {
		return false;
	}

	public int getPort() {
		return 4440;
	}

}
