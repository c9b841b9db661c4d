/*
 * Abstract base for a fleet card that pairs the owner's portrait with six icon-and-gauge rows:
 * mass, firepower, speed, fuel, cargo and detection. The constructor builds the layout and then
 * passes the fleet to setInfoUnit. Subclasses add components through setupLayoutLocal and values
 * through setInformationLocal, each called after the shared part. headerDoubleClicked opens the
 * fleet screen only for the active player's own fleets.
 */
package sm.jclient.gamepanel.fleet;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import sm.Unit;
import sm.client.ClientMainPanel;
import sm.fleet.Fleet;
import sm.jclient.gamepanel.InfoPanel;
import sm.jclient.gauge.CargoGauge;
import sm.jclient.gauge.DetectionGauge;
import sm.jclient.gauge.EnergySupplyGauge;
import sm.jclient.gauge.FirepowerGauge;
import sm.jclient.gauge.MassGauge;
import sm.jclient.gauge.SpeedGauge;
import sm.jclient.label.CargoLabel;
import sm.jclient.label.DetectionLabel;
import sm.jclient.label.FirepowerLabel;
import sm.jclient.label.FuelLabel;
import sm.jclient.label.MassLabel;
import sm.jclient.label.SpeedLabel;

public abstract class FleetInfoPanelBase extends InfoPanel<Fleet>{		
	
	private static final long serialVersionUID = 1L;

	/**
	 * The gauge fields below are initialised as soon as super() returns, before setupLayout runs,
	 * so addLabel receives live components. setupLayoutLocal is also called from here, before a
	 * subclass's own field initialisers, so an override cannot rely on those fields.
	 */
	public FleetInfoPanelBase(Fleet fleet) throws Exception {
		super();		
		setupLayout();
		setInfoUnit(fleet);
	}
			
	private MassGauge lblMass = new MassGauge();
	private FirepowerGauge lblFirepower = new FirepowerGauge(); 
	private SpeedGauge lblSpeed = new SpeedGauge();
	private EnergySupplyGauge lblEnergySupply = new EnergySupplyGauge();
	private CargoGauge lblCargo = new CargoGauge();
	private DetectionGauge lblDetection = new DetectionGauge();

	public void setupLayout()  {
		GridBagConstraints c = new GridBagConstraints();		
		showHandOnHeader = true; 		
		setLayout(new GridBagLayout());
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = new Insets(0, 3, 3, 0);

		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth=2;		
		c.weightx=1.0;
		c.weighty=0.4;
		c.fill = GridBagConstraints.NONE;		
		// The portrait spans two columns; the width then drops back to one for the label and gauge
		// pairs.
		add(imagePortrait, c);
		c.gridwidth=1;
		addLabel(new MassLabel(), lblMass, c);	
		addLabel(new FirepowerLabel(), lblFirepower, c);	
		addLabel(new SpeedLabel(), lblSpeed, c);			
		addLabel(new FuelLabel(), lblEnergySupply, c);
		addLabel(new CargoLabel(), lblCargo, c);
		addLabel(new DetectionLabel(), lblDetection, c);
		
		setupLayoutLocal(c);
	}
	
	protected abstract void setupLayoutLocal(GridBagConstraints c);
	
	protected abstract void setInformationLocal(Fleet fleet);

	public void setInformation(Unit infoUnit) {
		if (infoUnit == null || !(infoUnit instanceof Fleet))
			return;
		Fleet fleet = (Fleet) infoUnit;
		ClientMainPanel.setPortrait(imagePortrait, fleet.getPlayer());
		imagePortrait.setPreferredSize(new Dimension(78,78));
		
		lblMass.setValue(fleet.getMass());		
		lblFirepower.setValue(fleet.getFirepower());
		lblCargo.setValue(fleet);
		// Speed arrives as a string and is parsed; a non-numeric value throws
		// NumberFormatException out of this method.
		lblSpeed.setValue(Double.parseDouble(fleet.getSpeed()));
		lblEnergySupply.setValue(fleet.getFuel());		
		lblEnergySupply.setMaximumValue(fleet.getFuelMax());
		
		// Fleets with diplomatic immunity show no detection unless targeting another fleet
		if (fleet.getDiplomaticImmunity() && (!(fleet.getTarget() instanceof Fleet)))
			lblDetection.setValue(-1.0);
		else
			lblDetection.setValue(fleet.getDetection());
		
		setInformationLocal(fleet);		
	}
	
	@Override
	public void headerDoubleClicked() {
		// Only the active player's own fleets switch to the fleet screen; a double-click on any
		// other fleet does nothing.
		if (getInfoUnit().getPlayer().equals(ClientMainPanel.getActiveData().getPlayer())) {
			ClientMainPanel.getFleetGamePanel().setSelectedFleet(this.getInfoUnit());
			ClientMainPanel.setGamePanel(ClientMainPanel.getFleetGamePanel());					
		}
	}

}
