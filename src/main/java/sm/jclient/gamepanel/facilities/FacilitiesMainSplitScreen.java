/*
 * Shows the player's colonies, the selected colony's resources and that colony's buildings in
 * three columns, with a star system filter above them. Clicking a colony or building panel calls
 * back into updateSelection, which updates selectedColony or selectedBuilding, rebuilds or
 * re-highlights the panels and enables or disables the action buttons. Colony and building actions
 * change the local model first, then redraw, then send a request that can roll back. run reloads
 * all data from the server and rebuilds the same way. The updatingFilter flag stops the filter's
 * listener from rebuilding while the filter's own choices are being refilled.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import sm.Colony;
import sm.Game;
import sm.Nameable;
import sm.SMException;
import sm.building.Building;
import sm.building.BuildingType;
import sm.client.ClientMainPanel;
import sm.client.ResponseListener;
import sm.jclient.ButtonTextBig;
import sm.jclient.DialogueListener;
import sm.jclient.DialoguePanel;
import sm.jclient.DialoguePanelQuestionDetail;
import sm.jclient.Label;
import sm.jclient.SMPanel;
import sm.jclient.ScrollPane;
import sm.jclient.ScrollableBorderedPanel;
import sm.jclient.TitledPanel;
import sm.jclient.gamepanel.GamePanel;
import sm.jclient.gamepanel.InfoPanel;
import sm.jclient.gamepanel.systemmap.InfoPanelColony;
import sm.location.TradingLocation;
import sm.message.RequestBuildingDowngrade;
import sm.message.RequestBuildingUpgrade;
import sm.message.RequestColBuildTech;
import sm.message.RequestColonyDevolve;
import sm.message.RequestColonyDismantle;
import sm.message.RequestColonyReinstate;
import sm.message.RequestColonySell;
import sm.message.Response;

public class FacilitiesMainSplitScreen extends GamePanel implements InfoPanelBuilding.BuildingPanelListener, InfoPanelColony.ColonyPanelListener {
	private static final long serialVersionUID = -3268770203655810978L;
	
	/**
	 * After each rebuild this points at the matching Colony object from the player's current list
	 * (matched by equals), or is null when that colony is not in the filtered list.
	 */
	private Colony selectedColony;
	private Building selectedBuilding;
	
	private ScrollableBorderedPanel colonyPanel = new ScrollableBorderedPanel();
	private TitledPanel resourcePanel = new TitledPanel("Resources");
	private LocationResourcePanel locationResourcePanel;
	private ColonyResourcePanel colonyResourcePanel;
	private ScrollableBorderedPanel buildingPanel = new ScrollableBorderedPanel();
	
	/**
	 * Lets a rebuild update a building's existing panel in place instead of adding a second panel.
	 * It is cleared whenever the selected colony changes or becomes null.
	 */
	private Map<Building, Component> buildingPanelMap = new HashMap<Building, Component>();
	
	private ButtonTextBig btnReinstate = new ButtonTextBig("Reinstate");
	private ButtonTextBig btnSell = new ButtonTextBig("Subsidiary");
	private ButtonTextBig btnUpgrade = new ButtonTextBig("Upgrade");
	private ButtonTextBig btnDowngrade = new ButtonTextBig("Downgrade");
	private ColonyFilter colonyFilter = new ColonyFilter();
	
	/**
	 * True only while updateFilter runs, so the filter's action events from refilling its choices
	 * don't trigger a rebuild.
	 */
	private boolean updatingFilter = false;
	
	public FacilitiesMainSplitScreen() {
		
		try {
			
			// Order matters: the panels and filter must exist before listeners attach and the
			// lists are filled, and the filter's choices are filled last.
			setupLayout();
			setupListeners();
			setupColoniesAndBuildings();
			updateFilter();

		} catch (Exception e) { e.printStackTrace(); }

	}
	
	private void setupLayout() {
		
		setLayout(new BorderLayout());
		
		SMPanel mainPanel = new SMPanel();
		// Three equal columns, left to right: colonies, resources, buildings.
		mainPanel.setLayout(new GridLayout(1, 3));
		add(mainPanel, BorderLayout.CENTER);
		
		TitledPanel colonyTitle = new TitledPanel("Colonies");
		colonyTitle.setLayout(new GridLayout(1, 1));
		
		FlowLayout layout = new FlowLayout();
		layout.setAlignment(FlowLayout.LEFT);
		resourcePanel.setLayout(layout);
		
		TitledPanel buildingTitle = new TitledPanel("Buildings");
		buildingTitle.setLayout(new GridLayout(1, 1));
		
		SMPanel filterPanel = new SMPanel();
		// The filter takes the first of three cells so it sits above the colonies column; the two
		// empty labels fill the rest of the row.
		filterPanel.setLayout(new GridLayout(1, 3));
		filterPanel.add(colonyFilter);
		filterPanel.add(new Label(""));
		filterPanel.add(new Label(""));
		add(filterPanel, BorderLayout.NORTH);
		
		colonyTitle.add(new ScrollPane(colonyPanel));
		buildingTitle.add(new ScrollPane(buildingPanel));
		
		mainPanel.add(colonyTitle);
		mainPanel.add(resourcePanel);
		mainPanel.add(buildingTitle);
		
		btnPanel.setLayout(new GridLayout(1, 2));
		btnPanel.add(btnUpgrade);
		btnPanel.add(btnDowngrade);

	}
	
	private void setupListeners() {
		
		btnReinstate.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { reinstateColony(selectedColony); } });
		btnSell.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) { 
				// One button does two jobs: a primary colony is offered devolving to subsidiary,
				// and any other colony is offered for sale; highlightButtons sets the matching
				// label.
				if (selectedColony.isPrimary()) 
					devolveColonyConfirm(selectedColony); 
				else
					sellColonyConfirm(selectedColony);
			} 
		});
		btnUpgrade.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { upgradeBuilding(selectedBuilding); } });
		btnDowngrade.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { downgradeBuilding(selectedBuilding); } });
		colonyFilter.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) { 
				// Ignore events caused by updateFilter refilling the choices; only a user change
				// rebuilds the lists.
				if (!updatingFilter) {
					setupColoniesAndBuildings(); 
					revalidate();
				}
			} 
		});
		
	}

	/**
	 * Asks the server for fresh colony, building and tech data without blocking. On success it
	 * rebuilds the lists, refills the filter and reapplies the highlights; both success and
	 * failure end the data refresh.
	 */
	public void run() {

		ResponseListener requestListener = new ResponseListener() {
			
			public void process(Response response) throws Exception {
				
				ClientMainPanel.successfulResponse(response);
				
				setupColoniesAndBuildings();
				FacilitiesMainSplitScreen.this.updateFilter();
				FacilitiesMainSplitScreen.this.highlightSelection();
				repaint();
				endDataRefresh();
				
			}
			
			public void rollback(Response response) {

				ClientMainPanel.failedResponse(response);
				endDataRefresh();
				
			}
			
		};
		
		sendRequestNoWait(new RequestColBuildTech(), requestListener);
		
	}
	
	/**
	 * Rebuilds the colony column from scratch, keeping only colonies whose star system display
	 * name equals the filter; an empty filter keeps all of them. For example, if the filter hides
	 * the selected colony, the selection becomes null and setupBuildings empties the building
	 * column.
	 */
	private void setupColoniesAndBuildings() {
		
		colonyPanel.removeAll();
		
		boolean selectedFound = false;
		
		for (Colony colony : getPlayer().getColonies()) {
			
			if (!colonyFilter.getFilter().isEmpty() && !colony.getLocation().getStarSystem().getDisplayName().equals(colonyFilter.getFilter())) continue;
			
			if (colony.equals(selectedColony)) {
				selectedColony = colony;
				selectedFound = true;
			}
			colonyPanel.add(new InfoPanelColony(colony.getLocation(), this));
			
		}
		
		if (!selectedFound) selectedColony = null;
		
		setupBuildings();
		
	}
	
	/**
	 * With no colony selected, clears the building column and the building selection. Otherwise it
	 * fills the buildings in the location's building-list order and skips types the colony doesn't
	 * have. Existing panels are refreshed through buildingPanelMap and new ones are appended.
	 */
	private void setupBuildings() {
		
		if (selectedColony == null) {
			
			buildingPanel.removeAll();
			buildingPanelMap.clear();
			
			selectedBuilding = null;
			
			return;
			
		}
		
		// The two resource panels are created once for the first selected colony and afterwards
		// only refreshed; updateSelection(TradingLocation) sets colonyResourcePanel to null so
		// they are built again.
		if (colonyResourcePanel == null) {
			
			locationResourcePanel = new LocationResourcePanel(selectedColony.getLocation());
			colonyResourcePanel = new ColonyResourcePanel(selectedColony);
			resourcePanel.add(locationResourcePanel);
			resourcePanel.add(colonyResourcePanel);
			
		} else {
			
			locationResourcePanel.refresh(selectedColony.getLocation());
			colonyResourcePanel.refresh(selectedColony);
			
		}
		
		try {
			
			for (BuildingType type : selectedColony.getLocation().getBuildingList()) {
				
				Building building = selectedColony.getBuildingsMap().get(type);
				
				if (building == null) continue;
				
				if (building.equals(selectedBuilding)) {
					// Rebinds the selection to the fresh instance so later upgrade or downgrade
					// calls act on current data.
					selectedBuilding = building;
				}
				
				if (buildingPanelMap.containsKey(building)) {
					
					((InfoPanelBuilding<Building>) InfoPanelBuilding.class.cast(buildingPanelMap.get(building))).setInfoUnit(building);
					
				} else {
					
					InfoPanelBuilding<?> infoPanel = InfoPanelBuilding.create(building, this);
					buildingPanel.add(infoPanel);
					buildingPanelMap.put(building, infoPanel);
					
				}
				
			}
			
		}catch (Exception e) {e.printStackTrace();}
		
	}
	
	/**
	 * Scans the panel's children for the first panel of the given class whose unit equals the
	 * given one, gives it the new unit and returns true; returns false if none matches, for
	 * example when the colony is filtered out.
	 */
	private <T extends Nameable> boolean updateInfoPanel(Class<? extends InfoPanel<T>> infoPanelClass, T unit, JPanel panel) {
		
		for (Component component : panel.getComponents()) {
			
			if (infoPanelClass.isInstance(component)) {
				
				if (infoPanelClass.cast(component).getInfoUnit().equals(unit)) {
					
					infoPanelClass.cast(component).setInfoUnit(unit);
					
					return true;
					
				}
				
			}
			
		}
		
		return false;
		
	}
	
	public boolean isAnimated() {

		return false;
		
	}
	
	/**
	 * Colony and building highlights are only redrawn when a colony is selected, but the buttons
	 * are always updated so they are disabled when nothing is selected.
	 */
	private void highlightSelection() {
		
		if (selectedColony != null) {
			
			for (Component c : colonyPanel.getComponents()) {
				
				InfoPanelColony panel = (InfoPanelColony) c;
				// Colony panels are matched by location, because each InfoPanelColony is built
				// from colony.getLocation().
				if (panel.getInfoUnit().equals(selectedColony.getLocation())) {
					panel.paintBorder(Game.SELECTED);
				} else {
					panel.noBorder();
				}
				
			}
			
			highlightSelectedBuilding();
			
		}
		
		highlightButtons();
		
	}
	
	private void highlightSelectedBuilding() {
		
		for (Component c : buildingPanel.getComponents()) {
			
			// Only building panels are highlighted; any other child component is left as it is.
			if (c instanceof InfoPanelBuilding<?>) {
				
				InfoPanelBuilding<?> panel = (InfoPanelBuilding<?>) c;
				if (((Building) panel.getInfoUnit()).equals(selectedBuilding)) {
					
					panel.selected();
					
				} else {
					
					panel.notSelected();
					
				}
				
			}
			
		}
		
		revalidate(); repaint();
		
	}
	
	
	/**
	 * Enables each button and sets its tooltip from the current selection. Downgrade needs level 1
	 * or more: a level 0 building disables it and a level 1 building enables it.
	 */
	private void highlightButtons() {
		
		if (selectedColony == null) {
			
			btnReinstate.setEnabled(false);
			btnReinstate.setToolTipText("Select a Colony");
			btnSell.setEnabled(false);
			btnSell.setToolTipText("Select a Colony");
			
		} else {
			
			btnSell.setEnabled(true);
			btnSell.setToolTipText("");
			
			// A primary colony shows "Subsidiary" and cannot be reinstated; a subsidiary shows
			// "Relinquish" and can be reinstated.
			if (selectedColony.isPrimary()) {

				btnSell.setText("Subsidiary");
				btnReinstate.setEnabled(false);
				btnReinstate.setToolTipText("Colony is primary");
				
			} else {
				
				btnSell.setText("Relinquish");
				btnReinstate.setEnabled(true);
				btnReinstate.setToolTipText("");
				
			}
			
		}

		if (selectedBuilding == null) {
			
			btnUpgrade.setEnabled(false);
			btnUpgrade.setToolTipText("Select a Building");
			btnDowngrade.setEnabled(false);
			btnDowngrade.setToolTipText("Select a Building");
			
		} else {
			
			btnUpgrade.setEnabled(true);
			btnUpgrade.setToolTipText("");
			
			if (selectedBuilding.getLevel() < 1) {
			
				btnDowngrade.setEnabled(false);
				btnDowngrade.setToolTipText("Building at Lowest Level");
				
			} else {
				
				btnDowngrade.setEnabled(true);
				btnDowngrade.setToolTipText("");
				
			}
			
		}
		
	}

	private void devolveColonyConfirm(final Colony colony) {
		
		// The sign is added only for zero or more, so -3 reads "-3" and 2 reads "+2".
		int devolveCPs = colony.getDevolveCPs();
		
		String question = "? Subsidiary Colony on " + colony.getLocation().getName() + " ?";
		String detail = "Lose 75% of all benefits\n"
			+ "No longer upgrade buildings or buy ships\n"
			+ "Command Points " + (devolveCPs >= 0 ? "+" : "") + devolveCPs
			+ "\nCan be Reinstated";
		
		doDialogue(new DialoguePanelQuestionDetail(question, detail), new DialogueListener() {

			public void dialogueOK(DialoguePanel dialoguePanel) { devolveColony(colony); }
			public void dialogueClosed(DialoguePanel dialoguePanel) { closeDialogue(); }
			
		});

	}
	
	/**
	 * The local devolve runs first; if it throws SMException, nothing is redrawn, no request is
	 * sent and the message is shown. Otherwise the screen is rebuilt before the request goes out
	 * with rollback.
	 */
	private void devolveColony(Colony colony) {
		
		try {
		
			colony.devolve();
			setupColoniesAndBuildings();
			highlightSelection();
			updateFilter();
			sendRequestNoWaitWithRollback(new RequestColonyDevolve(colony.getId()));
			
		} catch (SMException e) { ClientMainPanel.showErrorMessage(e.getMessage()); }
	
	}

	private void reinstateColony(Colony colony) {
		
		try {
			
			colony.reinstate();
			setupColoniesAndBuildings();
			highlightSelection();
			updateFilter();
			sendRequestNoWaitWithRollback(new RequestColonyReinstate(colony.getId()));
			
		} catch (SMException e) { ClientMainPanel.showErrorMessage(e.getMessage()); }

	}

	private void sellColonyConfirm(final Colony colony) {
		
		long sellValue = colony.getSellValue();
		long paymentsPerUpkeep = colony.getSellIncPerUpkeep(sellValue);
		int sellCPs = colony.getSellCPs();
		// Integer division: a sell value of 1000 with payments of 30 per upkeep gives 1000 / 30 =
		// 33, then 33 × 36 = 1188 turns.
		int timeInTurns = (int) (36L * (sellValue / paymentsPerUpkeep));
		
		String question = "? Sell Colony on " + colony.getLocation().getName() + " ?";
		// The hourly payment shown is ten times the per-upkeep payment.
		String detail = "Sell for " + Game.formatCredits(sellValue, true)
				+ "\nPayments " + Game.formatCredits(paymentsPerUpkeep * 10L, true) + " / hour" + " for " + Game.formatTime(timeInTurns, true)
				+ "\nCommand Points " + (sellCPs >= 0 ? "+" : "") + sellCPs;
		
		doDialogue(new DialoguePanelQuestionDetail(question, detail), new DialogueListener() {

			public void dialogueOK(DialoguePanel dialoguePanel) { sellColony(colony); }
			public void dialogueClosed(DialoguePanel dialoguePanel) { closeDialogue(); }
			
		});

	}
	
	private void sellColony(Colony colony) {
		
		try {
			
			colony.sell();
			// Clearing the selection before the rebuild empties the building column and disables
			// the building buttons.
			selectedColony = null;
			setupColoniesAndBuildings();
			highlightSelection();
			updateFilter();
			sendRequestNoWaitWithRollback(new RequestColonySell(colony.getId()));
			
		} catch (SMException e) { ClientMainPanel.showErrorMessage(e.getMessage()); }

	}
	
	/**
	 * Dialogues appear in the middle resources column, and removeDialogue takes them out of the
	 * same place.
	 */
	@Override
	protected void addDialogue() {
		
		resourcePanel.add(dialoguePanel);
		
	}
	
	@Override
	protected void removeDialogue() {
		
		resourcePanel.remove(dialoguePanel);

	}

	@SuppressWarnings("unused")
	private void dismantleColony(Colony colony) {

		ResponseListener requestListener = new ResponseListener() {
			
			public void process(Response response) throws Exception {
				
				ClientMainPanel.successfulResponse(response);
				
				selectedColony = null;
				setupColoniesAndBuildings();
				FacilitiesMainSplitScreen.this.updateFilter();
				
			}
			
			public void rollback(Response response) {

				ClientMainPanel.failedResponse(response);

			}
			
		};
		
		sendRequestNoWait(new RequestColonyDismantle(colony.getId()), requestListener);

	}
	
	/**
	 * Upgrades locally using the active data, then refreshes credits, the building panel and the
	 * colony panel before sending the request with rollback. An SMException from the upgrade skips
	 * every refresh and the request.
	 */
	private void upgradeBuilding(Building building) {
		
		try {
			
			building.upgradeWithBuildPoints(getActiveData());
			setCredits();
			updateBuildingInfo();
			updateColonyInfo();
			sendRequestNoWaitWithRollback(new RequestBuildingUpgrade(building));		
			
		} catch (SMException e) {showErrorMessage(e.getMessage()); }

	}
	
	private void downgradeBuilding(Building building) {
		
		try {
			
			building.downgradeWithBuildPoints(getActiveData());
			ClientMainPanel.updateHeader();
			updateBuildingInfo();
			updateColonyInfo();
			sendRequestNoWaitWithRollback(new RequestBuildingDowngrade(building));
			
		} catch (SMException e) {showErrorMessage(e.getMessage()); }

	}

	/**
	 * Needs a selected colony; it only runs after a building action, and a building can only be
	 * selected while a colony is.
	 */
	private void updateColonyInfo() {
		
		updateInfoPanel(InfoPanelColony.class, selectedColony.getLocation(), colonyPanel);
		
	}
	
	private void updateBuildingInfo() {
		
		// Does nothing when the selected building has no panel in the map.
		if (buildingPanelMap.containsKey(selectedBuilding))
			((InfoPanelBuilding<Building>) InfoPanelBuilding.class.cast(buildingPanelMap.get(selectedBuilding))).setInfoUnit(selectedBuilding);
		
	}
	
	public boolean isStandardUpdateRequired() {
		
		// Always false, because isAnimated returns false.
		return isAnimated();
		
	}
	
	public void updateSelection(Building building) {
		
		// Compares references, so clicking the already-selected building does nothing.
		if (selectedBuilding != building) {
			
			selectedBuilding = building;
			highlightSelectedBuilding();
			highlightButtons();
			revalidate();
			
		}
		
	}
	
	public void setSelectedColony(Colony colony) {
		
		// Only stores the colony; no panels are rebuilt or highlighted.
		selectedColony = colony;
		
	}
	
	public void updateSelection(TradingLocation location) {
		
		// Looks up the player's colony at the clicked location. When it differs from the current
		// one, the building selection, building panels and resource panels are all dropped, so
		// setupBuildings builds them again for the new colony.
		Colony colony = getPlayer().getColony(location);

		if (selectedColony != colony) {
			
			selectedColony = colony;
			selectedBuilding = null;
			buildingPanel.removeAll();
			buildingPanelMap.clear();
			resourcePanel.removeAll();
			colonyResourcePanel = null;
			setupBuildings();
			highlightSelection();
			revalidate();
			
		}

	}
	
	private void updateFilter() {
		
		updatingFilter = true;
		// The flag is set around the refill so the filter's listener skips the events it causes.
		colonyFilter.updateFilter(getActiveData());
		updatingFilter = false;
		
	}

}
