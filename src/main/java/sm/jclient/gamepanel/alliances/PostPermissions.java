/*
 * Shows one alliance post's title and five permission check boxes, and pushes each edit to the
 * server without waiting for the reply. setInfo loads a Post into the widgets and remembers its
 * title. Each check box listener writes its new state into that Post, folds in any renamed title
 * through nameCheck, then sends the whole Post asynchronously. If the server refuses, the rollback
 * handler flips the box back and restores the Post flag. updateCheck sends only a pending rename,
 * so a title edit that no check box click carried can still be flushed.
 */
package sm.jclient.gamepanel.alliances;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.alliance.Post;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ResponseListener;
import sm.jclient.CheckBox;
import sm.jclient.Label;
import sm.jclient.TextField;
import sm.jclient.TitledPanel;
import sm.message.RequestAlliancePostUpdate;
import sm.message.RequestAllianceUpdateGrantPermission;
import sm.message.Response;

public class PostPermissions extends TitledPanel
{
	private static final long serialVersionUID = 1L;
	private TextField title = new TextField();
	private CheckBox grantPermission = new CheckBox();
	private CheckBox removePlayer = new CheckBox();
	private CheckBox editDescription = new CheckBox();
	private CheckBox invitePlayer = new CheckBox();
	private CheckBox sendAllyMessage = new CheckBox();
	
	/**
	 * Title as loaded by setInfo or last copied into post by nameCheck, never null. nameCheck compares the text field against it to
	 * decide whether the post was renamed.
	 */
	private String oldTitle;
	/**
	 * The Post being edited, written in place by every listener; null until setInfo is first
	 * called.
	 */
	private Post post;
	public PostPermissions()
	{
		super("Permissions");
		setupPrivateLayout();
	}
	
