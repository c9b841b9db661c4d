/*
 * Expandable "Fleet Summary" panel listing a fleet's figures as icon-and-gauge rows, followed by
 * status, target, ETA and bounty rows. The constructor builds the layout once. setInformation
 * refreshes every value from a Fleet and ignores any other unit, and an empty fleet clears the
 * movement and bounty text.
 */
package sm.jclient.gamepanel.fleet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import sm.Game;
import sm.Unit;
import sm.client.ClientMainPanel;
import sm.fleet.Fleet;
import sm.jclient.Label;
import sm.jclient.MultiLineLabel;
import sm.jclient.gamepanel.ExpandingPanel;
import sm.jclient.gauge.CargoGauge;
import sm.jclient.gauge.CarrierGauge;
import sm.jclient.gauge.CommandGauge;
import sm.jclient.gauge.DetectionGauge;
import sm.jclient.gauge.FirepowerGauge;
import sm.jclient.gauge.MassGauge;
import sm.jclient.gauge.SensorGauge;
import sm.jclient.gauge.SpeedGauge;
import sm.jclient.label.BountyLabel;
import sm.jclient.label.CargoLabel;
import sm.jclient.label.CarrierUsageLabel;
import sm.jclient.label.CommandPointsIcon;
import sm.jclient.label.DetectionLabel;
import sm.jclient.label.FirepowerLabel;
import sm.jclient.label.MassLabel;
import sm.jclient.label.SensorLabel;
import sm.jclient.label.SpeedLabel;

public class FleetInfoPanelExtended extends ExpandingPanel {		
	
	private static final long serialVersionUID = 2L;
	
	/**
	 * Field initialisers run before this body, so every gauge and label exists when setupLayout
	 * adds them.
	 */
	public FleetInfoPanelExtended() {			
		setupLayout();
	}

	private MassGauge lblMass = new MassGauge();
	private CommandGauge lblCommand = new CommandGauge();
	private FirepowerGauge lblFirepower = new FirepowerGauge();	
	private CargoGauge lblCargo = new CargoGauge();
	private SpeedGauge lblSpeed = new SpeedGauge();
	private SensorGauge lblSensor = new SensorGauge();	
	private DetectionGauge lblDetection = new DetectionGauge();	
	private CarrierGauge lblCarrier = new CarrierGauge();	
	private Label lblStatus = new Label();
	private MultiLineLabel lblTarget = new MultiLineLabel();
	private Label lblETATitle = new Label();
	private Label lblETA = new Label();		
	private Label lblBountyTitle = new Label();
	private Label lblBounty = new Label();

	
	
	public void setupLayout() {
		setTitle("Fleet Summary");
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);		
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2,2,2,2);
		c.anchor = GridBagConstraints.FIRST_LINE_START;		
		addLabel(new MassLabel(), lblMass, c);
		addLabel(new CommandPointsIcon(), lblCommand, c);
		addLabel(new FirepowerLabel(), lblFirepower, c);
		addLabel(new CargoLabel(), lblCargo, c);
		addLabel(new SpeedLabel(), lblSpeed, c);
		addLabel(new SensorLabel(), lblSensor, c);
		addLabel(new DetectionLabel(), lblDetection, c);
		addLabel(new CarrierUsageLabel(), lblCarrier, c);
		// The text rows start at column 0 and span both columns used by the label and gauge pairs.
		c.gridx =0;
		c.gridy++;
		c.gridwidth=2;
		add(lblStatus  ,c);
		c.gridy++;
		add(lblTarget  ,c);
		c.gridwidth = 1;
		addLabel(lblETATitle, lblETA, c);
		// Set just before the bounty row, so that row receives GridBagLayout's spare vertical
		// space.
		c.weighty = 1.0;
		addLabel(new BountyLabel(), lblBounty, c);
		lblBounty.setToolTipText("Bounty");
	}
			
	
	public void setInformation(Unit infoUnit) {
		if(infoUnit == null || !(infoUnit instanceof Fleet))
			return;
		Fleet fleet = (Fleet) infoUnit;
		lblMass.setValue(fleet.getMass());
		lblCommand.setValue(fleet.getCps());
		lblFirepower.setValue(fleet.getFirepower());
		lblCargo.setValue(fleet);
		// Speed arrives as a string; Double.parseDouble throws on a null or non-numeric value,
		// which ends the update at this row.
		lblSpeed.setValue(Double.parseDouble(fleet.getSpeed()));		
		lblSensor.setValue(fleet.getScan());
		
		// Fleets with diplomatic immunity show no detection unless targeting another fleet
		if (fleet.getDiplomaticImmunity() && (!(fleet.getTarget() instanceof Fleet)))
			lblDetection.setValue(-1.0);
		else
			lblDetection.setValue(fleet.getDetection());
		lblCarrier.setValue(fleet.getCarrierPercentage());
		// Status is computed relative to the client's current player.
		lblStatus.setText(fleet.getStatus(ClientMainPanel.getPlayer(),true));
		// An empty fleet has no movement or bounty to show, so these texts are cleared instead of
		// keeping an earlier fleet's values.
		if(fleet.isEmpty()) {
			lblETATitle.setText("");
			lblETA.setText("");
			lblTarget.setText("");
			lblBountyTitle.setText("");
			lblBounty.setText("");
		}
		else {
			lblETATitle.setText(fleet.getETATitle());
			// Concatenating with an empty string turns the ETA into text.
			lblETA.setText(fleet.getETA() +"");
			lblTarget.setText(fleet.getTargetString());	
			// The tooltip repeats the full target text.
			lblTarget.setToolTipText(lblTarget.getText());
			long b = ClientMainPanel.getPlayer().getBounty(fleet);	
			// Only a positive bounty is formatted as credits; zero or a negative amount shows
			// None, so b = 0 gives None.
			lblBounty.setText(b>0? Game.formatCredits(b) : "None");
		}
	}
}
