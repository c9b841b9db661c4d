/*
 * Swing panel for viewing and editing one ship design. Picking a design in the design combo asks
 * the parent game panel to load it, and the parent then calls setShipDesign here to fill the hull,
 * strategy and item controls. The updateDatabase flag is cleared during that reload, so the combo
 * events it causes are not sent back as user edits. Each user edit changes the selected ShipDesign
 * object in place, recalculates and validates it, and sends an update request without waiting.
 * When the reply carries a new version of the design, that version replaces the old entry in the
 * design combo.
 */
package sm.jclient.gamepanel.shipdesign;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;

import sm.Game;
import sm.ItemDesign;
import sm.ShipDesign;
import sm.client.ClientMainPanel;
import sm.client.ResponseListener;
import sm.jclient.ButtonTextBig;
import sm.jclient.CheckBox;
import sm.jclient.Label;
import sm.jclient.MultiLineLabel;
import sm.jclient.SMPanel;
import sm.jclient.SMPanelListener;
import sm.jclient.ScrollPane;
import sm.jclient.Tree;
import sm.jclient.equipment.EquipmentTreeModel;
import sm.jclient.gamepanel.ship.ItemDesignListPanel;
import sm.jclient.gamepanel.ship.ShipStrategyComboBox;
import sm.jclient.ship.ShipHullComboBox;
import sm.message.RequestShipDesignUpdate;
import sm.message.Response;
import sm.message.ResponseShipDesignUpdate;
import sm.technology.equipment.Equipment;
import sm.technology.hull.Hull;

/**
 * Left column holds the design selection, hull/strategy and item list; right column holds an
 * equipment tree rebuilt whenever the hull changes; buttons sit along the bottom.
 */
public class ShipDesignSelectionPanel extends SMPanelListener {

    private static final long serialVersionUID = 8437858783303602035L;
    private SMPanel mainPanel;
    private ShipDesignComboBox shipDesignComboBox;
    private CheckBox basicChkBox;
    private CheckBox forSaleChkBox;
    private ShipHullComboBox shipHullComboBox;
    private ShipStrategyComboBox defaultStrategyComboBox;
    private ShipDesignGamePanel designGamePanel;
    /**
     * True only while the user is driving the controls; setShipDesign clears it while it sets
     * combo values itself, so listeners skip the parent call and update requests.
     */
    private boolean updateDatabase = true;
    private ItemDesignListPanel itemDesignListPanel;
    private MultiLineLabel itemsInformationLabel;
    private ButtonTextBig btnAssignItem, btnRemoveItem, btnItemLevelUp, btnItemLevelDown;
    /**
     * Wrapper around the equipment tree's scroll pane, kept so setupEquipmentTree can remove the
     * old one before adding a fresh one.
     */
    private SMPanelListener equipmentPanel;
    /**
     * Built by setupEquipmentTree from the selected hull; assignItem reads its selected node.
     */
    private Tree equipmentTree;

    /**
     * The parent is stored before setupLayout because the listeners installed there call back into
     * it.
     */
    ShipDesignSelectionPanel(ShipDesignGamePanel parentDesignGamePanel) {
        designGamePanel = parentDesignGamePanel;
        setupLayout();
    }

    void addShipDesign(ShipDesign shipDesign) {
        shipDesignComboBox.addItem(shipDesign);
    }

    void removeDesign(ShipDesign shipDesign) {
        shipDesignComboBox.removeItem(shipDesign);
    }

