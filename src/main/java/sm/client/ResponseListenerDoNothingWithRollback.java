package sm.client;

import sm.message.Response;

/**
 * Ignores successful responses. On failure it reports the response and reloads the current game
 * panel's data.
 */
public class ResponseListenerDoNothingWithRollback implements ResponseListener {
	@Override
	public void process(Response response) {
		// do nothing on success
	}

	@Override
	public void rollback(Response response) {
		ClientMainPanel.failedResponse(response);
		ClientMainPanel.getCurrentGamePanel().startDataRefresh();  // Refresh the data from the server
	}
}
