/*
 * Returns the newest post of the player's alliance and appends it to the local alliance's posts on
 * receipt.
 */
package sm.message;

import sm.ActiveData;
import sm.alliance.Post;

public class ResponseAlliancePostCreate extends SMResponse {
	
	private static final long serialVersionUID = -2758742078792552027L;
	private Post newPost;

	public ResponseAlliancePostCreate() {
		
	}

	@Override
	public void buildData(ActiveData data, int processorIndex) {
		// The newest post is taken to be the last entry of the post list.
		newPost = data.getPlayer().getAlliance().getPosts().get(data.getPlayer().getAlliance().getPosts().size() - 1);
	}

	@Override
	public void process(ActiveData data) {
		data.getPlayer().getAlliance().getPosts().add(newPost);
	}
}
