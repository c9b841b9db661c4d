/*
 * Updates the post set through setPost, calling updatePost with true. A non-null error string
 * fails the response and carries the message.
 */
package sm.message;

import sm.ActiveData;
import sm.alliance.Post;
import sm.processing.ProcessorManager;

public class RequestAllianceUpdateGrantPermission extends SMRequestNoDataReturn {

	private static final long serialVersionUID = -1696635101251838641L;
	private Post post;

	@Override
	protected void processBody(SMResponseNoDataReturn response,	ActiveData data, int processorIndex) throws Exception {
		// The true flag is the only difference from RequestAlliancePostUpdate, which passes false.
		String error = ProcessorManager.getProcessor(processorIndex).getAllianceProcessor().updatePost(post, data, true);
		if (error != null) {
			response.setPass(false);
			response.setMessage(error);
		}
	}

	public void setPost(Post post) {
		this.post = post;
	}
}
