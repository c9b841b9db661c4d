/*
 * Lets the user pick a generatable entry and a level, asks the server for the fleets generated for
 * that pair, and shows them on a FleetMap next to ship list, ship info, fleet AI and buy-ship
 * panels. run() fills the two combo boxes once per data refresh and then calls
 * requestSelectedFleet(), whose asynchronous response replaces the fleet list and refreshes every
 * panel. The first fleet in the list is the one treated as selected. Map selection and list
 * selection mirror each other through listeners that share the addingSelection guard, and
 * isChangingList keeps the combo listeners quiet while run() repopulates them.
 */
package sm.jclient.gamepanel.fleet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sm.Colony;
import sm.Mapable;
import sm.Ship;
import sm.ShipDesign;
import sm.ShipDesignDummy;
import sm.building.BuildingType;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ResponseListener;
import sm.client.window.DisplayUnitInterface;
import sm.fleet.Fleet;
import sm.fleet.FleetGeneratable;
import sm.jclient.ButtonTextBig;
import sm.jclient.ComboBoxLarge;
import sm.jclient.Label;
import sm.jclient.SMList;
import sm.jclient.SMPanelListener;
import sm.jclient.gamepanel.EditableMapListener;
import sm.jclient.gamepanel.GamePanel;
import sm.jclient.gamepanel.ship.ShipInfoPanel;
import sm.jclient.gamepanel.ship.ShipListPanel;
import sm.message.RequestBuyShip;
import sm.message.RequestFleetGeneratables;
import sm.message.RequestFleetsGenerated;
import sm.message.Response;
import sm.message.ResponseFleetGeneratables;
import sm.message.ResponseFleetsGenerated;

/**
 * Load and display a selected fleet for a generatable asteroid field.
 */
public class FleetGamePanelViewGeneratables extends GamePanel {


  private static final long serialVersionUID = -7791890433240002154L;

  /**
   * Inclusive bounds for the level combo: run() adds every value from 1 to 50, so it always holds
   * 50 entries after a successful load.
   */
  private final static int levelMin = 1;
  private final static int levelMax = 50;

  private ComboBoxLarge<FleetGeneratable> cmbAsteroidFieldSelector = new ComboBoxLarge<>();
  private ComboBoxLarge<Integer> cmbLevelSelector = new ComboBoxLarge<>();
  /**
   * The last chosen entry and level, kept so run() can put them back into the combos after
   * repopulating them.
   */
  private FleetGeneratable selectedGeneratable;
  private int selectedLevel;

  /**
   * Replaced as a whole by each fleets response; getSelectedFleet() reads only its first element.
   */
  private List<Fleet> fleets = new LinkedList<>();

  private FleetMap fleetMap;

  private ShipListPanel shipListPanel = new ShipListPanel();
  private ShipInfoPanel shipInfoPanel = new ShipInfoPanel();
  private FleetAIPanel fleetAIPanel = new FleetAIPanel();
  private BuyShipButtonPanel buyShipPanel = new BuyShipButtonPanel();

  // buttons
  private ButtonTextBig btnNewFleet = new ButtonTextBig("New Fleet");
  private ButtonTextBig btnDeleteFleet = new ButtonTextBig("Disband Fleet");
  private ButtonTextBig btnSellShips = new ButtonTextBig("Sell Ship(s)");
  private ButtonTextBig btnRenameFleet = new ButtonTextBig("Rename");
  private ButtonTextBig btnTransfer = new ButtonTextBig("Transfer");
  private ButtonTextBig btnShipDesign = new ButtonTextBig("Ship Design");

  /**
   * Re-entrancy guard shared by the map and list selection listeners, so that copying a selection
   * into one view does not fire the other listener back.
   */
  private boolean addingSelection = false;

  /**
   * True only while run() clears and refills the combos, so their action listeners do not start a
   * data refresh for each added item.
   */
  private boolean isChangingList = false;

  /**
   * Set by run() after a successful combo load and cleared by userDataRefresh(); while true, run()
   * skips the generatables request and only fetches fleets.
   */
  private boolean cmbFleetsLoaded = false;

