/*
 * A named role in an alliance, held by one player and carrying five permission flags that all
 * start false. A new post takes the placeholder name until it is renamed through the inherited
 * setName. Equality compares ids only, so Alliance.addPost treats a post with a known id as
 * already present, whatever its holder or flags.
 */
package sm.alliance;

import sm.Unit;
import sm.player.Player;

public class Post extends Unit
{
	private static final long serialVersionUID = -1979360850504440041L;
	
	private static final String defaultName = "<New Post>";

	private boolean invitePlayer=false;
	private boolean removePlayer=false;
	private boolean editDescription=false;
	private boolean grantPermission=false;
	private boolean allyMessage=false;
	/**
	 * The holder that Alliance.getPost matches against; null until setPlayer is called.
	 */
	private Player player;

	public Post()
	{
		setName(defaultName);
	}

	public Player getPlayer()
	{
		return player;
	}
	public void setPlayer(Player player)
	{
		this.player = player;
	}
	
	public boolean canInvitePlayer()
	{
		return invitePlayer;
	}

	public void setInvitePlayer(boolean invitePlayer)
	{
		this.invitePlayer = invitePlayer;
	}

	public boolean canRemovePlayer()
	{
		return removePlayer;
	}

	public void setRemovePlayer(boolean removePlayer)
	{
		this.removePlayer = removePlayer;
	}

	public boolean canEditDescription()
	{
		return editDescription;
	}

	public void setEditDescription(boolean editDescription)
	{
		this.editDescription = editDescription;
	}

	public boolean canGrantPermission()
	{
		return grantPermission;
	}

	public void setGrantPermission(boolean grantPermission)
	{
		this.grantPermission = grantPermission;
	}

	public boolean canSendAllyMessage()
	{
		return allyMessage;
	}

	public void setSendAllyMessage(boolean allyMessage)
	{
		this.allyMessage = allyMessage;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(!(obj instanceof Post))
		{
			return false;
		}
		// Holder and permission flags play no part here; only the ids are compared.
		if(((Unit)obj).getId()==getId())
			return true;
		
		return false;
	}


}
