/*
 * Shows a compact fleet card: the owner's portrait on top, up to four ship-type thumbnails in a
 * row beneath, and a status strip with refuel, fuel-required and cargo indicators. setup builds
 * the grid and calls setupLayoutLocal to add the strip. setInformation fills the thumbnails from
 * the fleet summary, then calls setInformationLocal to rebuild the strip. headerClicked selects
 * this fleet on the fleet screen and switches to it.
 */
package sm.jclient.gamepanel.fleet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ImageLoader;
import sm.fleet.Fleet;
import sm.fleet.FleetSummaryItem;
import sm.jclient.ImageComponent;
import sm.jclient.ImagePlayerPortrait;
import sm.jclient.SMPanel;
import sm.jclient.gamepanel.InfoPanel;
import sm.jclient.gauge.CargoGauge3;
import sm.jclient.gauge.ProgressGaugeAbs;
import sm.jclient.label.BlankLabel;
import sm.jclient.label.CargoLabel;
import sm.jclient.label.IconLabel;
import sm.jclient.label.QuestionMarkLabel;
import sm.jclient.label.RefuelLabel;
import sm.jclient.label.RefuelRequiredLabel;

public class FleetInfoPanel2 extends InfoPanel<Fleet> {
	private static final long serialVersionUID = 1L;
	private static final String hiddenUnknown = "Unknown";
	private static final String hiddenNone = "None";
	
	/**
	 * One thumbnail per summary slot; setInformation walks this array by index, so its length sets
	 * how many summary entries are shown.
	 */
	private ImageComponent[] images = new ImageComponent[4];
	private JComponent cargoLabel;
	private JComponent refuelLabel;
	private JComponent refuelRqdLabel;
	private JPanel statusPanel;
	private ProgressGaugeAbs cargoGauge;

	public FleetInfoPanel2(Fleet fleet) {
		super(fleet);
		setInfoUnit(fleet);		
	}
	
	protected void setup() {
		super.setup();
		images[0] = new ImageComponent();
		images[0].setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);			
		images[1] = new ImageComponent();
		images[1].setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);		
		images[2] = new ImageComponent();
		images[2].setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);
		images[3] = new ImageComponent();
		images[3].setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);		
		
		GridBagConstraints c = new GridBagConstraints();
		setLayout(new GridBagLayout());		
		c.anchor = GridBagConstraints.CENTER;
		c.insets = ClientReferenceData.INSET1;
		c.fill = GridBagConstraints.NONE;				
		c.gridx=0;
		c.gridy=0;
		c.gridwidth = 2;
		c.weightx=0.5;
		c.weighty=0.66;
		add(imagePortrait, c);				
		c.gridx=2;
		c.gridwidth=1;
		c.weightx=0.25;
		c.weighty=0.34;
		// Row 1 holds the four thumbnails, one column each, under the portrait, which spans
		// columns 0 and 1 of row 0.
		c.gridx=0;
		c.gridy=1;	
		add(images[0], c);		
		c.gridx=1;
		add(images[1], c);		
		c.gridx=2;	
		add(images[2], c);
		c.gridx=3;
		add(images[3], c);					
		// c still has gridy 1 here; setupLayoutLocal increments it, so the status strip lands on
		// row 2.
		setupLayoutLocal(c);
	}
	
	public void setInformation(Fleet fleet) {
		if (fleet == null)
			return;				
		
		((ImagePlayerPortrait)imagePortrait).setPlayer(fleet.getPlayer());
		
		// Empty slots show a question mark when another player's fleet is not fully detected,
		// meaning the detect level must reach summary size plus one. With two summary entries,
		// level 2 gives 2 < 3, so empty slots read Unknown; level 3 leaves them blank as None. The
		// viewer's own fleets always get None.
		String hidden;		
		IconLabel hiddenIcon;

		if (!fleet.getPlayer().equals(getPlayer()) && getPlayer().getDetectLevel(fleet) < (fleet.getSummary().size()+1)) {			
			hidden = hiddenUnknown;
			hiddenIcon = new QuestionMarkLabel();			
		} else {
			hidden = hiddenNone;
			hiddenIcon = new BlankLabel();
		}		
		
		for (int i = 0; i < images.length; i++) {							
			if (fleet.getSummary().size() > i) {
				FleetSummaryItem fsi = fleet.getSummary().get(i);
				images[i].setImage(ImageLoader.loadSmallImage(fsi.getImageFilename()));
				images[i].setPreferredSize(ClientReferenceData.imageDimensionSmallUsed);
				images[i].setToolTipText(fsi.getHull().getName() + ": "
						+ fsi.getQuantity());				
			} else {
				images[i].setImage(hiddenIcon.getImage());							
				images[i].setToolTipText(hidden);
			}
		}		
		
		setInformationLocal(fleet);		
		
		revalidate();
		repaint();
	}

	protected void setupLayoutLocal(GridBagConstraints c) {
		showHandOnHeader = true;
		statusPanel = new SMPanel();
		c.weighty=1.0;
		c.weightx=1.0;
		c.gridx=0;
		c.gridy++;
		c.gridwidth=4;
		c.fill = GridBagConstraints.NONE;		
		add(statusPanel, c);		
		cargoGauge = new CargoGauge3();		
		cargoLabel = new CargoLabel();
		refuelLabel = new RefuelLabel();
		refuelRqdLabel = new RefuelRequiredLabel();
	}
	
	protected void setInformationLocal(Fleet fleet) {		
		// The strip is emptied and refilled on every update. The refuel, fuel-required and cargo
		// components are reused, while BlankLabel placeholders hold an inactive indicator's
		// position.
		statusPanel.removeAll();
		statusPanel.add(fleet.isRefueling() ? refuelLabel : (JComponent) new BlankLabel());
		statusPanel.add(fleet.isFuelRequired() ? refuelRqdLabel : (JComponent) new BlankLabel());
		statusPanel.add(new BlankLabel());
		statusPanel.add(cargoLabel);
		statusPanel.add(cargoGauge);
				
		// Capacity is applied before the cargo value; when isNew is set the value goes through
		// setValue, otherwise through incValue.
		cargoGauge.setMax(fleet.getCargoCapacity());
		
		if (isNew)
			cargoGauge.setValue(fleet.getCargo());
		else 
			cargoGauge.incValue(fleet.getCargo());
	}


	public void headerClicked() {
		// The fleet is selected before the fleet screen is shown, so that screen opens on this
		// fleet.
		ClientMainPanel.getFleetGamePanel().setSelectedFleet(this.infoUnit);
		ClientMainPanel.setGamePanel(ClientMainPanel.getFleetGamePanel());
	}
}