    /**
     * Builds every component, then attaches listeners last, since setupListeners refers to the
     * buttons and combos created here.
     */
    private void setupLayout() {
        mainPanel = new SMPanel();
        // Two equal columns: leftPanel fills the first, and setupEquipmentTree adds the equipment
        // panel as the second.
        mainPanel.setLayout(new GridLayout(1, 2));
        SMPanelListener leftPanel = new SMPanelListener();
        leftPanel.setLayout(new GridBagLayout());
        mainPanel.add(leftPanel);

        GridBagConstraints c = new GridBagConstraints();

        SMPanelListener pnlSelection = new SMPanelListener();
        shipDesignComboBox = new ShipDesignComboBox();
        pnlSelection.add(shipDesignComboBox);

        // panel for choosing ship's hull and strategy
        SMPanelListener pnlHull = new SMPanelListener();
        pnlHull.setLayout(new GridLayout(1, 3));
        shipHullComboBox = new ShipHullComboBox();
        defaultStrategyComboBox = new ShipStrategyComboBox();
        pnlHull.add(shipHullComboBox);
        pnlHull.add(defaultStrategyComboBox);

        SMPanelListener pnlMisc = new SMPanelListener();
        pnlMisc.setLayout(new GridBagLayout());
        c.fill = GridBagConstraints.NONE;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = .25;
        c.weighty = 1;
        // selling ship design checkbox
        forSaleChkBox = new CheckBox();
        forSaleChkBox.setEnabled(false);
        forSaleChkBox.setToolTipText("Feature not yet available");
        pnlMisc.add(new Label("Sell Design"), c);
        c.gridx++;
        pnlMisc.add(forSaleChkBox, c);

        // Only the main player gets the Basic checkbox; other players get two empty labels, so the
        // grid keeps the same four columns.
        if (ClientMainPanel.getPlayer().isMainPlayer()) {
            // basic design checkbox
            basicChkBox = new CheckBox();
            c.gridx++;
            pnlMisc.add(new Label("Basic"), c);
            c.gridx++;
            pnlMisc.add(basicChkBox, c);
        } else {
            c.gridx++;
            pnlMisc.add(new Label(""), c);
            c.gridx++;
            pnlMisc.add(new Label(""), c);
        }

        // panel for ship items and information label
        SMPanelListener pnlItems = new SMPanelListener();
        pnlItems.setLayout(new GridLayout(1, 5));
        itemDesignListPanel = new ItemDesignListPanel();
        pnlItems.add(itemDesignListPanel);
        // ship information label
        itemsInformationLabel = new MultiLineLabel();
        itemsInformationLabel.setForeground(Color.RED);
        itemsInformationLabel.setDisabledTextColor(Color.RED);
        pnlItems.add(itemsInformationLabel);

        // The constraints object is reused from pnlMisc, so every field that matters is reset here
        // before laying out the left column.
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1;
        // Selection and hull rows get weighty 0.01 each and the item row 0.98, so nearly all extra
        // height goes to the item list.
        c.weighty = .01;
        c.gridwidth = 2;
        leftPanel.add(pnlSelection, c);
        c.gridx = 0;
        c.weightx = 1;
        c.gridwidth = 2;
        c.gridy++;
        leftPanel.add(pnlHull, c);
        c.gridy++;
        c.weighty = 0.98;
        leftPanel.add(pnlItems, c);

        SMPanel btnPanel = new SMPanel();
        btnAssignItem = new ButtonTextBig("Assign Item");
        btnRemoveItem = new ButtonTextBig("Remove Item");
        btnItemLevelUp = new ButtonTextBig("Level Up");
        btnItemLevelDown = new ButtonTextBig("Level Down");

        // Level buttons are shown only to the main player, giving four columns; others see only
        // Remove and Assign in two columns, although all four buttons are created and get
        // listeners.
        if (ClientMainPanel.getPlayer().isMainPlayer()) {
            btnPanel.setLayout(new GridLayout(1, 4));
            btnPanel.add(btnItemLevelUp);
            btnPanel.add(btnItemLevelDown);
        } else {
            btnPanel.setLayout(new GridLayout(1, 2));
        }

        btnPanel.add(btnRemoveItem);
        btnPanel.add(btnAssignItem);

        setLayout(new BorderLayout());
        add(mainPanel, BorderLayout.CENTER);
        add(btnPanel, BorderLayout.SOUTH);
        setupListeners();

    }

    /**
     * Replaces the right column with a tree for the currently selected hull; revalidate and
     * repaint are needed because components are swapped after the panel is displayed.
     */
    private void setupEquipmentTree() {
        if (equipmentPanel != null) {
            // Without this removal each hull change would append another column's worth of panel
            // to mainPanel.
            mainPanel.remove(equipmentPanel);
        }
        equipmentTree = new EquipmentTree(new EquipmentTreeModel(getSelectedHull()));
        equipmentPanel = new SMPanelListener();
        equipmentPanel.setLayout(new BorderLayout());
        equipmentPanel.add(new ScrollPane(equipmentTree), BorderLayout.CENTER);
        mainPanel.add(equipmentPanel);
        mainPanel.revalidate();
        mainPanel.repaint();
    }

