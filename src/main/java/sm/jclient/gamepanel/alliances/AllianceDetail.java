/*
 * An alliance screen with a table of posts and a table of members and invitations. It also has a
 * name field and post-permission controls, which only members whose post can grant permissions
 * see. setAlliance stores the alliance, rebuilds the layout and refills both tables. Actions send
 * requests through sendRequestNoWait. Their ResponseListener edits the tables only once process is
 * called, and rollback reports the failure. Assigning or freeing a post changes the Post object
 * before the request is sent, and rollback puts the old player back.
 */
package sm.jclient.gamepanel.alliances;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.table.DefaultTableModel;

import sm.Game;
import sm.alliance.Alliance;
import sm.alliance.Post;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ResponseListener;
import sm.client.SMClient;
import sm.jclient.ImageComponent;
import sm.jclient.SMPanelListener;
import sm.jclient.ScrollPane;
import sm.jclient.TextField;
import sm.message.RequestAlliancePlayerRemove;
import sm.message.RequestAlliancePostAssignment;
import sm.message.RequestAlliancePostCreate;
import sm.message.RequestAlliancePostDelete;
import sm.message.Response;
import sm.message.SMRequest;
import sm.player.Player;

public class AllianceDetail extends SMPanelListener
{
	private static final long serialVersionUID = 1L;

	// alliance details
	private Alliance alliance;
	private TextField name = new TextField();
	/**
	 * Name as loaded by setInfo; getNewName compares against it to report only a changed name.
	 */
	private String nameOld;
	private PostPermissions postPermissions;
	
	/**
	 * Rows hold portrait image, Player (or a String for the header and placeholder rows) and
	 * formatted score.
	 */
	private AllianceMemberTableModel			allianceMemberTableModel;
	private AllianceMemberTable					allianceMemberTable;

	/**
	 * Rows hold portrait image, Player (a placeholder new Player() when the post is vacant) and
	 * the Post.
	 */
	private AlliancePositionTableModel		alliancePositionTableModel;
	private AlliancePositionTable				alliancePositionTable;
	
	public AllianceDetail()
	{
		super();
		setupInitial();
	}
	
	public void setupInitial()
	{
		setLayout(new GridBagLayout());
		
		postPermissions = new PostPermissions();
		
		// members table
		allianceMemberTableModel = new AllianceMemberTableModel();
		allianceMemberTable = new AllianceMemberTable(allianceMemberTableModel);
		// A blank placeholder row is shown until setInfo clears the table and fills it from an
		// alliance.
		allianceMemberTableModel.addRow(new Object[]{null,"",""});
		allianceMemberTable.addMouseListener(new MouseListener() {
			public void mousePressed(MouseEvent evt){}
			public void mouseExited(MouseEvent evt){}
			public void mouseEntered(MouseEvent evt){}
			public void mouseReleased(MouseEvent evt){}
			public void mouseClicked(MouseEvent evt)
			{
				if (evt.getClickCount() == 2)
				{
					SMClient.soundPlayer.playSound("sounds/click.wav", 1f);
					viewPlayer(getMember());
				}
			}
		});
		
		// position table
		alliancePositionTableModel = new AlliancePositionTableModel();
		alliancePositionTable = new AlliancePositionTable(alliancePositionTableModel);
		alliancePositionTableModel.addRow(new Object[]{null,"",""});
		alliancePositionTable.addMouseListener(new MouseListener() {
			public void mousePressed(MouseEvent evt){}
			public void mouseExited(MouseEvent evt){}
			public void mouseEntered(MouseEvent evt){}
			public void mouseReleased(MouseEvent evt){}
			public void mouseClicked(MouseEvent evt)
			{
				if(evt.getClickCount()==1)
				{
					// updateCheck on the permissions panel runs before setInfo switches it to the
					// newly selected post.
					postPermissions.updateCheck();
					postPermissions.setInfo(getPost());
								
				}
				else if (evt.getClickCount() == 2)
				{
					Player player = (Player)alliancePositionTable.getValueAt(alliancePositionTable.getSelectedRow(), AlliancePositionTableModel.playerColumn);
					// Only players with an id above zero open the player view, so double-clicking
					// a vacant post does nothing.
					if (player.getId() > 0)
					{
						SMClient.soundPlayer.playSound("sounds/click.wav", 1f);
						viewPlayer(player);
					}
				}
			}
		});
	}

	public void setupLayout()
	{
		// The layout is rebuilt from scratch for each alliance because which rows appear depends
		// on the viewer's rights in that alliance.
		removeAll();
		
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = java.awt.GridBagConstraints.PAGE_START;
		c.insets = ClientReferenceData.INSET4;
		c.fill = GridBagConstraints.BOTH;

		// Table
		c.gridx = 0;
		c.weightx = 1;
		c.weighty = 0.3;
		c.gridy = 1;
		add(new ScrollPane(alliancePositionTable), c);
		
		// members of this alliance who can grant permissions can edit the name and post permissions
		if(alliance.equals(ClientMainPanel.getPlayer().getAlliance())&& ClientMainPanel.getPlayer().getAlliancePost().canGrantPermission())
		{
			// alliance name
			c.gridy = 0;
			c.weighty = 0.01;
			add(name, c);
			
			c.gridy = 2;
			c.weighty = 0.01;
			add(postPermissions,c);
		}
		// table of members 
		c.gridy++;
		c.weighty = 0.7;
		add(new ScrollPane(allianceMemberTable),c);
	}
	
