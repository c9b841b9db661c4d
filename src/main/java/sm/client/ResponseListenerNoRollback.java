/*
 * Reports each successful or failed response to the main panel, without refreshing game data after
 * a failure.
 */
package sm.client;

import sm.message.Response;

public class ResponseListenerNoRollback<T extends Response> implements ResponseListener<T> {
	@Override
	public void process(T response) throws Exception {
		ClientMainPanel.successfulResponse(response);
	}

	@Override
	public void rollback(T response) {
		ClientMainPanel.failedResponse(response);
	}
}
