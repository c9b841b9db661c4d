/*
 * Deletes the post set through setPost via the alliance processor. A non-null error string fails
 * the response and carries the message.
 */
package sm.message;

import sm.ActiveData;
import sm.alliance.Post;
import sm.processing.ProcessorManager;

public class RequestAlliancePostDelete extends SMRequestNoDataReturn {

	private static final long serialVersionUID = 8408186664056806090L;
	/**
	 * Stays null unless setPost is called before processing.
	 */
	private Post post;
	
	@Override
	protected void processBody(SMResponseNoDataReturn response,	ActiveData data, int processorIndex) throws Exception {
		String error = ProcessorManager.getProcessor(processorIndex).getAllianceProcessor().deletePost(post, data);
		if (error != null) {
			response.setPass(false);
			response.setMessage(error);
		}			
	}

	public void setPost(Post post) {
		this.post = post;
	}
}
