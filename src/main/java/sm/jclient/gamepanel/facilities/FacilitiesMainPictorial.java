/*
 * Shows a chosen colony's buildings as clickable pictures, beside a colony info panel and, after a
 * building is clicked, a building panel with upgrade and downgrade buttons. Choosing a colony in
 * the combo box runs changeColony, which loads images, makes paintable units for the buildings and
 * rebuilds the info panels. run fetches fresh data and then refreshes the combo box and the
 * building panel. Upgrade and downgrade requests flag the fleet and system map panels for a data
 * refresh. The updating flag keeps changeColony from running while setupColonyComboBox refills the
 * combo box.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.LinkedHashMap;

import javax.swing.ImageIcon;

import sm.Colony;
import sm.Game;
import sm.building.Building;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ImageLoader;
import sm.client.ImageLoaderListener;
import sm.client.ResponseListener;
import sm.client.window.BuildingUnit2;
import sm.client.window.ImageScaleable;
import sm.client.window.Paintable;
import sm.jclient.ComboBoxBase;
import sm.jclient.ComboBoxLarge;
import sm.jclient.Label;
import sm.jclient.SMPanel;
import sm.jclient.gamepanel.GamePanelwMouseover;
import sm.jclient.gamepanel.systemmap.InfoPanelColony;
import sm.location.Location;
import sm.message.RequestBuildingDowngrade;
import sm.message.RequestBuildingUpgrade;
import sm.message.RequestColBuildTech;
import sm.message.Response;
import sm.message.SMRequest;

public class FacilitiesMainPictorial extends GamePanelwMouseover implements InfoPanelBuildingWithButtons.BuildingPanelListener {

	private static final long serialVersionUID = 1L;

	private ComboBoxBase<Colony> cmbColony = new ComboBoxLarge<Colony>();
	/**
	 * Holds the colony info panel, the optional building panel and a filler label in one GridBag
	 * column.
	 */
	SMPanel infoPanels = new SMPanel();
	
	private Colony colony;
	private InfoPanelColony colonyInfoPanel;
	private InfoPanelBuildingWithButtons buildingInfoPanel;
	private boolean updating = false;

	public FacilitiesMainPictorial() throws Exception {
		this.setDataRefreshRequired(true);
		
		setupLayuout();
		// The combo box is filled before its listener is attached, so the selections made while
		// filling it do not call changeColony; the call on the line after the listener does that
		// once. changeColony reads the selected item, so a selection must exist by then.
		setupColonyComboBox();

		cmbColony.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Ignore selection events fired while the combo box is being refilled
				if (!updating) {
					changeColony();
				}

			}
		});

		changeColony();
	}

	/**
	 * Passing true builds a new colony info panel for the current colony; passing false reuses the
	 * existing one, so the first call must pass true.
	 */
	private void setupInfoPanels(final boolean changeColony) {
		infoPanels.removeAll();

		final GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.FIRST_LINE_END;
		c.fill = GridBagConstraints.NONE;
		c.insets = ClientReferenceData.INSET2;
		c.gridy = 0;
		c.gridx = 0;
		c.weighty = 0.1;
		c.weightx = 0.25;

		if (changeColony) {
			this.colonyInfoPanel = new InfoPanelColony(colony.getLocation());
			this.colonyInfoPanel.changeLabelColor(Game.HEADER_TEXT);
		}
		infoPanels.add(this.colonyInfoPanel, c);

		if (this.buildingInfoPanel != null) {
			c.gridy++;
			infoPanels.add(this.buildingInfoPanel, c);
		}

		// The filler label takes weighty 1, so it absorbs the spare height and keeps the panels
		// above it at the top.
		c.gridy++;
		c.weighty = 1;
		infoPanels.add(new Label(), c);

		this.revalidate();
	}

	private void setupLayuout() {
		
		setLayout(new BorderLayout());

		final SMPanel p = new SMPanel();
		p.setLayout(new GridLayout(1, 3));
		p.add(new Label());
		p.add(cmbColony);
		p.add(new Label());
		add(p, BorderLayout.NORTH);

		infoPanels.setLayout(new GridBagLayout());
		add(infoPanels, BorderLayout.CENTER);

		paintBorder(Color.white);
	}

	@Override
	public boolean isAnimated() {
		return false;
	}

	@Override
	public void mouseClicked(MouseEvent event) {

		try {
			// A click on a building other than the one shown opens a panel for it. A click on the
			// shown building, or on anything else, closes the open panel.
			if (mouseOverDisplayUnit instanceof BuildingUnit2 &&
					(buildingInfoPanel == null || !mouseOverDisplayUnit.getUnit().equals(this.buildingInfoPanel.getInfoUnit()))) {
				
				this.buildingInfoPanel = new InfoPanelBuildingWithButtons((Building)mouseOverDisplayUnit.getUnit(), this);
				this.buildingInfoPanel.setImage(getImage(), (ImageScaleable)mouseOverDisplayUnit);
				this.buildingInfoPanel.changeLabelColor(Game.HEADER_TEXT);
				setupInfoPanels(false);
			} else if (buildingInfoPanel != null) {
				this.buildingInfoPanel = null;
				setupInfoPanels(false);
			}
			
			super.mouseClicked(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean isStandardUpdateRequired() {
		// isAnimated returns false here, so no standard update is requested.
		return isAnimated();
	}

	@Override
	public void run() {

		final ResponseListener requestListener = new ResponseListener() {

			public void process(Response response) throws Exception {

				ClientMainPanel.successfulResponse(response);
				
				// The combo box is rebuilt only when its entry count differs from the player's
				// colony count.
				if (cmbColony.getItemCount() != getPlayer().getColonies().size()) {
					setupColonyComboBox();
				}
				
				if (buildingInfoPanel != null) {
					// The shown building is looked up again by location and type, so the panel
					// shows the newly received data.
					buildingInfoPanel.setInfoUnit(getPlayer().getBuilding(buildingInfoPanel.getInfoUnit().getLocation(), buildingInfoPanel.getInfoUnit().getType()));
				}
				repaint();
				// endDataRefresh runs on both the success path and the rollback path.
				endDataRefresh();
			}

			public void rollback(Response response) {
				ClientMainPanel.failedResponse(response);
				endDataRefresh();
			}
		};

		final SMRequest<?> request = new RequestColBuildTech();
		sendRequestNoWait(request, requestListener);
	}

	private void changeColony() {
		// Must be worked out before colony is replaced below. When the old and new colonies share
		// an image set, the background image is not loaded again.
		boolean imagesLoaded = (colony != null)
				&& cmbColony.getSelectedItem().getLocation().getImageSet().equals(colony.getLocation().getImageSet());
		// The colony is fetched from the player by the selected location rather than taken
		// straight from the combo item.
		colony = getPlayer().getColony(cmbColony.getSelectedItem().getLocation());

		if (!imagesLoaded) {

			ImageLoaderListener listener = new ImageLoaderListener() {
				public void processImageLoaded(final String resource, final ImageIcon imageIcon) {
					FacilitiesMainPictorial.this.setImage(imageIcon.getImage());
				}
			};
			ImageLoader.getImage(colony, listener);
		}

		buildingInfoPanel = null;

		final LinkedHashMap<Object, Paintable> newList = new LinkedHashMap<Object, Paintable>();

		for (Building building : colony.getBuildings()) {
			// Only buildings at the colony's own location get units; the LinkedHashMap keeps them
			// in the colony's building order.
			if (building.getLocation().equals(colony.getLocation())) {

				final BuildingUnit2 buildingUnit = new BuildingUnit2(building);

				ImageLoaderListener listener = new ImageLoaderListener() {
					public void processImageLoaded(final String resource, final ImageIcon imageIcon) {
						// A null icon is skipped, so the unit has no image set.
						if (imageIcon != null) {
							buildingUnit.setImage(imageIcon.getImage());
						}
					}
				};
				ImageLoader.getImage(building, listener);

				newList.put(buildingUnit.getKey(), buildingUnit);
			}
		}

		setPaintableComponents(newList);

		// Passes true so the colony info panel is rebuilt for the new colony.
		setupInfoPanels(true);
	}

	public void setupColonyComboBox() {
		updating = true;

		// Keeps the current colony selected after the refill; before any colony is shown, the
		// player's base location is used instead.
		Location selectedLocation;
		if (colony != null) {
			selectedLocation = colony.getLocation();
		} else {
			selectedLocation = getPlayer().getBaseLocation();
		}

		cmbColony.removeAllItems();
		for (Colony thisColony : getPlayer().getColonies()) {
			cmbColony.addItem(thisColony);
			if (thisColony.getLocation().equals(selectedLocation)) {
				cmbColony.setSelectedItem(thisColony);
			}
		}
		updating = false;

		// The shown colony is gone from the list, so the view follows the new selection.
		if (colony != null && cmbColony.getSelectedItem() != null
				&& !cmbColony.getSelectedItem().getLocation().equals(colony.getLocation())) {
			changeColony();
		}
	}
	
	@Override
	public void upgradeBuilding(final Building building) {

		doRequest(building, new RequestBuildingUpgrade(building));
	}

	@Override
	public void downgradeBuilding(final Building building) {

		doRequest(building, new RequestBuildingDowngrade(building));
	}
	
	/**
	 * On success the open building panel is refreshed from the player's data by the building's
	 * location and type, and the fleet and system map panels are flagged for a data refresh. On
	 * failure the response message is reported.
	 */
	private void doRequest(final Building building, final SMRequest<?> request) {
		
		final ResponseListener requestListener = new ResponseListener() {

			@Override
			public void process(Response response) throws Exception {
				ClientMainPanel.successfulResponse(response);
				
				if (buildingInfoPanel != null) {
					buildingInfoPanel.setInfoUnit(getPlayer().getBuilding(building.getLocation(), building.getType()));
				}
				
				ClientMainPanel.getFleetGamePanel().setDataRefreshRequired(true);
				ClientMainPanel.getSystemMapGamePanel().setDataRefreshRequired(true);
			}

			@Override
			public void rollback(Response response) {

				ClientMainPanel.failedResponse(response, response.getMessage());
			}
		};

		sendRequestNoWait(request, requestListener);
	}

	@Override
	public void updateSelection(Building building) {
	}
}
