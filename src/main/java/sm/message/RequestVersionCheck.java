/*
 * Overrides process itself. It validates the connection, then checks the version field, and any
 * exception from either step becomes a failed response carrying the exception's message.
 */
package sm.message;

import sm.processing.ProcessorManager;

public class RequestVersionCheck extends RequestFromClient {

	private static final long serialVersionUID = -3693477943756792717L;
	/**
	 * Because this is a field, its value travels with the request and is what versionCheck
	 * receives.
	 */
	private String version = "0.9.29";
	
	@Override
	public Response process(int processorIndex) throws Exception {
		SMResponseNoDataReturn response = new SMResponseNoDataReturn();
		try {
			ProcessorManager.getProcessor(processorIndex).validateConnection();
			ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().versionCheck(version);
		}
		catch (Exception e) {
			response.setPass(false);
			response.setMessage(e.getMessage());
		}
		return response;
	}

	@Override
	public boolean isWrite() {
		return false;
	}
}
