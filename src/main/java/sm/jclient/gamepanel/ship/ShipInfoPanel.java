/*
 * Shows combined stats and tactics for the selected ships, and sends changes to their strategy,
 * formation, flee condition or auto-rebuild to the server. setInformation gathers the ships into
 * tempFleet and totals their stats. It fills labels and controls, showing "[Various]" where the
 * ships disagree. It clears updateDatabase while it does so, so its own changes to the controls
 * are not sent back. The control listeners then change each ship in tempFleet and call
 * updateShips. updateShips sends dummy copies of those ships in one request.
 */
package sm.jclient.gamepanel.ship;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import sm.Game;
import sm.Ship;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ResponseListenerDoNothingNoRollback;
import sm.fleet.Fleet;
import sm.jclient.CheckBox;
import sm.jclient.Label;
import sm.jclient.TopDownLayout;
import sm.jclient.gamepanel.ExpandingPanel;
import sm.message.RequestShipUpdate;

public class ShipInfoPanel extends ExpandingPanel
{
    private static final long serialVersionUID = 1L;

    /**
     * Holds the ships from the last setInformation call that had any ships; the listeners and
     * updateShips act on these ships.
     */
    private Fleet tempFleet;
    private Label lblValue = new Label();
    private Label lblMass = new Label();
    private Label lblSpeed = new Label();
    private Label lblCargo = new Label();
    private Label lblSensors = new Label();
    private Label lblDetection = new Label();
    private ShipStrategyComboBox shipStrategyComboBox = new ShipStrategyComboBox();
    private FormationComboBox formationComboBox = new FormationComboBox();
    private CheckBox chkAutoRebuild = new CheckBox();
    private Label lblLeader = new Label();
    private ShipFleeConditionComboBox cmbFleeCondition;
    /**
     * False only while setInformation is filling the controls; the listeners check it so that
     * filled-in values are not sent as user changes.
     */
    private boolean updateDatabase = true;

    public ShipInfoPanel()
    {
        setTitle("Ship Tactics");
        setupLayout();
        setupListeners();
    }

    /**
     * The title is set before the empty check, so an empty list still updates the title but leaves
     * the stats and controls as they were.
     */
    public void setInformation(List<Ship> ships)
    {
        updateDatabase = false;

        if (!expanded)
        {
            setTitle("Ship Tactics");
        }
        else
        {
            if (ships.size() < 1)
            {
                setTitle("[No Ships Selected]");
            }
            else if (ships.size() == 1)
            {
                setTitle(ships.get(0).getDisplayName());
            }
            else
            {
                // Becomes a single design name only if every ship shares it; for example three
                // ships of design "Scout" give "3 Scouts", and mixed designs give "3 Ships".
                String designName = null;
                for (Ship s : ships)
                {
                    if (designName == null)
                    {
                        designName = s.getShipDesign().getDisplayName();
                    }
                    else if (!s.getShipDesign().getDisplayName().equals(designName))
                    {
                        designName = null;
                        break;
                    }
                }

                if (designName == null)
                {
                    setTitle(ships.size() + " " + "Ships");
                }
                else
                {
                    setTitle(ships.size() + " " + designName + "s");
                }
            }
        }

        if (ships.size() < 1)
            return;

        // Combines the selected ships into a temporary fleet built from the first ship's fleet;
        // recalc then sums value, mass, cargo and the rest for the labels below.
        tempFleet = new Fleet(ships.get(0).getFleet(), true);
        ships.forEach(s -> tempFleet.addShip(s));
        tempFleet.recalc();

        lblValue.setText(Game.formatCredits(tempFleet.getValue()));
        lblMass.setText(String.valueOf(tempFleet.getMass()));
        lblSpeed.setText(tempFleet.getSpeed());
        lblCargo.setText(String.valueOf(tempFleet.getCargoCapacity()));
        lblSensors.setText(String.valueOf(tempFleet.getScan()));
        lblDetection.setText(String.valueOf(tempFleet.getDetection()));

        // The last item, "[Various]", is both the starting value and the mixed result: the first
        // ship sets the index, and any later ship that differs resets it to the last item.
        int maxStrategyIndex = shipStrategyComboBox.getItemCount() - 1;
        int strategyIndex = maxStrategyIndex;
        for (Ship s : tempFleet.getShips())
        {
            if (strategyIndex == maxStrategyIndex)
            {
                strategyIndex = s.getStrategy();
            }
            else if (s.getStrategy() != strategyIndex)
            {
                strategyIndex = maxStrategyIndex;
                break;
            }
        }
        shipStrategyComboBox.setSelectedIndex(strategyIndex);

        // Compares by reference. The first ship's leader, even null, is the one the others must
        // match.
        Ship leader = null;
        boolean firstShip = true;
        for (Ship s : tempFleet.getShips())
        {
            if (firstShip)
            {
                leader = s.getLeader();
                firstShip = false;
            }
            else if (s.getLeader() != leader)
            {
                leader = null;
                break;
            }
        }
        lblLeader.setText(leader != null ? leader.getName() : "[Various]");

        // Ticked only when there is at least one ship and every ship has auto-rebuild on.
        boolean autoRebuild = !tempFleet.getShips().isEmpty();
        for (Ship s : tempFleet.getShips())
        {
            if (!s.isAutoRebuild())
            {
                autoRebuild = false;
                break;
            }
        }
        chkAutoRebuild.setSelected(autoRebuild);

        // Uses the same last-item method as strategy, relying on ShipFleeConditionComboBox putting
        // "[Various]" last.
        int maxFleeIndex = cmbFleeCondition.getItemCount() - 1;
        int fleeIndex = maxFleeIndex;
        for (Ship s : tempFleet.getShips())
        {
            if (fleeIndex == maxFleeIndex)
            {
                fleeIndex = s.getFleeCondition();
            }
            else if (s.getFleeCondition() != fleeIndex)
            {
                fleeIndex = maxFleeIndex;
                break;
            }
        }
        cmbFleeCondition.setSelectedIndex(fleeIndex);

         // Refreshes the panel's look after the labels and controls have changed.
         updateUI();

        updateDatabase = true;
    }

