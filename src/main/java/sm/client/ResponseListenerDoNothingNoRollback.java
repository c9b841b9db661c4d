/*
 * Ignores successful responses and, on failure, only reports the response to the main panel.
 */
package sm.client;

import sm.message.Response;

public class ResponseListenerDoNothingNoRollback implements ResponseListener {
	@Override
	public void process(Response response) throws Exception {
		// do nothing at all
	}

	@Override
	public void rollback(Response response) {
		ClientMainPanel.failedResponse(response);
	}
}
