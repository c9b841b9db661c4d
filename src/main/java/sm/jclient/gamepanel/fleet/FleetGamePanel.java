/*
 * Shows and edits one of the player's fleets: a combo box picks the fleet, a map draws its ships,
 * and a side column holds fleet AI settings, ship details and ship buying, with a button row for
 * fleet commands. The selected fleet is kept as the sole element of the fleets list, which is also
 * the list handed to the map. Selection is mirrored between the map and the ship list, with a flag
 * stopping each side from echoing back. Most commands change client state first and then send a
 * request without waiting, with a rollback that undoes the change or forces a reload. run()
 * reloads the fleet list only when flagged and then requests the selected fleet's ships; that
 * response triggers a single load of buyable designs.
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
import sm.SMException;
import sm.Ship;
import sm.ShipDesign;
import sm.ShipDesignDummy;
import sm.building.BuildingType;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ResponseListener;
import sm.client.ResponseListenerDoNothingWithRollback;
import sm.client.ResponseListenerWithRollback;
import sm.client.window.DisplayUnitInterface;
import sm.fleet.Fleet;
import sm.jclient.ButtonTextBig;
import sm.jclient.DialogueListener;
import sm.jclient.DialoguePanel;
import sm.jclient.DialoguePanelGetString;
import sm.jclient.Label;
import sm.jclient.SMList;
import sm.jclient.SMPanelListener;
import sm.jclient.gamepanel.EditableMapListener;
import sm.jclient.gamepanel.GamePanel;
import sm.jclient.gamepanel.ship.ShipInfoPanel;
import sm.jclient.gamepanel.ship.ShipListPanel;
import sm.message.RequestBuyShip;
import sm.message.RequestBuyShipDesigns;
import sm.message.RequestDismantleShips;
import sm.message.RequestFleetDelete;
import sm.message.RequestFleetShips;
import sm.message.RequestFleetUpdate;
import sm.message.RequestFleets;
import sm.message.RequestNewFleet;
import sm.message.RequestSellShips;
import sm.message.RequestShipTransfer;
import sm.message.Response;
import sm.message.ResponseBuyShipDesigns;
import sm.message.ResponseFleetShips;
import sm.message.ResponseNewFleet;

public class FleetGamePanel extends GamePanel {
  private static final long serialVersionUID = -7791890433240002154L;
  private ComboBoxSelectFleet cmbFleetSelector = new ComboBoxSelectFleet();
  /**
   * Holds the selected fleet as its only element. getSelectedFleet reads the first element, and
   * LinkedList.getFirst throws on an empty list, so run() checks isEmpty before using it.
   */
  private LinkedList<Fleet> fleets = new LinkedList<Fleet>();
  private FleetMap fleetMap;
  private ShipListPanel shipListPanel = new ShipListPanel();
  private ShipInfoPanel shipInfoPanel = new ShipInfoPanel();
  private FleetAIPanel fleetAIPanel = new FleetAIPanel();
  private BuyShipButtonPanel buyShipPanel = new BuyShipButtonPanel();
  private ButtonTextBig btnNewFleet = new ButtonTextBig("New Fleet");
  private ButtonTextBig btnDeleteFleet = new ButtonTextBig("Disband Fleet");
  private ButtonTextBig btnSellShips = new ButtonTextBig("Sell Ship(s)");
  private ButtonTextBig btnRenameFleet = new ButtonTextBig("Rename");
  private ButtonTextBig btnTransfer = new ButtonTextBig("Transfer");
  private ButtonTextBig btnShipDesign = new ButtonTextBig("Ship Design");
  /**
   * Re-entrancy guard: map-to-list and list-to-map selection sync each set it, so the change they
   * make on the other side returns at once instead of syncing back.
   */
  private boolean addingSelection = false;
  /**
   * While true, the combo's action listener ignores events, so rebuilding or renaming combo
   * entries does not reselect a fleet.
   */
  private boolean isChangingList = false;
  /**
   * When false, run() reloads the fleet list into the combo. userDataRefresh and the disband
   * rollback clear it.
   */
  private boolean cmbFleetsLoaded = false;
  /**
   * One-shot flag for buyable designs. requestBuyShipDesigns clears it before sending.
   * userDataRefresh or setBuyDesignLoad(true) arm it again.
   */
  private boolean loadBuyDesigns = true;
  /**
   * Sent with the next RequestFleetShips and then cleared. It starts true and is set again when
   * the user picks another fleet from the combo.
   */
  private boolean changingFleet = true;
  /**
   * ETA of the selected fleet's position, stored from each fleet response and counted down by
   * getDataRefreshRequired.
   */
  private int ETA;
  SMPanelListener pnlMap = new SMPanelListener();
  SMPanelListener pnlSelection = new SMPanelListener();
  private static final String selectFleetText = "No fleet selected";
  private static final String fleetDockedText = "Fleet must be docked";

  /**
   * fleetMap must exist before setupLayout, which adds it to the layout and registers listeners on
   * it. Flagging a refresh makes the first activate() load data.
   */
  public FleetGamePanel() {
    super();
    fleetMap = new FleetMap(this);
    setDataRefreshRequired(true);
    setupLayout();
  }

  public void setBuyDesignLoad(boolean b) {
    loadBuyDesigns = b;
  }

  // listeners
  private void addListeners() {
    // Map selection drives the ship list. Only units wrapping a Ship are copied; other display
    // units are skipped.
    fleetMap.addEditableMapListener(new EditableMapListener() {
      @Override
      public void selectionChanged(ArrayList<DisplayUnitInterface> selection) {
        if (addingSelection) {
          return;
        }

        addingSelection = true;
        shipListPanel.clearSelection();
        for (DisplayUnitInterface displayUnit : selection) {
          if (displayUnit.getUnit() instanceof Ship) {
            Ship ship = (Ship) displayUnit.getUnit();
            shipListPanel.addSelection(ship);
          }
        }
        shipInfoPanel.setInformation(shipListPanel.getSelectedValues());
        addingSelection = false;
      }

      @Override
      public void unitsDragged(ArrayList<DisplayUnitInterface> selection) {
        // buyShipList is called on the buy panel before most actions that change or leave the
        // fleet: drag, fleet switch, new fleet, disband and deActivate.
        buyShipPanel.buyShipList();
        fleetMap.updateSelection();
      }
    });

    fleetMap.addFleetUpdateListener(new FleetUpdateListener() {
      @Override
      public void fleetUpdated(Fleet fleet) {
        buyShipPanel.buyShipList();
        shipInfoPanel.setInformation(shipListPanel.getSelectedValues());
        fleetAIPanel.setFleet(getSelectedFleet());
        repaint();
      }
    });

    // A user pick in the combo makes the chosen fleet selected and starts a data refresh.
    // Programmatic changes are filtered by isChangingList.
    cmbFleetSelector.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        if (!isChangingList) {
          buyShipPanel.buyShipList();
          setSelectedFleetFromComboBox();
        }
      }
    });
    // List selection drives the map. The map selection is rebuilt only when the event comes from
    // an SMList, but the info panel is refreshed either way.
    shipListPanel.addListSelectionListener(new ListSelectionListener() {
      @Override
      public void valueChanged(ListSelectionEvent e) {
        if (addingSelection) {
          return;
        }

        addingSelection = true;
        if (e.getSource() instanceof SMList<?>) {
          fleetMap.clearSelection();
          SMList list = (SMList) e.getSource();
          for (int i = 0; i < list.getSelectedValues().length; i++) {
            // findDisplayUnit can return null for a ship with no unit on the map; such ships stay
            // selected in the list only.
            DisplayUnitInterface displayUnit = fleetMap.findDisplayUnit((Mapable) list.getSelectedValues()[i]);
            if (displayUnit != null) {
              fleetMap.getSelectionList().add(displayUnit);
              displayUnit.setSelected(true);
            }
          }
        }
        shipInfoPanel.setInformation(shipListPanel.getSelectedValues());
        addingSelection = false;
        // Repaint so the map shows the new selection marks.
        fleetMap.repaint();
      }
    });

    btnSellShips.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        sellShips();
      }
    });

    btnNewFleet.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        createNewFleet();
      }
    });

    btnDeleteFleet.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        buyShipPanel.buyShipList();
        deleteFleet();
      }
    });

    btnTransfer.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        btnTransfer.mouseExited();
        transferDialogue();
      }
    });

    btnRenameFleet.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        btnRenameFleet.mouseExited();
        renameFleet();
      }
    });

    btnShipDesign.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        btnShipDesign.mouseExited();
        ClientMainPanel.setGamePanel(ClientMainPanel.getShipDesignBuyPanel());
      }
    });
    // Puts the map into flagship-picking mode. The F key toggles the same mode through keyPressed.
    fleetAIPanel.btnSelectFlagShip.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        fleetMap.setSelectionMode(FleetMap.SELECT_FLAGSHIP);
      }
    });

    // buyShip does the local, checked purchase of one design. buyShips sends a batch of designs to
    // the server.
    buyShipPanel.addBuyShipListener(new BuyShipListener() {
      @Override
      public boolean buyShip(ShipDesign design) {
        return buyShipDummy(design);
      }

      @Override
      public void buyShips(List<ShipDesign> dummyDesigns) {
        buyShipsRequest(dummyDesigns);
      }
    });
  }

  // building dialogues
  private void transferDialogue() {
    // Needs at least one selected ship. Target fleets are combo entries for which the selected
    // fleet's canTransferTo returns null; any non-null result excludes that fleet.
    if (shipListPanel.getSelectedValues().size() == 0) {
      ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "No Ships Selected");
    } else {
      // build list of fleets to transfer to
      LinkedList<Fleet> fleets = new LinkedList<Fleet>();
      for (int i = 0; i < cmbFleetSelector.getItemCount(); i++) {
        Fleet f = cmbFleetSelector.getItemAt(i);
        if (getSelectedFleet().canTransferTo(f) == null) {
          fleets.add(f);
        }
      }

      // With no accepted target, the error names the selected fleet's origin.
      if (fleets.size() < 1) {
        ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "No other Fleets docked at " + getSelectedFleet().getOrigin() + " for transfer");
      } else {
        DialoguePanel transferPanel = new ShipTransferDialogPanel(getSelectedFleet(), fleets);
        DialogueListener listener = new DialogueListener() {
          @Override
          public void dialogueOK(DialoguePanel dialoguePanel) {
            // OK transfers the selected ships to the fleet chosen in the dialogue. Closing the
            // dialogue, by any route, closes it on the map.
            transferShips(((ShipTransferDialogPanel) dialoguePanel).getTransferToFleet());
          }

          @Override
          public void dialogueClosed(DialoguePanel dialoguePanel) {
            fleetMap.closeDialogue();
          }
        };
        fleetMap.doDialogue(transferPanel, listener);
      }
    }
  }

  private void renameFleet() {

    // The name dialogue opens prefilled with the current name, and OK passes the entered string to
    // renameFleet(String).
    fleetMap.doDialogue(new DialoguePanelGetString("Enter fleet name", getSelectedFleet().getName()), new DialogueListener() {
      @Override
      public void dialogueOK(DialoguePanel dialoguePanel) {
        renameFleet(dialoguePanel.getString());
      }

      @Override
      public void dialogueClosed(DialoguePanel dialoguePanel) {
        fleetMap.closeDialogue();
      }
    });
  }

  // requests
  private void renameFleet(String newName) {
    // Both the selected fleet and the combo's item are captured, since they can be separate
    // objects, so that rollback can restore the old name on each.
    final String oldName = getSelectedFleet().getName();
    final Fleet renamedFleet = getSelectedFleet();
    final Fleet renamedComboFleet = cmbFleetSelector.getSelectedItem();
    getSelectedFleet().setName(newName);

    ResponseListener listener = new ResponseListener() {
      @Override
      public void process(Response response) {
      }

      @Override
      public void rollback(Response response) {
        renamedComboFleet.setName(oldName);
        renamedFleet.setName(oldName);
      }
    };

    // Only a copy without assignments is sent. Success needs no handling because the local name
    // has already changed.
    sendRequestNoWait(new RequestFleetUpdate(getSelectedFleet().createDummyNoAssignments(), false), listener);

    // The combo entry is renamed under isChangingList so its listener does not reselect and reload
    // the fleet.
    isChangingList = true;
    cmbFleetSelector.renameSelectedElement(newName);
    isChangingList = false;
  }

  /**
   * Unlike the other commands, this waits for the server, because the new Fleet object comes from
   * the response. The new fleet is then added, selected in the combo, made the selected fleet, and
   * drawn.
   */
  private void createNewFleet() {

    buyShipPanel.buyShipList();

    ResponseNewFleet response = (ResponseNewFleet) ClientMainPanel.connectionManager
        .sendRequest(ClientMainPanel.initialiseSMRequest(new RequestNewFleet()));
    if (ClientMainPanel.checkResponse(response, "Creation of new Fleet successful ...", "Creation of new Fleet failed ...")) {
      Fleet newFleet = response.getNewFleet();
      cmbFleetSelector.addItem(newFleet);
      cmbFleetSelector.setSelectedItem(newFleet);

      setSelectedFleet(newFleet);
      setInformationAll();
    }
  }

  private void deleteFleet() {

    // Only an empty fleet can be disbanded. Otherwise the user is told to sell its ships first.
    if (getSelectedFleet().isEmpty()) {
      ResponseListener listener = new ResponseListener() {
        @Override
        public void process(Response response) {
        }

        @Override
        public void rollback(Response response) {
          // On failure, clearing cmbFleetsLoaded makes the refresh rebuild the combo from server
          // data, which restores the removed entry.
          cmbFleetsLoaded = false;
          startDataRefresh();
        }
      };

      sendRequestNoWait(new RequestFleetDelete(getSelectedFleet()), listener);

      // Optimistic removal: whatever the combo selects after removal becomes the selected fleet,
      // and its ships are requested.
      cmbFleetSelector.removeItem(getSelectedFleet());
      setSelectedFleet(cmbFleetSelector.getSelectedItem());
      requestSelectedFleet();

      // A disbanded fleet frees 20 command points, mirrored locally before the server confirms.
      getPlayer().incCommandPointsUsed(-20);
      setCredits();
    } else {
      ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, "Fleet is not empty, sell all ships first.");
    }
  }

  private void transferShips(Fleet toFleet) {
    // The selected ships are copied into a new list, so later list changes do not alter the
    // request.
    final RequestShipTransfer request = new RequestShipTransfer(toFleet, new ArrayList<Ship>(shipListPanel.getSelectedValues()));

    fleetMap.setFleets(fleets);

    ResponseListener listener = new ResponseListener() {
      @Override
      public void process(Response response) {
      }

      @Override
      public void rollback(Response response) {
        ClientMainPanel.failedResponse(response);
        // On failure, the request's ships are added back only when the selected fleet is the
        // transfer target, and the map is redrawn after each ship.
        if (getSelectedFleet().equals(request.getTransferTo())) {
          for (Ship ship : request.getShips()) {
            getSelectedFleet().addShip(ship);
            fleetMap.setFleets(fleets);
          }
        }
      }
    };

    sendRequestNoWait(request, listener);
  }

  /**
   * dismantles ships pro tempore in the client fleet ship list before calling the server
   */
  private void dismantleColonyShip() {

    List<Ship> dismantledShips = shipListPanel.getSelectedValues();
    try {
      // The dismantle is applied to local player data first. An SMException shows its message and
      // returns before any request is sent.
      getPlayer().dismantleShips(getSelectedFleet(), dismantledShips, false, true);
    } catch (SMException e) {
      ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, e.getMessage());
      return;
    }

    setCredits();
    setInformationAll();
    buyShipPanel.buyShipList();

    RequestDismantleShips request = new RequestDismantleShips();
    Fleet dummyFleet = new Fleet(getSelectedFleet(), false);
    // The request carries new Ship objects holding only each id, attached to a copy of the
    // selected fleet.
    dismantledShips.forEach(s -> request.getShips().add(new Ship(dummyFleet, s.getId())));
    sendRequestNoWait(request, new ResponseListenerDoNothingWithRollback());
  }

  private void sellShips() {
    List<Ship> soldShips = shipListPanel.getSelectedValues();
    try {
      // Same pattern as dismantling: local sale first, stop on SMException, then send id-only ship
      // copies without waiting.
      getPlayer().sellShips(soldShips, true);
    } catch (SMException e) {
      ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_ERROR, e.getMessage());
      return;
    }

    setCredits();
    setInformationAll();
    buyShipPanel.buyShipList();

    RequestSellShips request = new RequestSellShips();
    Fleet dummyFleet = new Fleet(getSelectedFleet(), false);
    soldShips.forEach(s -> request.getShips().add(new Ship(dummyFleet, s.getId())));
    sendRequestNoWait(request, new ResponseListenerDoNothingWithRollback());
  }

  /** public methods */
  @Override
  public void activate() {
    super.activate();
    fleetMap.activate();
    // Reloads when a refresh is flagged or when another panel has changed fleets (see
    // fleetsModified).
    if (getDataRefreshRequired() || fleetsModified()) {
      startDataRefresh();
    }
  }

  @Override
  public void deActivate() {
    buyShipPanel.buyShipList();
    fleetMap.deActivate();
    super.deActivate();
  }

  public void setSelectedFleet(Fleet fleet) {
    // A fresh list is built each time, so a list already given to fleetMap.setFleets is not
    // altered; setInformationAll passes the new one.
    fleets = new LinkedList<Fleet>();
    fleets.add(fleet);
  }

  /**
   * check if another game panel has changed the fleets
   * @return true if changed
   */
  private boolean fleetsModified() {
    // The selected fleet is compared with its copy in the active data, when one exists. Then each
    // player fleet that equals a combo entry is compared with that entry.
    Fleet checkFleet = getActiveData().getFleetsMap().get(getSelectedFleet().getId());
    if (checkFleet != null && checkChange(checkFleet, getSelectedFleet())) {
      return true;
    }

    for (Fleet playerFleet : getPlayer().getFleets().values()) {
      for (int i = 0; i < cmbFleetSelector.getItemCount(); i++) {
        Fleet cmbFleet = cmbFleetSelector.getItemAt(i);
        if (playerFleet.equals(cmbFleet)) {
          // only check those in the cmb as they will run checkChange on the fleet in the first if statement above!
          if (checkChange(playerFleet, cmbFleet)) {
            return true;
          }
          // Stop scanning the combo once the matching entry has been checked.
          break;
        }
      }
    }
    return false;
  }

  /**
   * check if docked at the same system
   * @param f1, f2 fleets to check
   * @return true if changed
   */
  private boolean checkChange(Fleet f1, Fleet f2) {
    // Counts as unchanged only when both fleets are docked at the same origin. Example: both
    // docked at the same system gives false; either undocked gives true, so moving fleets always
    // count as changed.
    if ((f1.getDocked() & f2.getDocked()) && (f1.getOrigin().equals(f2.getOrigin()))) {
      return false;
    }
    return true;
  }

  private void setSelectedFleetFromComboBox() {
    // changingFleet tells the next RequestFleetShips that the user switched fleets.
    setSelectedFleet(cmbFleetSelector.getSelectedItem());
    changingFleet = true;
    startDataRefresh();
  }

  public Fleet getSelectedFleet() {
    return fleets.getFirst();
  }

  private void setupLayout() {
    GridBagConstraints c = new GridBagConstraints();
    c.insets = ClientReferenceData.INSET4;

    SMPanelListener mapTop = new SMPanelListener();
    // The combo sits in the middle cell of a 1x3 grid, between two empty labels, which centres it
    // above the map.
    mapTop.setLayout(new GridLayout(1, 3));
    mapTop.add(new Label(""));
    mapTop.add(cmbFleetSelector);
    mapTop.add(new Label(""));

    SMPanelListener pnlMap = new SMPanelListener();
    pnlMap.setLayout(new BorderLayout());
    pnlMap.add(mapTop, BorderLayout.NORTH);
    pnlMap.add(fleetMap, BorderLayout.CENTER);

    // With rows fixed at 1, GridLayout sets the column count from the number of components, so all
    // six buttons share one row.
    btnPanel.setLayout(new GridLayout(1, 5));
    btnPanel.add(btnNewFleet);
    btnPanel.add(btnRenameFleet);
    btnPanel.add(btnDeleteFleet);
    btnPanel.add(btnTransfer);
    btnPanel.add(btnSellShips);
    btnPanel.add(btnShipDesign);

    pnlSelection.setLayout(new GridBagLayout());
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridx = 0;
    c.gridy = 0;
    c.weightx = 1.0d;
    // Each panel gets a small vertical weight; the last empty label takes weight 1.0 and absorbs
    // spare height, so the panels stack at the top.
    c.weighty = 0.01d;
    pnlSelection.add(fleetAIPanel, c);
    c.gridy++;
    pnlSelection.add(shipInfoPanel, c);
    c.gridy++;
    pnlSelection.add(buyShipPanel, c);
    buyShipPanel.expand();
    c.gridy++;
    c.weighty = 1.0d;
    pnlSelection.add(new Label(""), c);
    // Only the width of 220 matters here; BorderLayout.EAST stretches the column to the full
    // height.
    pnlSelection.setPreferredSize(new Dimension(220, 0));

    setLayout(new BorderLayout());
    add(pnlMap, BorderLayout.CENTER);
    add(pnlSelection, BorderLayout.EAST);
    // Listeners are added last, once every component they touch exists.
    addListeners();
  }

  @Override
  public void userDataRefresh() {
    // Forces both the fleet list and the buyable designs to reload on the next run.
    cmbFleetsLoaded = false;
    loadBuyDesigns = true;
    super.userDataRefresh();
  }

  @Override
  public void run() {
    if (!cmbFleetsLoaded) {
      Response response = sendRequest(new RequestFleets());
      if (ClientMainPanel.checkResponse(response, "", "Fleet data load failed")) {
        // setup selection box
        cmbFleetsLoaded = true;
        isChangingList = true;
        cmbFleetSelector.removeAllElements();
        for (Fleet f : getPlayer().getFleets().values()) {
          cmbFleetSelector.addElement(f);
        }
        isChangingList = false;
        if (!fleets.isEmpty()) {
          cmbFleetSelector.setSelectedItem(getSelectedFleet());
        } else if (cmbFleetSelector.getSelectedItem() != null) {
          setSelectedFleet(cmbFleetSelector.getSelectedItem());
        }
      }
    }

    if (!fleets.isEmpty()) {
      requestSelectedFleet();
    }
    endDataRefresh();
  }

  @Override
  public boolean getDataRefreshRequired() {
    // Returns false only when the superclass needs no refresh and either there is no fleet, the
    // fleet has a control location, or it is undocked and the decremented ETA is still positive.
    // Example: undocked with ETA 3, two calls return false (ETA 2, then 1), and the third reaches
    // 0 and returns true. A docked fleet without a control location always needs a refresh.
    if (!super.getDataRefreshRequired() && (getSelectedFleet() == null || getSelectedFleet().getControlLocation() != null
        || (getSelectedFleet().getDocked() == false && --ETA > 0))) {
      return false;
    }
    return true;
  }

  private void requestSelectedFleet() {
    ResponseListener listener = new ResponseListener() {
      @Override
      public void process(Response response) throws Exception {
        ClientMainPanel.successfulResponse(response, " ");
        ResponseFleetShips responseFleetShips = (ResponseFleetShips) response;
        // Responses not marked as updates leave everything as it is.
        if (!responseFleetShips.isUpdate()) {
          return;
        }
        setSelectedFleet(responseFleetShips.getSelectedFleet());
        setInformationAll();
        setButtons(getSelectedFleet());
        // The first response after arming loadBuyDesigns fetches the designs. Otherwise the buy
        // panel just re-enables its buttons for the new fleet.
        if (loadBuyDesigns && !fleets.isEmpty()) {
          requestBuyShipDesigns();
        } else {
          buyShipPanel.setButtonsEnabled(getSelectedFleet());
        }
        ETA = getSelectedFleet().getPosition().getETA();
      }

      @Override
      public void rollback(Response response) {
        ClientMainPanel.failedResponse(response, "Fleet data load failed!");
      }
    };

    // The request carries a Fleet holding only the id, plus the switch and docked flags.
    // changingFleet is cleared as soon as the request is sent.
    sendRequestNoWait(new RequestFleetShips(new Fleet(getSelectedFleet().getId()), changingFleet, getSelectedFleet().getDocked()),
        listener);
    changingFleet = false;
  }

  private void requestBuyShipDesigns() {
    if (loadBuyDesigns) {
      // Cleared before sending, so later fleet responses do not resend. The rollback is empty, so
      // a failed load stays off until the flag is set again.
      loadBuyDesigns = false;
      ClientMainPanel.showInfoMessage("Loading ships to buy...");

      ResponseListener listener = new ResponseListener() {

        @Override
        public void process(Response response) throws Exception {
          ClientMainPanel.successfulResponse(response, " ", false);
          // Other response types are ignored.
          if (response instanceof ResponseBuyShipDesigns) {
            ResponseBuyShipDesigns res = (ResponseBuyShipDesigns) response;
            buyShipPanel.dataRefresh(res.getDesigns(), getSelectedFleet());
          }
        }

        @Override
        public void rollback(Response response) {
        }
      };

      sendRequestNoWait(new RequestBuyShipDesigns(), listener);
    }
  }

  private void setInformation() {
    // Fleet totals are recalculated before its ships reach the list and AI panel.
    getSelectedFleet().recalc();
    shipListPanel.setAllElements(getSelectedFleet().getShips());
    fleetAIPanel.setFleet(getSelectedFleet());
  }

  private void setInformationAll() {
    setInformation();
    // setInformationAll redraws every fleet on the map, while setInformation(Ship) below adds just
    // the one new ship.
    fleetMap.setFleets(fleets);
  }

  private void setInformation(Ship newShip) {
    setInformation();
    fleetMap.addShip(newShip);
  }

  public void setButtons(Fleet fleet) {
    // Ship design stays disabled outside test mode.
    if (ClientMainPanel.isTestMode()) {
      btnShipDesign.setEnabled(true);
    } else {
      btnShipDesign.setEnabled(false);
      btnShipDesign.setToolTipText("In Development");
    }

    if (fleet == null) {
      btnRenameFleet.setEnabled(false);
      btnSellShips.setEnabled(false);
      btnTransfer.setEnabled(false);
      btnDeleteFleet.setEnabled(false);

      btnRenameFleet.setToolTipText(selectFleetText);
      btnSellShips.setToolTipText(selectFleetText);
      btnTransfer.setToolTipText(selectFleetText);
      btnDeleteFleet.setToolTipText(selectFleetText);
    } else {
      // Garrisons cannot be renamed.
      if (fleet.isGarrison()) {
        btnRenameFleet.setEnabled(false);
        btnRenameFleet.setToolTipText("Can not rename a garrison");
      } else {
        btnRenameFleet.setEnabled(true);
        btnRenameFleet.setToolTipText("");
      }

      // Selling, transferring and disbanding need a docked fleet, except for the main player.
      if (fleet.getDocked() || getPlayer().isMainPlayer()) {
        btnSellShips.setEnabled(true);
        btnTransfer.setEnabled(true);
        btnDeleteFleet.setEnabled(true);

        btnSellShips.setToolTipText("");
        btnTransfer.setToolTipText("");
        btnDeleteFleet.setToolTipText("");

        if (!getPlayer().isMainPlayer()) {
          getPlayer().getBuilding(fleet.getOrigin(), BuildingType.SHIPYARD);
        }
      } else {
        btnSellShips.setEnabled(false);
        btnTransfer.setEnabled(false);
        btnDeleteFleet.setEnabled(false);

        btnSellShips.setToolTipText(fleetDockedText);
        btnTransfer.setToolTipText(fleetDockedText);
        btnDeleteFleet.setToolTipText(fleetDockedText);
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

  private boolean buyShipDummy(ShipDesign design) {
    ClientMainPanel.showInfoMessage("Buying " + design);
    Colony colony = getPlayer().getColony(getSelectedFleet().getOrigin());
    long cost = design.getCost();
    int cp = design.getCommandPointsRequired();
    int bp = design.getBuildPointsRequired();

    // Limits apply only to players other than the main player, checked in order: credits, command
    // points, then build points of the colony at the fleet's origin. Example: cost 500 with 400
    // credits fails on credits and returns false.
    if (!getPlayer().isMainPlayer()) {
      if (cost > getPlayer().getCredits()) {
        ClientMainPanel.showErrorMessage("Not Enough Credits");
        return false;
      }
      if (cp > getPlayer().getCommandPointsAvailable()) {
        ClientMainPanel.showErrorMessage("Not Enough Command Points");
        return false;
      }
      if (bp > colony.getBuildPoints()) {
        ClientMainPanel.showErrorMessage("Not Enough Build Points at " + colony.getName());
        return false;
      }
    }

    Ship ship = new Ship();
    ship.setFleet(getSelectedFleet());
    ship.setShipDesign(design);
    ship.setupNewShip();

    // The cost, command points and build points are charged locally, before the server is told
    // through buyShipsRequest.
    getPlayer().incCredits(-cost);
    getPlayer().incCommandPointsUsed(cp);
    colony.incBuildPoints(-bp);

    getSelectedFleet().repositionNonMovedShips();
    setCredits();
    // Returning true lets the buy panel count the purchase.
    setInformation(ship);

    return true;
  }

  /**
   * sends the bought ships to the server as ships of a dummy fleet using ShipDesignDummys
   */
  public void buyShipsRequest(List<ShipDesign> designs) {
    if (designs.isEmpty()) {
      return;
    }

    RequestBuyShip request = new RequestBuyShip();
    Fleet dummyFleet = new Fleet(getSelectedFleet(), false);
    // Ids count upward from the fleet's next ship id with a pre-increment: next id 10 and two
    // designs give ids 11 and 12. Each design is sent as a ShipDesignDummy holding only its id.
    long id = getSelectedFleet().getNextShipId();
    for (Iterator<ShipDesign> it = designs.iterator(); it.hasNext();) {
      ShipDesign dummyDesign = new ShipDesignDummy(it.next().getId());
      Ship ship = new Ship();
      ship.setId(++id);
      ship.setFleet(dummyFleet);
      ship.setShipDesign(dummyDesign);
      request.getList().add(ship);
    }

    sendRequestNoWait(request, new ResponseListenerWithRollback());
  }

  @Override
  public void keyPressed(KeyEvent arg0) {
    // F toggles flagship picking; the key is still passed to the superclass afterwards.
    if (arg0.getKeyCode() == KeyEvent.VK_F) {
      fleetMap.toggleSelectFlagship();
    }

    super.keyPressed(arg0);
  }
}