    public void setupLayout()
    {
        // Two columns, so each caption label sits beside its value or control in the order added.
        setLayout(new TopDownLayout(2, ClientReferenceData.INSET2));
        add(new Label("Value"));
        add(lblValue);
        add(new Label("Mass"));
        add(lblMass);
        add(new Label("Speed"));
        add(lblSpeed);
        add(new Label("Cargo"));
        add(lblCargo);
        add(new Label("Sensors"));
        add(lblSensors);
        add(new Label("Detection"));
        add(lblDetection);
        add(new Label("Strategy"));
        add(shipStrategyComboBox);
        add(new Label("Formation"));
        add(formationComboBox);
        add(new Label("Leader"));
        add(lblLeader);

        add(new Label("Flee Condition"));
        // Created here, not in a field initializer, so it exists before setupListeners attaches
        // its listener.
        cmbFleeCondition = new ShipFleeConditionComboBox();
        add(cmbFleeCondition);

        add(new Label("Auto-Rebuild"));
        add(chkAutoRebuild);
    }

    /**
     * Each listener changes the ships in tempFleet first and then calls updateShips, so the
     * request carries the new values.
     */
    private void setupListeners()
    {
        chkAutoRebuild.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                if (updateDatabase)
                {
                    tempFleet.getShips().forEach(s -> s.setAutoRebuild(chkAutoRebuild.isSelected()));

                    updateShips();
                }
            }
        });

        shipStrategyComboBox.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Ignores the last item, "[Various]", so choosing it never writes a strategy; the
                // item's index is cast to short as the strategy value.
                if (updateDatabase && shipStrategyComboBox.getSelectedIndex() < shipStrategyComboBox.getItemCount() - 1)
                {
                    tempFleet.getShips().forEach(s -> s.setStrategy((short) shipStrategyComboBox.getSelectedIndex()));

                    updateShips();
                }
            }
        });

        formationComboBox.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // setFormation does nothing while the placeholder is selected, so only a real
                // formation choice changes the ships.
                if (updateDatabase)
                {
                    formationComboBox.setFormation(tempFleet.getShips());

                    updateShips();
                }
            }
        });

        cmbFleeCondition.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // As with strategy, choosing the last "[Various]" item changes nothing; other
                // indexes become each ship's flee condition.
                if (updateDatabase && cmbFleeCondition.getSelectedIndex() < cmbFleeCondition.getItemCount() - 1)
                {
                    tempFleet.getShips().forEach(s -> s.setFleeCondition((short) cmbFleeCondition.getSelectedIndex()));

                    updateShips();
                }
            }
        });
    }

    /**
     * Each ship is sent as a dummy tied to a new Fleet that carries only tempFleet's id. The
     * request is sent without waiting for a reply, and changes already made to the local ships
     * stay in place.
     */
    private void updateShips()
    {
        RequestShipUpdate request = new RequestShipUpdate();
        Fleet dummyFleet = new Fleet(tempFleet.getId());
        tempFleet.getShips().forEach(s -> request.addShip(s.createDummy(dummyFleet)));

        ClientMainPanel.getCurrentGamePanel().sendRequestNoWait(request, new ResponseListenerDoNothingNoRollback());
    }
}
