package sm.message;

import java.io.Serializable;

import sm.ActiveData;

/**
 * What the server sends back for a request: whether it passed and a message. Subclasses carry the
 * data and merge it into the client's ActiveData in process.
 */
public class Response implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean pass = true;
	private String message;

	public boolean isPass() {
		return pass;
	}

	public void setPass(boolean pass) {
		this.pass = pass;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Merges the response into the client's data; a plain response has nothing to merge.
	 */
	public void process(ActiveData data) throws Exception {
	}
}
