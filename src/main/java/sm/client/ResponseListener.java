package sm.client;

import sm.message.Response;

/**
 * Callback pair for a server request: process runs on success and rollback runs on error.
 */
public interface ResponseListener<T extends Response> {
	public void process(T response) throws Exception;  // Process the response from the server
	public void rollback(T response);  // Rollback the request due to an error
}
