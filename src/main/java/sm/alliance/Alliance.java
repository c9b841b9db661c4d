/*
 * Holds an alliance's members, posts, pending invitations, score, description and portrait, with
 * identity taken from the inherited id. The list getters hand back the live lists, so a caller
 * that changes them changes the alliance. The add methods skip an entry the list already contains
 * by equals. getPost finds a player's post or falls back to the shared pleb post, and
 * getMemberCount prefers the loaded member list over the stored count.
 */
package sm.alliance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

import sm.Unit;
import sm.player.Player;

public class Alliance extends Unit
{
	private static final long serialVersionUID = 5344864196251608358L;
	
	/**
	 * One shared default post, returned by getPost for every player without a post of their own,
	 * so any change to its flags applies to all of them.
	 */
	public static final Post pleb = new Post();

	private List<Player> players = new ArrayList<Player>();
	private List<Post> posts = new ArrayList<Post>();
	private List<Player> invitations = new ArrayList<Player>();
	/**
	 * Read by getMemberCount only while players is empty.
	 */
	private int memberCount;
	private long score;
	private String description;
	
	private ImageIcon portrait;
	private boolean newPortrait = false;


	public Alliance()
	{

	}

	public Alliance(long allianceId)
	{
		setId(allianceId);
	}
	
	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public long getScore()
	{
		return score;
	}

	public void setScore(long score)
	{
		this.score = score;
	}

	public List<Player> getPlayers()
	{
		return players;
	}

	public void addPlayer(Player player)
	{
		if(!players.contains(player))
			players.add(player);
	}

	public List<Post> getPosts()
	{
		return posts;
	}

	public void addPost(Post post)
	{
		if(!posts.contains(post))
		{
			posts.add(post);
		}
	}

	public List<Player> getInvitations()
	{
		return invitations;
	}

	public void addInvitation(Player player)
	{
		if(!invitations.contains(player))
			invitations.add(player);
	}
	
	public boolean hasNewPortrait()
	{
		return newPortrait;
	}

	public void setNewPortrait(boolean newPortrait)
	{
		this.newPortrait = newPortrait;
	}

	public ImageIcon getPortrait()
	{
		return portrait;
	}

	public void setPortrait(ImageIcon image)
	{
		this.portrait = image;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(!(obj instanceof Alliance))
		{
			return false;
		}
		// Equality rests only on the id, so two alliances with the same id but different members
		// compare equal.
		if(((Unit)obj).getId()==getId())
			return true;
		
		return false;
	}

	public int getMemberCount()
	{
		// Example: with no players loaded and memberCount 12 this returns 12; with 3 players
		// loaded it returns 3, whatever memberCount holds.
		return players.isEmpty() ? memberCount : players.size();
	}

	public void setMemberCount(int memberCount)
	{
		this.memberCount = memberCount;
	}

	public Post getPost(Player player)
	{
		// Calls equals on the argument, so a null player throws NullPointerException once posts is
		// non-empty; if two posts hold the same player, the first in list order wins.
		for(Post p : posts)
		{
			if(player.equals(p.getPlayer()))
				return p;
		}
		return pleb;
	}



}
