package sm.host;

/**
 * For running client app on your local machine
 *
 */
public class LocalTestClient extends Client {

	@Override
	public String getHost() {
		return "localhost";
	}

	/**
	 * Local runs are always in test mode.
	 */
	@Override
	public boolean isTestMode() {
		return true;
	}

}
