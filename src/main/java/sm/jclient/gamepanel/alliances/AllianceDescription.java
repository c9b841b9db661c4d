/*
 * A titled panel that shows an alliance's picture above its description and records the
 * description it was given. Callers pass an alliance to setInfo, which sets the title and text and
 * decides whether the text is editable. Later, getNewDescription reports the text only if it was
 * changed.
 */
package sm.jclient.gamepanel.alliances;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import sm.alliance.Alliance;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.jclient.ImageComponent;
import sm.jclient.MultiLineTextField;
import sm.jclient.TitledPanel;

public class AllianceDescription extends TitledPanel
{
	private static final long serialVersionUID = 1L;

	private ImageComponent lblPicture = new ImageComponent();
	private MultiLineTextField description = new MultiLineTextField();
	
	/**
	 * Baseline text from the last setInfo, never null after that call. getNewDescription needs
	 * setInfo to have run first.
	 */
	private String descriptionOld;
	
	/**
	 * Fixed at construction; when false the description can never be edited, whatever alliance or
	 * post is shown.
	 */
	private boolean updatable;
	
	public AllianceDescription(boolean updatable)
	{
		super();
		setTitle("[No Alliance Selected]");
		setupLayout();
		this.updatable = updatable;
	}

	public void setupLayout()
	{
		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();

		c.anchor = java.awt.GridBagConstraints.CENTER;
		c.insets = ClientReferenceData.INSET4;
		c.fill   = java.awt.GridBagConstraints.BOTH;
		c.weightx = 1;
		c.weighty = 0.3;
		add(lblPicture,c);

		c.gridy = 1;
		// The picture and the text share extra height 30:70, since both rows fill BOTH ways.
		c.weighty = 0.7;
		add(description, c);
	}
	
	public void setInfo(Alliance alliance)
	{
		descriptionOld = alliance.getDescription();
		// A null description is stored as an empty string so that the text field and the
		// comparison in getNewDescription work on a non-null value.
		if (descriptionOld == null) descriptionOld = "";
		description.setText(descriptionOld);
		setTitle(alliance.getName());
		
		// enable edit rights
		if (this.updatable && alliance.equals(ClientMainPanel.getPlayer().getAlliance()))
		{
			if (ClientMainPanel.getPlayer().getAlliancePost().canEditDescription())
			{
				description.setEditable(true);
			}
			else
			{
				description.setEditable(false);
			}
		}
		else
		{
			description.setEditable(false);
		}
		
	}
	
	public String getNewDescription()
	{
		// Returns null when the text equals the value last passed to setInfo, so callers can tell
		// "unchanged" apart from "cleared to empty".
		if (!descriptionOld.equals(description.getText()))
		{
			return description.getText();
		}
		else
		{
			return null;
		}
	}
}