  SMPanelListener pnlMap = new SMPanelListener();
  SMPanelListener pnlSelection = new SMPanelListener();


  /**
   * The map must exist before setupLayout(), which adds it to the layout and registers listeners
   * on it; marking a refresh as required makes the first activate() load data.
   */
  public FleetGamePanelViewGeneratables() {
    fleetMap = new FleetMap(this);
    setDataRefreshRequired(true);
    setupLayout();
  }

  private void addListeners() {

    fleetMap.addEditableMapListener(new EditableMapListener() {
      @SuppressWarnings("rawtypes")
      @Override
      public void selectionChanged(ArrayList<DisplayUnitInterface> selection) {

        // Returns when this change was caused by the list listener copying its selection onto the
        // map.
        if (addingSelection)
          return;
        addingSelection = true;

        // Rebuilds the list selection from the map selection; units that are not ships are
        // skipped.
        shipListPanel.clearSelection();
        for (DisplayUnitInterface displayUnit : selection) {
          if (displayUnit.getUnit() instanceof Ship) {
            Ship ship = ((Ship)displayUnit.getUnit());
            shipListPanel.addSelection(ship);
          }
        }

        shipInfoPanel.setInformation(shipListPanel.getSelectedValues());
        addingSelection = false;
      }

      @Override
      public void unitsDragged(ArrayList<DisplayUnitInterface> selection) {
        // A drag can move ships, so the map selection is refreshed after the buy panel's list
        // call.
        buyShipPanel.buyShipList();
        fleetMap.updateSelection();
      }

    });

    fleetMap.addFleetUpdateListener(new FleetUpdateListener() {
      @Override
      public void fleetUpdated(Fleet f) {
        buyShipPanel.buyShipList();
        shipInfoPanel.setInformation(shipListPanel.getSelectedValues());
        fleetAIPanel.setFleet(getSelectedFleet());
        FleetGamePanelViewGeneratables.this.repaint();

      }
    });

    cmbAsteroidFieldSelector.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Any user change of entry or level reloads the fleets through a fresh data refresh.
        if (!isChangingList) {
          buyShipPanel.buyShipList();
          startDataRefresh();
        }
      }
    });

    cmbLevelSelector.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        if (!isChangingList) {
          buyShipPanel.buyShipList();
          startDataRefresh();
        }
      }
    });

    shipListPanel.addListSelectionListener(new ListSelectionListener() {

      @SuppressWarnings({"rawtypes"})
      @Override
      public void valueChanged(ListSelectionEvent e) {

        // Returns when this change was caused by the map listener copying its selection into the
        // list.
        if (addingSelection)
          return;
        addingSelection = true;

        // The map selection is only replaced when the event comes from an SMList; the info panel
        // is updated in either case.
        if (e.getSource() instanceof SMList) {

          fleetMap.clearSelection();
          SMList list = (SMList)e.getSource();
          // Selected list values without a display unit on the map are skipped rather than
          // failing.
          for (int i = 0; i < list.getSelectedValues().length; i++) {
            DisplayUnitInterface displayUnit = fleetMap.findDisplayUnit((Mapable)list.getSelectedValues()[i]);
            if (displayUnit != null) {
              fleetMap.getSelectionList().add(displayUnit);
              displayUnit.setSelected(true);
            }
          }
        }
        shipInfoPanel.setInformation(shipListPanel.getSelectedValues());
        addingSelection = false;
        // Repainted after the guard is reset so the map shows the newly flagged units.
        fleetMap.repaint();
      }
    });

    btnShipDesign.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        btnShipDesign.mouseExited();
        ClientMainPanel.setGamePanel(ClientMainPanel.getShipDesignBuyPanel());
      }
    });

    fleetAIPanel.btnSelectFlagShip.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // selection mode for picking the flagship
        fleetMap.setSelectionMode(FleetMap.SELECT_FLAGSHIP);
      }
    });

    // A single design is bought locally through buyShipDummy(), while a batch of designs is sent
    // to the server by buyShipsRequest().
    buyShipPanel.addBuyShipListener(new BuyShipListener() {
      @Override
      public boolean buyShip(ShipDesign shipDesign) {
        return buyShipDummy(shipDesign);
      }

      @Override
      public void buyShips(List<ShipDesign> shipDesigns) {
        buyShipsRequest(shipDesigns);
      }
    });

  }

  @Override
  public void activate() {
    super.activate();
    fleetMap.activate();

    // Only reloads when a refresh was requested, such as on first activation or after
    // userDataRefresh().
    if (getDataRefreshRequired()) {
      startDataRefresh();
    }

  }

  @Override
  public void deActivate() {
    buyShipPanel.buyShipList();
    fleetMap.deActivate();
    super.deActivate();
  }

  /**
   * Returns null when the list is empty; callers such as setInformation() and buyShipDummy() need
   * a non-null fleet.
   */
  public Fleet getSelectedFleet() {
    return (fleets.size() > 0) ? fleets.get(0) : null;
  }

  private void setupLayout() {

    GridBagConstraints c = new GridBagConstraints();

    c.insets = ClientReferenceData.INSET4;
    // ///////////////////////
    // MAP PANEL
    // ///////////////////////

    SMPanelListener mapTop = new SMPanelListener();
    mapTop.setLayout(new GridLayout(1, 4));
    mapTop.add(new Label(""));
    mapTop.add(cmbAsteroidFieldSelector);
    mapTop.add(cmbLevelSelector);
    mapTop.add(new Label(""));

    SMPanelListener pnlMap = new SMPanelListener();
    pnlMap.setLayout(new BorderLayout());
    pnlMap.add(mapTop, BorderLayout.NORTH);
    pnlMap.add(fleetMap, BorderLayout.CENTER);

    // ///////////////////////
    // bottom BUTTON PANEL
    // ///////////////////////

    btnPanel.setLayout(new GridLayout(1, 6));
    btnPanel.add(btnNewFleet);
    btnPanel.add(btnRenameFleet);
    btnPanel.add(btnDeleteFleet);
    btnPanel.add(btnTransfer);
    btnPanel.add(btnSellShips);
    btnPanel.add(btnShipDesign);

    // ///////////////////////
    // RIGHT SELECTION PANEL
    // ///////////////////////

    pnlSelection.setLayout(new GridBagLayout());

    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridx = 0;
    c.gridy = 0;
    c.weightx = 1.0;
    c.weighty = 0.01;
    pnlSelection.add(fleetAIPanel, c);
    c.gridy++;
    pnlSelection.add(shipInfoPanel, c);
    c.gridy++;
    pnlSelection.add(buyShipPanel, c);
    // The buy panel is added like the other rows but expanded right away.
    buyShipPanel.expand();

    c.gridy++;
    // Only this blank filler row gets full vertical weight, so it takes the spare height and
    // pushes the three panels to the top.
    c.weighty = 1.0;
    pnlSelection.add(new Label(""), c);

    // Width is fixed at 220; the height of 0 is left to the BorderLayout EAST slot, which
    // stretches it.
    pnlSelection.setPreferredSize(new Dimension(220, 0));

    // //////////////////////////
    // THIS PANEL LAYOUT
    // //////////////////////////

    setLayout(new BorderLayout());
    add(pnlMap, BorderLayout.CENTER);
    add(pnlSelection, BorderLayout.EAST);

    // Listeners are attached last, after every component they use has been created and placed.
    addListeners();
  }

  @Override
  public void userDataRefresh() {
    // Clearing the flag before the base refresh makes the next run() reload the combo contents.
    cmbFleetsLoaded = false;
    super.userDataRefresh();
  }

  public void fleetsLoaded(boolean b) {
    cmbFleetsLoaded = b;
  }

  @Override
  public void run() {

    ClientMainPanel.showInfoMessage("Loading fleet data...");

    // Combo contents are fetched only on the first run after a refresh request; later runs reuse
    // them.
    if (!cmbFleetsLoaded) {
      ResponseFleetGeneratables response =
          (ResponseFleetGeneratables)sendRequest(new RequestFleetGeneratables());
      if (ClientMainPanel.checkResponse(response, "",
          "Fleet generatable data load failed")) {

        isChangingList = true;
        cmbAsteroidFieldSelector.removeAllElements();
        response.getFleetGeneratorInputs().forEach(fg -> cmbAsteroidFieldSelector.addElement(fg));

        cmbLevelSelector.removeAllElements();
        for (int level = levelMin; level <= levelMax; level++) {
          cmbLevelSelector.addElement(level);
        }
        isChangingList = false;

        // After a reload with fleets already shown, the previous choice is put back; on the first
        // load the combos' default selection becomes the stored choice.
        if (!fleets.isEmpty()) {
          cmbAsteroidFieldSelector.setSelectedItem(selectedGeneratable);
          cmbLevelSelector.setSelectedItem(selectedLevel);
        }
        else {
          selectedGeneratable = cmbAsteroidFieldSelector.getSelectedItem();
          selectedLevel = cmbLevelSelector.getSelectedItem();
        }

        cmbFleetsLoaded = true;
      }
    }

    // Runs even when the combo load failed; it returns at once when the level combo has no
    // selection.
    requestSelectedFleet();

    // The fleet request is sent without waiting, so the refresh ends before its response is
    // processed.
    endDataRefresh();
  }

  private void requestSelectedFleet() {
    // Request fleet contents
    if (cmbLevelSelector.getSelectedItem() == null) {
      return;
    }
    ClientMainPanel.showInfoMessage("Loading fleet data...");
    selectedGeneratable = cmbAsteroidFieldSelector.getSelectedItem();
    selectedLevel = cmbLevelSelector.getSelectedItem();

    ResponseListener listener = new ResponseListener() {
      @Override
      public void process(Response response) throws Exception {
        ClientMainPanel.successfulResponse(response, " ");
        // Each received fleet gets the current player set before the panels are filled from it.
        fleets = ((ResponseFleetsGenerated)response).getFleets();
        fleets.forEach(f -> f.setPlayer(getPlayer()));
        setInformationAll();
        setButtons(getSelectedFleet());
      }

      @Override
      public void rollback(Response response) {
        ClientMainPanel.failedResponse(response, "Fleet data load failed!");
      }
    };
    sendRequestNoWait(new RequestFleetsGenerated(cmbAsteroidFieldSelector.getSelectedItem(),
        cmbLevelSelector.getSelectedItem()), listener);
  }

  private void setInformation() {
    // Recalculates the selected fleet and reloads the ship list and AI panel; callers must ensure
    // a fleet is selected.
    getSelectedFleet().recalc();
    shipListPanel.setAllElements(getSelectedFleet().getShips());
    fleetAIPanel.setFleet(getSelectedFleet());
  }

  private void setInformationAll() {
    // An empty response leaves the panels showing their previous content.
    if (getSelectedFleet() == null)
      return;
    setInformation();
    fleetMap.setFleets(fleets);
  }

  /**
   * After a local purchase the new ship is added to the map alone, instead of resetting all
   * fleets.
   */
  private void setInformation(Ship newShip) {
    setInformation();
    fleetMap.addShip(newShip);
  }

  /**
   * Ship design is enabled only in test mode; rename is disabled for garrisons; sell and transfer
   * are disabled only when the fleet is undocked and the player is not the main player, so the
   * main player keeps them even for an undocked fleet.
   */
  public void setButtons(Fleet fleet) {
    if (ClientMainPanel.isTestMode()) {
      btnShipDesign.setEnabled(true);
    }
    else {
      btnShipDesign.setEnabled(false);
      btnShipDesign.setToolTipText("In Development");
    }

    if (fleet == null) {
      btnRenameFleet.setEnabled(false);
      btnSellShips.setEnabled(false);
      btnTransfer.setEnabled(false);
      btnRenameFleet.setToolTipText("Select Fleet First");
      btnSellShips.setToolTipText("Select Fleet First");
      btnTransfer.setToolTipText("Select Fleet First");
    }
    else {
      if (fleet.isGarrison()) {
        btnRenameFleet.setEnabled(false);
        btnRenameFleet.setToolTipText("Can not rename a garrison");
      }
      else {
        btnRenameFleet.setEnabled(true);
        btnRenameFleet.setToolTipText("");
      }

      if (!fleet.getDocked() && !getPlayer().isMainPlayer()) {
        btnSellShips.setEnabled(false);
        btnTransfer.setEnabled(false);
        btnSellShips.setToolTipText("Fleet must be docked");
        btnTransfer.setToolTipText("Fleet must be docked");
      }
      else {
        btnSellShips.setEnabled(true);
        btnTransfer.setEnabled(true);
        btnSellShips.setToolTipText("Ships are sold for half their value");
        btnTransfer.setToolTipText("");

        // check if dock
        if (!getPlayer().isMainPlayer()) {
          getPlayer().getBuilding(fleet.getOrigin(), BuildingType.SHIPYARD);
        }
      }

    }
  }

  @Override
  public void showHelp() {
    fleetMap.showHelp();
  }

  @Override
  public boolean isAnimated() {
    return true;
  }

  /**
   * Non-main players are checked in order for credits, command points and build points at the
   * colony of the selected fleet's origin, and the first check that fails shows its error and
   * returns false; for example, a cost of 500 with 400 credits stops at "Not Enough Credits". The
   * main player skips all three checks. On success the ship is built locally, and the credits,
   * command points and colony build points are charged.
   */
  private boolean buyShipDummy(ShipDesign design) {
    ClientMainPanel.showInfoMessage("Buying " + design);
    Colony colony = getPlayer().getColony(getSelectedFleet().getOrigin());
    long cost = design.getCost();
    int cp = design.getCommandPointsRequired();
    int bp = design.getBuildPointsRequired();

    if (!getPlayer().isMainPlayer()) {
      if (cost > getPlayer().getCredits()) {
        ClientMainPanel.showErrorMessage("Not Enough Credits");
        return false;
      }
      else if (cp > getPlayer().getCommandPointsAvailable()) {
        ClientMainPanel.showErrorMessage("Not Enough Command Points");
        return false;
      }
      else if (bp > colony.getBuildPoints()) {
        ClientMainPanel.showErrorMessage("Not Enough Build Points at " + colony.getName());
        return false;
      }
    }

    Ship ship = new Ship();
    ship.setFleet(getSelectedFleet());
    ship.setShipDesign(design);
    ship.setupNewShip();

    getPlayer().incCredits(-cost);
    getPlayer().incCommandPointsUsed(cp);
    colony.incBuildPoints(-bp);
    // Ships that have not been moved are repositioned so the new ship gets a place in the fleet.
    getSelectedFleet().repositionNonMovedShips();
    ClientMainPanel.updateHeader();
    setInformation(ship);
    return true;
  }

  /**
   * Builds one request holding a placeholder ship per design, each tied to a copy of the selected
   * fleet and to a ShipDesignDummy that carries only the design id.
   */
  public void buyShipsRequest(List<ShipDesign> designs) {

    if (designs.isEmpty()) {
      return;
    }

    RequestBuyShip request = new RequestBuyShip();
    Fleet dummyFleet = new Fleet(getSelectedFleet(), false);
    // The counter is incremented before each use, so with a next id of 10 and three designs the
    // ships get ids 11, 12 and 13.
    long id = getSelectedFleet().getNextShipId();
    ShipDesign dummyDesign;
    Iterator<ShipDesign> it = designs.iterator();
    while (it.hasNext()) {
      dummyDesign = new ShipDesignDummy(it.next().getId());
      Ship ship = new Ship();
      id++;
      ship.setId(id);
      ship.setFleet(dummyFleet);
      ship.setShipDesign(dummyDesign);
      request.getList().add(ship);
    }

    ResponseListener buyShipListener = new ResponseListener() {
      @Override
      public void process(Response response) {
        ClientMainPanel.successfulResponse(response);
      }

      @Override
      public void rollback(Response response) {
        ClientMainPanel.failedResponse(response, "Buying ships failed");
        startDataRefresh(); // return to correct display info
      }
    };
    sendRequestNoWait(request, buyShipListener);
  }

  @Override
  public void keyPressed(KeyEvent event) {
    // The F key toggles flagship selection on the map; every key, including F, is still passed to
    // the base handler.
    if (event.getKeyCode() == KeyEvent.VK_F) {
      fleetMap.toggleSelectFlagship();
    }
    super.keyPressed(event);
  }

}
