/*
 * Updates the post set through setPost, calling updatePost with false. A non-null error string
 * fails the response and carries the message.
 */
package sm.message;

import sm.ActiveData;
import sm.alliance.Post;
import sm.processing.ProcessorManager;

public class RequestAlliancePostUpdate extends SMRequestNoDataReturn {

	private static final long serialVersionUID = -1506871024241067228L;
	private Post post;

	@Override
	protected void processBody(SMResponseNoDataReturn response,	ActiveData data, int processorIndex) throws Exception {
		// The false flag is the only difference from the grant-permission request, which passes
		// true.
		String error = ProcessorManager.getProcessor(processorIndex).getAllianceProcessor().updatePost(post, data, false);
		if (error != null) {
			response.setPass(false);
			response.setMessage(error);
		}
	}

	public void setPost(Post post) {
		this.post = post;
	}
}
