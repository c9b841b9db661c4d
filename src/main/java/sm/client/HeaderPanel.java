/*
 * Builds the in-game header strip showing the current star system, XP, command points, build
 * points, a new-message marker, credits and a premium text. The constructor creates the labels and
 * empty sub-panels and lays them out in a grid. newLogon then fills the sub-panels with icons and
 * labels, and update refreshes the numbers from the player. logoff empties the filled sub-panels
 * again, so a later newLogon does not add duplicates.
 */
package sm.client;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import sm.ActiveData;
import sm.Game;
import sm.jclient.Label;
import sm.jclient.SMPanel;
import sm.jclient.label.BuildPointsLabel;
import sm.jclient.label.CommandPointsIcon;
import sm.jclient.label.CreditsEarnedLabel;
import sm.jclient.label.MessageLabel;
import sm.jclient.label.XPLabel;

public class HeaderPanel extends SMPanel {
	private static final long serialVersionUID = 1L;

	private Label starSystemLabel;

	private SMPanel pnlNewMessage;

	private SMPanel pnlXP;
	private Label lblXP;

	private SMPanel pnlCP;
	private JComponent cpIcon;
	private Label commandPoints;

	private SMPanel pnlBP;
	private Label buildPoints;

	private SMPanel pnlCredits;
	private Label credits;

	
	private SMPanel pnlCrystals;
	private Label crystals;
	
	private Label premium;
	
	public HeaderPanel() {
		starSystemLabel = new Label("", SwingConstants.LEFT, true);
		
		pnlNewMessage = new SMPanel();

		pnlXP = new SMPanel();
		lblXP = new Label("XP", true);

		pnlCP = new SMPanel();
		cpIcon = new CommandPointsIcon();
		commandPoints = new Label("", SwingConstants.CENTER, true);
		
		pnlBP = new SMPanel();
		buildPoints = new Label("", SwingConstants.CENTER, true);

		pnlCredits = new SMPanel();
		credits = new Label("", true);

		pnlCrystals = new SMPanel();
		crystals = new Label("", true);
		premium = new Label("", SwingConstants.LEFT, false);
		setLayout(new GridBagLayout());
		// Row 0 holds star system, XP, CP, BP, new message and credits at columns 0 to 5; row 1
		// puts crystals under credits at column 5 and premium at column 0. Every cell shares
		// weightx 0.2 and fills horizontally.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx=0.2;
		gbc.gridx=0;
		gbc.gridy=0;
		add(starSystemLabel,gbc);
		starSystemLabel.setToolTipText("Current Star System");
		
		lblXP.setToolTipText("XP");
		gbc.gridx++;
		add(pnlXP,gbc);
		
		gbc.gridx++;
		add(pnlCP,gbc);
		
		gbc.gridx++;
		add(pnlBP,gbc);
		
		gbc.gridx++;
		add(pnlNewMessage,gbc);
		
		gbc.gridx++;
		credits.setHorizontalAlignment(SwingConstants.RIGHT);
		add(pnlCredits,gbc);
		
				
		gbc.gridy++;
		crystals.setHorizontalAlignment(SwingConstants.RIGHT);
		add(pnlCrystals,gbc);
		
		gbc.gridx=0;
		add(premium,gbc);
		
		commandPoints.setToolTipText("Command Points");
		credits.setToolTipText("Credits / Tax Threshold");
		buildPoints.setToolTipText("Build Points");
		crystals.setToolTipText("Crystals");
		premium.setToolTipText(ClientReferenceData.PREMIUM_DESCRIPTION);
	}
	/**
	 * Expects the sub-panels to be empty, as after construction or logoff; the text set here is a
	 * placeholder until the first update.
	 */
	public void newLogon() {
		pnlXP.add(new XPLabel());
		pnlXP.add(lblXP);
		lblXP.setText("?");
		
		pnlCP.add(cpIcon);
		pnlCP.add(commandPoints);
		commandPoints.setText("0 / 0");
		
		pnlBP.add(new BuildPointsLabel());
		pnlBP.add(buildPoints);
		buildPoints.setText("0 / 0");
		
		pnlCredits.add(new CreditsEarnedLabel());
		pnlCredits.add(credits);
		credits.setText("0");
		
		premium.setText("");
	}
	
	public void setStarSystemName(String name) {
		starSystemLabel.setText(name);
	}
	
	/**
	 * Credits show as credits / threshold to match the tooltip, while command points show only the
	 * remaining count, command points minus those used, unlike the two-part placeholder.
	 */
	public void update(ActiveData data) {
        credits.setText(Game.DEFAULT_FORMAT.format(data.getPlayer().getCredits()) + " / "+ Game.formatLargeDecimal(data.getPlayer().getMaxCredits()));
        commandPoints.setText(Game.DEFAULT_FORMAT.format(data.getPlayer().getCommandPoints()-data.getPlayer().getCommandPointsUsed()));
        buildPoints.setText(Game.DEFAULT_FORMAT.format(data.getPlayer().getTotalBuildPoints()));
        lblXP.setText(Game.DEFAULT_FORMAT.format(data.getPlayer().getXp()));
	}
	
	public void clearNewMessage() {
		pnlNewMessage.removeAll();
	}
	
	/**
	 * Each call adds another marker, and clearNewMessage removes all of them at once.
	 */
	public void setHasNewMessage() {
		pnlNewMessage.add(new MessageLabel());
	}

	public void logoff() {
		starSystemLabel.setText("");
		
		pnlCP.removeAll();
		pnlXP.removeAll();
		pnlCredits.removeAll();
		pnlBP.removeAll();
		pnlCrystals.removeAll();
		premium.setText("");
	}
	
	/**
	 * Registered on the panel, the icon and the label together, so a click on any of them, or on
	 * the panel around them, reaches the listener.
	 */
	public void addCPMouseListener(MouseListener listener) {
		pnlCP.addMouseListener(listener);
		cpIcon.addMouseListener(listener);
		commandPoints.addMouseListener(listener);
	}
}