    /**
     * Loads a design into every control. Setting combo values fires their action listeners, which
     * is why updateDatabase is false for the duration and set back to true at the end.
     */
    void setShipDesign(ShipDesign shipDesign) {
        updateDatabase = false; // disable updates while reloading fields
        if (shipDesign != null) {
            Game.debugMsg("Changing selected design id=" + shipDesign.getId() + " " + shipDesign.getName() + ", " + shipDesign.getPlayer());
            shipDesignComboBox.setSelectedItem(shipDesign);
            shipHullComboBox.setSelectedItem(shipDesign.getHull());
            // The strategy is stored as the combo's index, so index order must match the strategy
            // numbering.
            defaultStrategyComboBox.setSelectedIndex(shipDesign.getStrategy());
            itemDesignListPanel.removeAllElements();
            for (ItemDesign item : shipDesign.getItems()) {
                Game.debugMsg("Adding to list " + item);
                itemDesignListPanel.addElement(item);
            }


            // Ownership decides editability: the owner sees the validation message and enabled
            // controls, while anyone else sees the owner's name and disabled controls with an
            // explanatory tooltip.
            if (shipDesign.getPlayer().equals(ClientMainPanel.getPlayer())) {
                itemsInformationLabel.setText(shipDesign.validate());
                enableInterface();
            } else {
                itemsInformationLabel.setText("This design belongs to " + shipDesign.getPlayer().getDisplayName());
                disableInterface("You don't own this design");
            }
        } else {
            shipDesignComboBox.setSelectedItem("");
            shipHullComboBox.setSelectedItem("");
            itemsInformationLabel.setText("");
            itemDesignListPanel.clearSelection();
        }
        revalidate();
        updateDatabase = true;
    }