	private void viewPlayer(Player player)
	{
		ClientMainPanel.getPlayerGamePanel().setPlayer(player);
		ClientMainPanel.setGamePanel(ClientMainPanel.getPlayerGamePanel());
	}
	
	public Post getPost()
	{
		if (alliancePositionTable.getSelectedRow() >= 0)
		{
			// Returns the Post object held in the row, so changing it also changes the alliance's
			// own Post.
			return (Post)alliancePositionTable.getValueAt(alliancePositionTable.getSelectedRow(), AlliancePositionTableModel.postColumn);
		}
		else
		{
			return null;
		}
	}
	
	private Player getMember()
	{
		if (allianceMemberTable.getSelectedRow() >= 0)
		{
			// make sure it is a member and not an invitation
			Object obj = allianceMemberTable.getValueAt(allianceMemberTable.getSelectedRow(), AllianceMemberTableModel.objectColumn);
			// The "INVITATIONS" header and the placeholder rows hold Strings in column 1 and give
			// null here. Invited players' rows hold Players that are not in the alliance's players.
			if (obj instanceof Player && alliance.getPlayers().contains(obj))
			{
				return (Player)obj;
			}
			else
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}
	
	public String getNewName()
	{
		if (!name.getText().equals(nameOld))
		{
			return name.getText();
		}
		else
		{
			return null;
		}
	}
	
	public void removePlayer()
	{
		final Player member = getMember();
		if(member == null)
		{
			ClientMainPanel.showWarningMessage("Select a member");
			return;
		}
		
		RequestAlliancePlayerRemove request = new RequestAlliancePlayerRemove();
		ClientMainPanel.initialiseSMRequest(request);
		// Only the id is sent, wrapped in a new Player built from member.getId().
		request.setPlayer(new Player(member.getId(), false));
		
		ResponseListener responseListener = new ResponseListener()
		{
			public void process(Response response)
			{
				// remove from players table
				int row = rowOf(allianceMemberTableModel, AllianceMemberTableModel.objectColumn, member);
				if (row >= 0)
					allianceMemberTableModel.removeRow(row);
				// remove from positions table
				for (row=0;row<alliancePositionTable.getRowCount();row++)
					if (alliancePositionTable.getValueAt(row, AlliancePositionTableModel.playerColumn).equals(member))
					{
						alliancePositionTableModel.removeRow(row);
						break;
					}
			}
			public void rollback(Response response){ClientMainPanel.failedResponse(response, "Remove member failed");}
		};
		ClientMainPanel.connectionManager.sendRequestNoWait(request, responseListener);
	}

	public void createPost()
	{
		final SMRequest request = ClientMainPanel.initialiseSMRequest(new RequestAlliancePostCreate());
		ResponseListener responseListener = new ResponseListener()
		{
			public void process(Response response)
			{
				// Takes the last post in the alliance's list as the new one, so that list must
				// already end with the new post when process runs. The post is shown as vacant
				// with a placeholder player.
				Post post = alliance.getPosts().get(alliance.getPosts().size()-1);
				alliancePositionTableModel.addRow(new Object[]{null, new Player(), post });
			}
			public void rollback(Response response){ClientMainPanel.failedResponse(response, "Update position failed");}
		};
		ClientMainPanel.connectionManager.sendRequestNoWait(request, responseListener);
	}
	
	public void assignMemberToPost()
	{
		final Post post = getPost();
		final Player member = getMember();
		
		if (post == null)
		{
			ClientMainPanel.showWarningMessage("Select a post");
		}
		else if (post.getPlayer() != null)
		{
			ClientMainPanel.showWarningMessage("Select a vacant post");
		}
		else if (member == null)
		{
			ClientMainPanel.showWarningMessage("Select a member");
		}
		else if (member.getAlliancePost() != Alliance.pleb)
		{
			ClientMainPanel.showWarningMessage("Select a member without a post already");
		}
		else
		{
			post.setPlayer(member);
			// The player is set on the post before sending, and null is passed as the previous
			// player, so rollback leaves the post vacant again.
			updatePostAssignment(post, null);
		}
	}

	public void removePost()
	{
		final Post post = getPost();
		if (post == null)
		{
			ClientMainPanel.showWarningMessage("Select a post");
		}
		else if (post.getPlayer() == null)
		{
			// A vacant post is deleted outright. An occupied post is only emptied, so it takes two
			// calls to free a post and then delete it.
			deletePost(post);
		}
		else
		{
			// simply remove from the post
			final Player oldPlayer = post.getPlayer();
			post.setPlayer(null);
			updatePostAssignment(post, oldPlayer);
		}
	}
	
	private void updatePostAssignment(final Post post, final Player oldPlayer)
	{
		// this request updates a post in Alliance
		RequestAlliancePostAssignment request = new RequestAlliancePostAssignment();
		ClientMainPanel.initialiseSMRequest(request);
		
		// create the object that needs to be updated
		request.setPost(post);
		
		ResponseListener responseListener = new ResponseListener()
		{
			public void process(Response response)
			{
				// refresh the row in the positions table
				int row = rowOf(alliancePositionTableModel, AlliancePositionTableModel.postColumn, post);
				if (row >= 0)
				{
					alliancePositionTableModel.removeRow(row);
					// The row is replaced in place so that the post keeps its position while its
					// player and portrait are rebuilt from the updated Post.
					alliancePositionTableModel.insertRow(row, positionTableObject(post));
				}
			}
			public void rollback(Response response)
			{
				ClientMainPanel.failedResponse(response, "Update position failed");
				post.setPlayer(oldPlayer);
			}
		};
		ClientMainPanel.connectionManager.sendRequestNoWait(request, responseListener);
	}
	
	/**
	 * The first row whose column holds the value, or -1. Rows are found by what they hold, since
	 * the selection may have changed before a response arrives.
	 */
	private static int rowOf(DefaultTableModel model, int column, Object value)
	{
		// value must not be null, because equals is called on it.
		for (int row=0;row<model.getRowCount();row++)
			if (value.equals(model.getValueAt(row, column)))
				return row;
		return -1;
	}

	private void deletePost(final Post post)
	{
		// this request deletes a post in Alliance
		RequestAlliancePostDelete request = new RequestAlliancePostDelete();
		ClientMainPanel.initialiseSMRequest(request);
		
		// set the post that needs to be deleted
		request.setPost(post);
		
		ResponseListener responseListener = new ResponseListener()
		{
			public void process(Response response)
			{
				// remove from positions table
				alliance.getPosts().remove(post);
				int row = rowOf(alliancePositionTableModel, AlliancePositionTableModel.postColumn, post);
				if (row >= 0)
					alliancePositionTableModel.removeRow(row);
			}
			public void rollback(Response response){ClientMainPanel.failedResponse(response, "Delete position failed");}
		};
		ClientMainPanel.connectionManager.sendRequestNoWait(request, responseListener);
	}
	
	public Alliance getAlliance()
	{
		return alliance;
	}

	public void setAlliance(Alliance alliance)
	{
		this.alliance = alliance;
		// The layout must be built before setInfo, because setupLayout reads this alliance to
		// decide which rows to show.
		setupLayout();
		setInfo();
	}
	
	private void setInfo()
	{
		// alliance name
		nameOld = alliance.getName();
		name.setText(nameOld);
		
		// members
		while (allianceMemberTableModel.getRowCount() > 0)
		allianceMemberTableModel.removeRow(0);
		for(Player player : alliance.getPlayers())
		{
			ImageComponent imagePortrait = new ImageComponent();
			ClientMainPanel.setPortrait(imagePortrait, player);
			allianceMemberTableModel.addRow(new Object[]{imagePortrait.getImage(), player, Game.DEFAULT_FORMAT.format(player.getScore())});
		}
		// The "INVITATIONS" header row is added only when invitations exist. Rows after it hold
		// invited players, which getMember refuses to return.
		if (!alliance.getInvitations().isEmpty()) allianceMemberTableModel.addRow(new Object[]{null, "INVITATIONS", ""});
		for(Player player : alliance.getInvitations())
		{
			ImageComponent imagePortrait = new ImageComponent();
			ClientMainPanel.setPortrait(imagePortrait, player);
			allianceMemberTableModel.addRow(new Object[]{imagePortrait.getImage(), player, Game.DEFAULT_FORMAT.format(player.getScore())});
		}

		// positions
		while (alliancePositionTableModel.getRowCount() > 0) alliancePositionTableModel.removeRow(0);
		for(Post post : alliance.getPosts()) alliancePositionTableModel.addRow(positionTableObject(post));
	}
	
	private Object[] positionTableObject(final Post post)
	{
		// dummy member and picture for null players
		Player player;
		ImageComponent imagePortrait = new ImageComponent();
		// A vacant post gets a fresh Player and an ImageComponent with no portrait set, so each of
		// its cells holds an object.
		if (post.getPlayer() != null)
		{
			player = post.getPlayer();
			ClientMainPanel.setPortrait(imagePortrait, post.getPlayer());
		}
		else
		{
			player = new Player();
		}
		return new Object[]{imagePortrait.getImage(), player, post};
	}
	/**
	 * Passes straight through to the permissions panel, so outside callers can trigger the same
	 * update the single-click handler does.
	 */
	public void updateCheck()
	{
		postPermissions.updateCheck();
	}
}
