/*
 * Reports responses to the main panel like the no-rollback listener, but after a failure it also
 * restarts a data refresh on the current game panel.
 */
package sm.client;

import sm.message.Response;

public class ResponseListenerWithRollback<T extends Response> implements ResponseListener<T> {
	@Override
	public void process(T response) throws Exception {
		ClientMainPanel.successfulResponse(response);
	}

	@Override
	public void rollback(T response) {
		ClientMainPanel.failedResponse(response);
		ClientMainPanel.getCurrentGamePanel().startDataRefresh();  // Refresh the data from the server
	}
}