    // code specific to Edit a ship Design
    private void setupListeners() {

        // Only user-made selections reach the parent; programmatic selections during setShipDesign
        // are ignored here.
        shipDesignComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    if (updateDatabase == true) {
                        // request details
                        // after the details are loaded and set, the setShipDesign event is fired
                        designGamePanel.setShipDesign(shipDesignComboBox.getSelectedItem());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        shipHullComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The tree is rebuilt on every hull event, including reloads, so it always matches
                // the displayed hull; only the server update is gated by the flag.
                setupEquipmentTree();
                if (updateDatabase == true) {
                    try {
                        updateHull();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
        defaultStrategyComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (updateDatabase == true) {
                    try {
                        updateStrategy();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
        btnAssignItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    assignItem();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        btnRemoveItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    removeItem();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        btnItemLevelUp.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    itemLevelUp();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        btnItemLevelDown.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    itemLevelDown();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Refills the design combo and keeps at most one design per hull, namely the first met in the
     * collection's iteration order. For example, A(hull X), B(hull X), C(hull Y) yields A and C.
     * The previous selection is read first and reapplied afterwards.
     */
    void setAvailableDesigns(Collection<ShipDesign> designs) {

        ShipDesign selection = getSelectedShipDesign();
        // remove all items
        shipDesignComboBox.removeAllElements();

        // control to not add more than one design for each base ship
        Set<Hull> baseDesigns = new HashSet<Hull>();

        // add new items to combo box
        for (ShipDesign design : designs) {
            if (!baseDesigns.contains(design.getHull())) {
                shipDesignComboBox.addItem(design);
                baseDesigns.add(design.getHull());
            }

        }
        shipDesignComboBox.setSelectedItem(selection);


    }

    // enables all components in this panel when data can be changed (user owns ship design)
    private void enableInterface() {
        btnAssignItem.setEnabled(true);
        btnAssignItem.setToolTipText("");
        btnRemoveItem.setEnabled(true);
        btnRemoveItem.setToolTipText("");
        btnItemLevelUp.setEnabled(true);
        btnItemLevelUp.setToolTipText("");
        btnItemLevelDown.setEnabled(true);
        btnItemLevelDown.setToolTipText("");
        shipHullComboBox.setEnabled(true);
        shipHullComboBox.setToolTipText("");
        defaultStrategyComboBox.setEnabled(true);
        defaultStrategyComboBox.setToolTipText("Default strategy when this ship is bought");
        forSaleChkBox.setEnabled(true);
        forSaleChkBox.setToolTipText("Make this design available for other players.");
    }

    /**
     * The design combo and item list stay enabled, so a non-owner can still browse designs and
     * items; the tooltip tells why each edit control is off.
     */
    private void disableInterface(String toolTip) {

        btnAssignItem.setEnabled(false);
        btnAssignItem.setToolTipText(toolTip);
        btnRemoveItem.setEnabled(false);
        btnRemoveItem.setToolTipText(toolTip);
        btnItemLevelUp.setEnabled(false);
        btnItemLevelUp.setToolTipText(toolTip);
        btnItemLevelDown.setEnabled(false);
        btnItemLevelDown.setToolTipText(toolTip);
        shipHullComboBox.setEnabled(false);
        shipHullComboBox.setToolTipText(toolTip);
        defaultStrategyComboBox.setEnabled(false);
        defaultStrategyComboBox.setToolTipText(toolTip);
        forSaleChkBox.setEnabled(false);
        forSaleChkBox.setToolTipText(toolTip);
    }

    /**
     * Hulls are compared by reference; a request is sent only when they differ, and the design
     * stores the hull's id rather than the object.
     */
    private void updateHull() throws Exception {
        ShipDesign shipDesign = getSelectedShipDesign();
        if (shipDesign != null) {
            if (shipDesign.getHull() != getSelectedHull()) {
                shipDesign.setHullId(getSelectedHull().getId());
                shipDesign.setUpdated(true);
                updateShipDesign(shipDesign);
            }
        }
    }

    /**
     * Same pattern as updateHull: nothing is sent unless the combo index differs from the stored
     * strategy.
     */
    private void updateStrategy() throws Exception {
        ShipDesign shipDesign = getSelectedShipDesign();
        int strategy = defaultStrategyComboBox.getSelectedIndex();
        if (shipDesign != null) {
            if (shipDesign.getStrategy() != strategy) {
                shipDesign.setStrategy(strategy);
                shipDesign.setUpdated(true);
                updateShipDesign(shipDesign);
            }
        }
    }

    /**
     * Raises the selected item's tech level in place, with no range check here, then recalculates
     * and sends the currently selected design.
     */
    private void itemLevelUp() throws Exception {
        if (getSelectedShipDesign() == null) {
            ClientMainPanel.showWarningMessage("No design selected", true);
            return;
        }
        ItemDesign item = getSelectedItem();
        if (item == null) {
            ClientMainPanel.showWarningMessage("No item selected", true);
            return;
        }
        item.setTechLevel(item.getTechLevel() + 1);
        updateShipDesign();
    }

    /**
     * Mirror of itemLevelUp; the level is lowered by one with no lower bound checked here.
     */
    private void itemLevelDown() throws Exception {
        if (getSelectedShipDesign() == null) {
            ClientMainPanel.showWarningMessage("No design selected", true);
            return;
        }
        ItemDesign item = getSelectedItem();
        if (item == null) {
            ClientMainPanel.showWarningMessage("No item selected", true);
            return;
        }
        item.setTechLevel(item.getTechLevel() - 1);
        updateShipDesign();
    }

    /**
     * Does nothing unless a tree node is selected and its user object is an Equipment, so clicks
     * on other nodes are silently ignored.
     */
    private void assignItem() throws Exception {
        if (equipmentTree.getSelectionPath() != null) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) equipmentTree.getSelectionPath().getLastPathComponent();
            if (node.getUserObject() instanceof Equipment) {
                ShipDesign shipDesign = getSelectedShipDesign();
                if (shipDesign == null) {
                    ClientMainPanel.showWarningMessage("No design selected", true);
                    return;
                }
                Equipment equip = (Equipment) node.getUserObject();
                // add item and calc technology
                ItemDesign item = shipDesign.addItem(equip);
                if (item != null) {
                    // Technology is calculated before updateShipDesign so recalcFull and validate
                    // see the new item's values; the list entry is added only after the request
                    // has been sent.
                    item.calcTechnology();
                    updateShipDesign(shipDesign);
                    itemDesignListPanel.addElement(item);
                } else {
                    ClientMainPanel.showWarningMessage("No slot available for this equipment", true);
                }
            }
        }
    }

    /**
     * Removes the item from both the visible list and the design's item map, which is keyed by
     * slot id, then sends the changed design.
     */
    private void removeItem() throws Exception {
        ShipDesign shipDesign = getSelectedShipDesign();
        if (shipDesign == null) {
            ClientMainPanel.showWarningMessage("No design selected", true);
            return;
        }
        // get item selected on item list
        ItemDesign item = getSelectedItem();
        if (item == null) {
            ClientMainPanel.showWarningMessage("No item selected", true);
            return;
        }
        itemDesignListPanel.removeElement(item);
        shipDesign.getItemsMap().remove(item.getSlotId());
        updateShipDesign(shipDesign);
    }

    private ItemDesign getSelectedItem() {
        return itemDesignListPanel.getSelectedValue();
    }

    public Hull getSelectedHull() {
        return shipHullComboBox.getSelectedItem();
    }

    public ShipDesign getSelectedShipDesign() {
        return shipDesignComboBox.getSelectedItem();
    }

    public void setSelectedShipDesign(ShipDesign design) {
        shipDesignComboBox.setSelectedItem(design);

    }

    public void refreshShipDesigns() {
    }

    /**
     * Convenience overload that acts on whatever design the combo currently shows.
     */
    private void updateShipDesign() throws Exception {
        updateShipDesign(getSelectedShipDesign());
    }

    /**
     * Recalculates the design, refreshes the parent's ship information, shows the validation text,
     * and sends the design to the server asynchronously.
     */
    private void updateShipDesign(ShipDesign shipDesign) throws Exception {

        // Read before the label is overwritten, because the reset decision below compares old and
        // new validation text.
        String oldValidation = itemsInformationLabel.getText();
        shipDesign.recalcFull();
        designGamePanel.updateShipInformation(shipDesign);
        String validation = shipDesign.validate();
        itemsInformationLabel.setText(validation);

        // True when the label was null or empty and validate now returns any non-null string. For
        // example, "" followed by a missing-component message gives true, and the reply handler
        // then flags the fleet panel's buy-design list for reload.
        boolean fleetDataReset = ((oldValidation == null || oldValidation.isEmpty()) && validation != null) ? true : false;

        // Captured at send time so the reply handler can tell whether the user switched designs
        // while the request was in flight.
        final ShipDesign selectedDesign = getSelectedShipDesign();

        ResponseListener listener = new ResponseListener() {
            @Override
            public void process(Response response) {
                if (fleetDataReset) {
                    //refresh data to change buy design list
                    ClientMainPanel.getFleetGamePanel().setDataRefreshRequired(true);
                    ClientMainPanel.getFleetGamePanel().setBuyDesignLoad(true);
                }

                if (response instanceof ResponseShipDesignUpdate) {
                    ResponseShipDesignUpdate smresponse = (ResponseShipDesignUpdate) response;

                    ShipDesign newVersion = smresponse.getNewVersion();
                    // A non-null new version replaces the sent design: it is added, selected only
                    // if the same design is still selected, and then the old entry is removed.
                    if (newVersion != null) {
                        // design is updated: must add design to selection list and
                        // remove old version
                        shipDesignComboBox.addItem(newVersion);

                        if (selectedDesign.equals(getSelectedShipDesign())) {
                            shipDesignComboBox.setSelectedItem(newVersion);
                        }
                        shipDesignComboBox.removeItem(selectedDesign);
                    }

                }
            }

            @Override
            public void rollback(Response response) {
                ClientMainPanel.failedResponse(response, "Ship Design Update Failed");
                designGamePanel.startDataRefresh();

            }
        };
        // Returns at once; the listener's process or rollback runs when the server answers.
        designGamePanel.sendRequestNoWait(new RequestShipDesignUpdate(shipDesign), listener);

    }
}
