/*
 * Fleet info panel that adds a status row below the base layout, with refuel indicators, a cargo
 * label and a cargo gauge. setupLayoutLocal() creates these components once, setInformationLocal()
 * rebuilds the row from the given fleet on each update, and a click on the header opens the fleet
 * view.
 */
package sm.jclient.gamepanel.fleet;

import java.awt.GridBagConstraints;

import javax.swing.JComponent;
import javax.swing.JPanel;

import sm.client.ClientMainPanel;
import sm.fleet.Fleet;
import sm.jclient.SMPanel;
import sm.jclient.gauge.CargoGauge3;
import sm.jclient.gauge.ProgressGaugeAbs;
import sm.jclient.label.BlankLabel;
import sm.jclient.label.CargoLabel;
import sm.jclient.label.RefuelLabel;
import sm.jclient.label.RefuelRequiredLabel;

/**
 * Display a fleet info
 */
public final class FleetInfoPanel extends FleetInfoPanelBase2 {

  private static final long serialVersionUID = 6069534879090589021L;

  private JComponent cargoLabel;
  private JComponent refuelLabel;
  private JComponent refuelRqdLabel;

  private JPanel statusPanel;
  private ProgressGaugeAbs cargoGauge;

  public FleetInfoPanel() {}

  public FleetInfoPanel(Fleet fleet) throws Exception {
    super(fleet);
  }

  @Override
  protected void setupLayoutLocal(GridBagConstraints c) {
    showHandOnHeader = true;

    statusPanel = new SMPanel();
    c.weighty = 1.0;
    c.weightx = 1.0;
    c.gridx = 0;
    c.gridy++;
    c.gridwidth = 4;
    c.fill = GridBagConstraints.NONE;
    add(statusPanel, c);

    cargoGauge = new CargoGauge3();
    cargoLabel = new CargoLabel();
    refuelLabel = new RefuelLabel();
    refuelRqdLabel = new RefuelRequiredLabel();
  }

  @Override
  protected void setInformationLocal(Fleet fleet) {
    // The row is cleared and rebuilt each time; blank labels take the place of absent refuel
    // indicators, so the cargo label and gauge stay in the same positions.
    statusPanel.removeAll();
    statusPanel.add(fleet.isRefueling() ? refuelLabel : new BlankLabel());
    statusPanel.add(fleet.isFuelRequired() ? refuelRqdLabel : new BlankLabel());
    statusPanel.add(new BlankLabel());
    statusPanel.add(cargoLabel);
    statusPanel.add(cargoGauge);
    cargoGauge.setMax(fleet.getCargoCapacity());
    // A new fleet sets the cargo value directly, while an update passes it through incValue.
    if (isNew) {
      cargoGauge.setValue(fleet.getCargo());
    }
    else {
      cargoGauge.incValue(fleet.getCargo());
    }
  }

  @Override
  public void headerClicked() {
    ClientMainPanel.navigateViewFleet(infoUnit);
  }

  public ProgressGaugeAbs getCargoGauge() {
    return cargoGauge;
  }

}
