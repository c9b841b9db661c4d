package sm.host;

/**
 * Client that talks to the remote server
 *
 */
public class RemoteClient extends Client {

	/**
	 * Test mode stays off, inherited from Host.
	 */
	@Override
	public String getHost() {
		return "game-server.example";
	}

}
