/*
 * Registers the player through the player processor, using the name, password and e-mail captured
 * at construction.
 */
package sm.message;

import sm.ActiveData;
import sm.SMException;
import sm.processing.ProcessorManager;

public class RequestPlayerRegistration extends SMRequestNoDataReturn {

	private static final long serialVersionUID = 2333200563439846232L;

	private String name;
	private char[] password;
	private String email;
	
	public RequestPlayerRegistration(String name, char[] password, String email) {
		this.name = name;
		this.password = password;
		this.email = email;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData activeData, int processorIndex) throws Exception {
		// Exception types other than SMException are not caught, and any SMException with a
		// different text is rethrown, so only that one exact text leaves the request passing.
		try {
			ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().registerPlayer(activeData.getPlayer(), name, password, email);
		} catch (SMException e) {
			// A failed registration e-mail is passed back as a message instead of an error
			if ("Email Not Send - Contact Administrator for Registration Code".equals(e.getMessage())) {
				response.setMessage(e.getMessage());
			} else {
				throw e;
			}
		}
	}

}
