// Stand-in for the game server (not part of the game): alliances, their posts and invites.
package sm.processing;

import java.util.Comparator;

import sm.ActiveData;
import sm.SMException;
import sm.alliance.Alliance;
import sm.alliance.Post;
import sm.player.Player;

/**
 * Stand-in for the game server: serves getAllianceProcessor, getDAOAlliance and
 * getDAOAllianceInvite. Players and alliances sent by the client carry only their ids.
 */
public class AllianceProcessor {

	private final ProcessorManager manager;

	AllianceProcessor(ProcessorManager manager) {
		this.manager = manager;
	}

	private World world() {
		return manager.world();
	}

	/**
	 * All alliances, scored by their members' scores, highest first. Each is a summary (name,
	 * description, score, member count); its members and posts come with getDetail.
	 */
	public void getHighScores(ActiveData ad) {
		for (Alliance alliance : world().alliances) {
			Alliance summary = new Alliance(alliance.getId());
			summary.setName(alliance.getName());
			summary.setDescription(alliance.getDescription());
			summary.setScore(alliance.getPlayers().stream().mapToLong(Player::getScore).sum());
			summary.setMemberCount(alliance.getPlayers().size());
			ad.addAlliance(summary);
		}
		ad.getAlliances().sort(Comparator.comparingLong(Alliance::getScore).reversed());
	}

	/** The invites are held on the player already. */
	public void getByPlayer(ActiveData ad, boolean flag) {
	}

	/** The player leads the new alliance: it holds the first post, with every permission. */
	public void createAlliance(Player player) throws SMException {
		if (player.getAlliance() != null) {
			throw new SMException("You are already in an alliance");
		}
		Alliance alliance = new Alliance(world().nextId());
		alliance.setName(player.getName() + "'s Alliance");
		alliance.addPlayer(player);
		Post leader = new Post();
		leader.setId(world().nextId());
		leader.setName("Leader");
		leader.setPlayer(player);
		leader.setInvitePlayer(true);
		leader.setRemovePlayer(true);
		leader.setEditDescription(true);
		leader.setGrantPermission(true);
		leader.setSendAllyMessage(true);
		alliance.addPost(leader);
		world().alliances.add(alliance);
		player.getProfileFields().setAlliance(alliance);
	}

	public void getDetail(long allianceId, ActiveData ad) throws SMException {
		ad.getAlliances().add(alliance(allianceId));
	}

	private Alliance alliance(long id) throws SMException {
		return world().alliances.stream().filter(a -> a.getId() == id).findFirst()
				.orElseThrow(() -> new SMException("Alliance not found"));
	}

	private Alliance own(ActiveData ad) throws SMException {
		if (ad.getPlayer().getAlliance() == null) {
			throw new SMException("You are not in an alliance");
		}
		return ad.getPlayer().getAlliance();
	}

	private Post post(Post sent, ActiveData ad) throws SMException {
		int index = own(ad).getPosts().indexOf(sent);
		if (index < 0) {
			throw new SMException("Post not found");
		}
		return own(ad).getPosts().get(index);
	}

	private Player player(Player sent) throws SMException {
		Player player = world().player(sent.getId());
		if (player == null) {
			throw new SMException("Player Unknown!");
		}
		return player;
	}

	public void createPost(ActiveData ad) throws SMException {
		Post post = new Post();
		post.setId(world().nextId());
		own(ad).addPost(post);
	}

	public String deletePost(Post sent, ActiveData ad) throws SMException {
		own(ad).getPosts().remove(post(sent, ad));
		return null;
	}

	public String updatePost(Post sent, ActiveData ad, boolean grantPermission) throws SMException {
		Post post = post(sent, ad);
		post.setName(sent.getName());
		post.setInvitePlayer(sent.canInvitePlayer());
		post.setRemovePlayer(sent.canRemovePlayer());
		post.setEditDescription(sent.canEditDescription());
		post.setSendAllyMessage(sent.canSendAllyMessage());
		if (grantPermission) {
			post.setGrantPermission(sent.canGrantPermission());
		}
		return null;
	}

	public String assignPost(Post sent, ActiveData ad) throws SMException {
		post(sent, ad).setPlayer(sent.getPlayer() == null ? null : player(sent.getPlayer()));
		return null;
	}

	public String acceptInvite(Alliance sent, ActiveData ad) throws SMException {
		Alliance alliance = alliance(sent.getId());
		Player player = ad.getPlayer();
		if (!player.getInvites().remove(alliance)) {
			return "No invite from this alliance";
		}
		if (player.getAlliance() != null) {
			return "You are already in an alliance";
		}
		alliance.getInvitations().remove(player);
		alliance.addPlayer(player);
		player.getProfileFields().setAlliance(alliance);
		return null;
	}

	public String invitePlayer(Player sent, ActiveData ad) throws SMException {
		Alliance alliance = own(ad);
		Player player = player(sent);
		alliance.addInvitation(player);
		player.addInvites(alliance);
		return null;
	}

	public String removeMember(Player sent, ActiveData ad) throws SMException {
		Alliance alliance = own(ad);
		Player player = player(sent);
		if (!alliance.getPlayers().remove(player)) {
			return "Not a member of your alliance";
		}
		for (Post post : alliance.getPosts()) {
			if (player.equals(post.getPlayer())) {
				post.setPlayer(null);
			}
		}
		player.getProfileFields().setAlliance(null);
		return null;
	}

	public String updateAlliance(Alliance sent, ActiveData ad) throws SMException {
		Alliance alliance = alliance(sent.getId());
		alliance.setName(sent.getName());
		alliance.setDescription(sent.getDescription());
		return null;
	}
}
