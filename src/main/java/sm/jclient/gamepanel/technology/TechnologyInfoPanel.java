package sm.jclient.gamepanel.technology;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import sm.Game;
import sm.client.ClientReferenceData;
import sm.jclient.Label;
import sm.jclient.label.XpCostLabel;
import sm.technology.ResearchItem;

/**
 * One technology of the selected research category on the Technology screen: its name and level,
 * the XP cost of the next level and what that level brings. A click selects the technology.
 */
class TechnologyInfoPanel extends AbsTechInfoPanel {

	private static final long serialVersionUID = 1L;

	public interface TechSelectListener {

		void updateTechSelection(ResearchItem tech);
	}

	private ResearchItem playerTechnology;
	private TechSelectListener listener;
	private XpCostLabel xpCostIcon = new XpCostLabel();
	private Label xpCost = new Label();
	private Label description = new Label();

	TechnologyInfoPanel(ResearchItem playerTechnology, TechSelectListener listener) {
		this.listener = listener;
		setupLayout();
		setInformation(playerTechnology);
	}

	@Override
	void setupLayout() {
		super.setupLayout();
		setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = ClientReferenceData.INSET2;
		add(lblHeader, c);

		c.gridy = 1;
		c.gridwidth = 1;
		add(xpCostIcon, c);
		c.gridx = 1;
		c.weightx = 1;
		add(xpCost, c);

		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 2;
		add(description, c);

		// The labels take their own clicks, so the listener goes on them as well.
		MouseAdapter clickListener = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				listener.updateTechSelection(playerTechnology);
			}
		};
		addMouseListener(clickListener);
		lblHeader.addMouseListener(clickListener);
		xpCostIcon.addMouseListener(clickListener);
		xpCost.addMouseListener(clickListener);
		description.addMouseListener(clickListener);
	}

	ResearchItem getPlayerTechnology() {
		return playerTechnology;
	}

	/**
	 * The name carries the level; the cost and description are for the next level.
	 */
	void setInformation(ResearchItem playerTechnology) {
		this.playerTechnology = playerTechnology;
		lblHeader.setText(playerTechnology.getName());
		xpCost.setText(Game.formatNumber(playerTechnology.getXpCost()));
		description.setText(playerTechnology.getDescriptionUpgrade(0, playerTechnology.getTechLevel()));
	}
}