	/**
	 * Row 0 holds the title, which spans five columns. Rows 1 and 2 pair each label with its check
	 * box in alternating columns: three pairs on row 1, two on row 2.
	 */
	private void setupPrivateLayout()
	{
		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		// One constraint object is reused, so each add depends on the gridx, gridy and gridwidth
		// left by the step before it. gridwidth goes back to 1 after the title.
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = ClientReferenceData.INSET4;
		add(new Label("Position"), c);
		c.gridwidth = 5;
		c.gridx = 1;
		add(title, c);
		c.gridwidth = 1;
		c.gridy = 1;
		c.gridx = 0;
		add(new Label("Grant Privilege"), c);
		c.gridx = 1;
		add(grantPermission, c);
		c.gridx = 2;
		add(new Label("Remove Member"), c);
		c.gridx = 3;
		add(removePlayer, c);
		c.gridx = 4;
		add(new Label("Edit Description"), c);
		c.gridx = 5;
		add(editDescription, c);
		c.gridy = 2;
		c.gridx = 0;
		add(new Label("Invite Player"), c);
		c.gridx = 1;
		add(invitePlayer, c);
		c.gridx = 2;
		add(new Label("Send Ally Message"), c);
		c.gridx = 3;
		add(sendAllyMessage, c);
		
		editDescription.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				// The Post is updated before the request is built, so the request carries the new
				// flag. nameCheck runs next, so any unsent title edit rides along in the same
				// request.
				post.setEditDescription(editDescription.isSelected());
				nameCheck();
				RequestAlliancePostUpdate request = new RequestAlliancePostUpdate();
				ClientMainPanel.initialiseSMRequest(request);
				request.setPost(post);
				ResponseListener responseListener = new ResponseListener()
				{
					public void process(Response response)
					{
					}
					public void rollback(Response response)
					{
						ClientMainPanel.failedResponse(response, "Update position failed");
						// Flipping the box undoes the user's click, and the Post is then set from
						// the box, so both end on the previous value.
						editDescription.setSelected(!editDescription.isSelected());
						post.setEditDescription(editDescription.isSelected());
					}
				};
				// sendRequestNoWait returns without waiting for a reply. process does nothing
				// because the local state already holds the new value; only rollback acts.
				ClientMainPanel.connectionManager.sendRequestNoWait(request, responseListener);
			}
		});
		
		grantPermission.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				post.setGrantPermission(grantPermission.isSelected());
				nameCheck();
				// Granting permission uses its own request type, while the other four boxes all
				// send RequestAlliancePostUpdate.
				RequestAllianceUpdateGrantPermission request = new RequestAllianceUpdateGrantPermission();
				ClientMainPanel.initialiseSMRequest(request);
				request.setPost(post);
				ResponseListener responseListener = new ResponseListener()
				{
					public void process(Response response)
					{
					}
					public void rollback(Response response)
					{
						ClientMainPanel.failedResponse(response, "Update position failed");
						grantPermission.setSelected(!grantPermission.isSelected());
						post.setGrantPermission(grantPermission.isSelected());
					}
				};
				ClientMainPanel.connectionManager.sendRequestNoWait(request, responseListener);
			}
		});
		
		invitePlayer.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				post.setInvitePlayer(invitePlayer.isSelected());
				nameCheck();
				RequestAlliancePostUpdate request = new RequestAlliancePostUpdate();
				ClientMainPanel.initialiseSMRequest(request);
				request.setPost(post);
				ResponseListener responseListener = new ResponseListener()
				{
					public void process(Response response)
					{
					}
					public void rollback(Response response)
					{
						ClientMainPanel.failedResponse(response, "Update position failed");
						invitePlayer.setSelected(!invitePlayer.isSelected());
						post.setInvitePlayer(invitePlayer.isSelected());
					}
				};
				ClientMainPanel.connectionManager.sendRequestNoWait(request, responseListener);
			}
		});
		
		removePlayer.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				post.setRemovePlayer(removePlayer.isSelected());
				nameCheck();
				RequestAlliancePostUpdate request = new RequestAlliancePostUpdate();
				ClientMainPanel.initialiseSMRequest(request);
				request.setPost(post);
				ResponseListener responseListener = new ResponseListener()
				{
					public void process(Response response)
					{
					}
					public void rollback(Response response)
					{
						ClientMainPanel.failedResponse(response, "Update position failed");
						removePlayer.setSelected(!removePlayer.isSelected());
						post.setRemovePlayer(removePlayer.isSelected());
					}
				};
				ClientMainPanel.connectionManager.sendRequestNoWait(request, responseListener);
			}
		});

		sendAllyMessage.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				post.setSendAllyMessage(sendAllyMessage.isSelected());
				nameCheck();
				RequestAlliancePostUpdate request = new RequestAlliancePostUpdate();
				ClientMainPanel.initialiseSMRequest(request);
				request.setPost(post);
				ResponseListener responseListener = new ResponseListener()
				{
					public void process(Response response)
					{
					}
					public void rollback(Response response)
					{
						ClientMainPanel.failedResponse(response, "Update position failed");
						sendAllyMessage.setSelected(!sendAllyMessage.isSelected());
						post.setSendAllyMessage(sendAllyMessage.isSelected());
					}
				};
				ClientMainPanel.connectionManager.sendRequestNoWait(request, responseListener);
			}
		});
	}
	
	public void setInfo(Post post)
	{
		// Loading replaces the Post that the listeners write to. A null name is shown as an empty
		// title, so nameCheck never compares against null.
		this.post = post;
		oldTitle = post.getName();
		if (oldTitle == null)
			oldTitle = "";
		title.setText(oldTitle);
		grantPermission.setSelected(post.canGrantPermission());
		removePlayer.setSelected(post.canRemovePlayer());
		editDescription.setSelected(post.canEditDescription());
		invitePlayer.setSelected(post.canInvitePlayer());
		sendAllyMessage.setSelected(post.canSendAllyMessage());
		repaint();
	}
	
	/**
	 * Copies the edited title into post only when it differs from oldTitle. Returns true
	 * in that case, and false when post is null or the title is unchanged.
	 */
	private boolean nameCheck()
	{
		if (post != null && !title.getText().equals(oldTitle))
		{
			post.setName(title.getText());
			// Updating oldTitle means a rename is sent only once; later clicks compare against the
			// new name.
			oldTitle = title.getText();
			return true;
		}
		return false;
	}
	
	/**
	 * Sends the Post only when nameCheck finds the title changed, for example after the user
	 * renamed the post without touching a box. Its rollback only reports the failure and leaves
	 * the local name as edited.
	 */
	public void updateCheck()
	{
		if (nameCheck())
		{
			RequestAlliancePostUpdate request = new RequestAlliancePostUpdate();
			ClientMainPanel.initialiseSMRequest(request);
			request.setPost(post);
			ResponseListener responseListener = new ResponseListener()
			{
				public void process(Response response)
				{
				}
				public void rollback(Response response)
				{
					ClientMainPanel.failedResponse(response, "Update position failed");
				}
			};
			ClientMainPanel.connectionManager.sendRequestNoWait(request, responseListener);
		}
	}
}
