package sm.host;

/**
 * Client that talks to the remote server in test mode
 *
 */
public class RemoteTestClient extends Client {

	@Override
	public String getHost() {
		return "game-server.example";
	}

	/**
	 * Same host as RemoteClient. Only the test-mode flag differs.
	 */
	@Override
	public boolean isTestMode() {
		return true;
	}

}
