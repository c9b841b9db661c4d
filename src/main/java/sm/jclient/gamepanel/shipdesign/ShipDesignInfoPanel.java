/*
 * Shows the details of the selected ship design in two side-by-side columns: a top-down list of
 * general figures such as cost, build needs, movement, sensors and special abilities, and a
 * scrollable grid of battle figures ending with the weapon list. The constructor builds the layout
 * once under a placeholder title; setInformation then rewrites the value labels for each design
 * shown, reading the player's speed and damage bonuses and advancement through ClientMainPanel.
 * The label objects are created with the panel and reused, so each call only replaces their texts.
 */
package sm.jclient.gamepanel.shipdesign;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JComponent;

import sm.Game;
import sm.ResourceType;
import sm.ShipDesign;
import sm.client.ClientMainPanel;
import sm.jclient.Label;
import sm.jclient.MultiLineLabel;
import sm.jclient.SMPanel;
import sm.jclient.ScrollPane;
import sm.jclient.TopDownLayout;
import sm.jclient.gamepanel.InfoPanel;
import sm.jclient.label.BuildPointsLabel;
import sm.jclient.label.CargoLabel;
import sm.jclient.label.CarrierCapacityLabel;
import sm.jclient.label.CommandPointsRequiredLabel;
import sm.jclient.label.CreditsCostLabel;
import sm.jclient.label.DetectionLabel;
import sm.jclient.label.FirepowerLabel;
import sm.jclient.label.MassLabel;
import sm.jclient.label.RangeLabel;
import sm.jclient.label.SensorLabel;
import sm.jclient.label.ShipyardRequiredLabel;
import sm.jclient.label.SpeedAtRangeLabel;
import sm.jclient.label.SpeedDesignLabel;

public class ShipDesignInfoPanel extends InfoPanel<ShipDesign> {
    private static final long serialVersionUID = -9156713792583638260L;
    private Label lblValue = new Label(), lblShipyard = new Label(), lblBuildPoints = new Label(), lblMass = new Label(), lblCommand = new Label(),
            lblFirepower = new Label(), lblSpeed = new Label(), lblAtSpeed = new Label(), lblFuel = new Label(), lblCargo = new Label(),
            lblCarrier = new Label(), lblSensors = new Label(), lblDetection = new Label(), lblBattleSpeed = new Label(), lblAgility = new Label(),
            lblStructure = new Label(), lblArmour = new Label(), lblShield = new Label();
    private MultiLineLabel lblSpecial = new MultiLineLabel(), lblWeapon = new MultiLineLabel();

    public ShipDesignInfoPanel() {
        setTitle("[No Design Selected]");
        setupLayout();
    }

    /**
     * Unlike the compact card, this view shows range together with the speed at that range, armour
     * by facing, and the shield charge rate as given rather than as a recharge time.
     */
    @Override
    public void setInformation(ShipDesign shipDesign) {
        lblValue.setText(Game.DEFAULT_FORMAT.format(shipDesign.getCost()));
        lblBuildPoints.setText(Game.DEFAULT_FORMAT.format(shipDesign.getBuildPointsRequired()));
        lblShipyard.setText(Game.DEFAULT_FORMAT.format(shipDesign.getRequiredBuildingLevel()));
        lblMass.setText(Game.formatMass(shipDesign.getMass()));
        lblCommand.setText(Game.DEFAULT_FORMAT.format(shipDesign.getCommandPointsRequired()));
        lblFirepower.setText(Game.DEFAULT_FORMAT.format(shipDesign.getFirepower()));
        lblSpeed.setText(shipDesign.getSpeedDescription(ClientMainPanel.getPlayer().getBonus(ResourceType.BONUS_SHIP_SPEED)));
        // Speeds at ranges 5000, 100000 and 500000, shortest first, joined by dashes.
        lblAtSpeed.setText(new StringBuilder().append(Game.DEFAULT_FORMAT.format(shipDesign.getSpeedAtRange(5000, 1))).append(" - ") //
                                 .append(Game.DEFAULT_FORMAT.format(shipDesign.getSpeedAtRange(100000, 1))).append(" - ") //
                                 .append(Game.DEFAULT_FORMAT.format(shipDesign.getSpeedAtRange(500000, 1))).toString());
        long range = shipDesign.getRange();
        // Range is shown in thousands followed by the speed at that full range, e.g. range 250000
        // gives "250K (s)" with s from getSpeedAtRange(250000, 1); the long division truncates, so
        // 999 shows as 0K.
        lblFuel.setText(new StringBuilder().append(Game.DEFAULT_FORMAT.format(range / 1000L)).append("K").append(" (") //
                                .append(Game.DEFAULT_FORMAT.format((shipDesign.getSpeedAtRange(range, 1)))).append(")") //
                                .toString());
        lblCargo.setText(Game.formatMass(shipDesign.getCargoCapacity()));
        lblCarrier.setText(Game.formatMass(shipDesign.getCarrierCapacity()));
        lblSensors.setText(Game.DEFAULT_FORMAT.format(shipDesign.getSensors()));
        lblDetection.setText(Game.DEFAULT_FORMAT.format(shipDesign.getSystemDetection()));
        lblSpecial.setText(shipDesign.getSpecialDescription());
        lblBattleSpeed //
                .setText(shipDesign.getBattleSpeedDescription(ClientMainPanel.getPlayer().getBonus(ResourceType.BONUS_SHIP_SPEED)));
        // agility per frame scaled to 25 frames, shown in degrees
        lblAgility.setText(String.valueOf((int) Math.toDegrees(shipDesign.getAgility(0,
                                                                                     ClientMainPanel.getPlayer().getBonus(ResourceType.BONUS_SHIP_SPEED)) //
                                                                         * 25.0)));
        // Same percentage scaling as the compact card: structure * (100 + advancement) / 100 in
        // integer arithmetic, fraction truncated.
        lblStructure.setText(String.valueOf( //
                (shipDesign.getStructure() * (100 + ClientMainPanel.getActiveData().getPlayer() //
                        .getModifierTypeAdvancement(12)) / 100)));
        // Armour at angles 0, pi/2 and pi, which the tooltip set in setupLayout names front, side
        // and rear.
        lblArmour.setText(new StringBuilder().append(shipDesign.getArmour(0)).append(" / ") //
                                  .append(shipDesign.getArmour(Math.PI / 2)).append(" / ") //
                                  .append(shipDesign.getArmour(Math.PI)).toString());
        int shield = shipDesign.getShield();
        // Shield and charge rate are shown raw, e.g. "100 / 20"; a gravity shield is the fallback,
        // then "None".
        if (shield > 0) {
            lblShield.setText(new StringBuilder().append(shield).append(" / ").append(shipDesign.getShieldChargeRate()).toString());
        } else {
            shield = shipDesign.getGravityShield();
            if (shield > 0) {
                lblShield.setText(new StringBuilder().append("Gravity ").append(shield).toString());
            } else {
                lblShield.setText("None");
            }
        }
        lblWeapon.setText(String.valueOf(shipDesign.getWeaponList(ClientMainPanel.getPlayer().getBonus(ResourceType.BONUS_DAMAGE),
                                                                  ClientMainPanel.getPlayer().getBonus(ResourceType.BONUS_SHIP_SPEED))));

        updateUI();
    }

    public void setupLayout() {
        // Splits the panel into two equal columns: the first stacks caption and value pairs
        // through Panel1, the second uses a GridBagLayout inside a scroll pane.
        setLayout(new GridLayout(1, 2));
        Panel1 pnlColumn1 = new Panel1();
        SMPanel pnlColumn2 = new SMPanel();
        pnlColumn2.setLayout(new GridBagLayout());
        pnlColumn1.addRow(new CommandPointsRequiredLabel(), lblCommand);
        pnlColumn1.addRow(new BuildPointsLabel(), lblBuildPoints);
        pnlColumn1.addRow(new CreditsCostLabel(), lblValue);
        pnlColumn1.addRow(new ShipyardRequiredLabel(), lblShipyard);
        pnlColumn1.addRow(new MassLabel(), lblMass);
        pnlColumn1.addRow(new FirepowerLabel(), lblFirepower);
        pnlColumn1.addRow(new CargoLabel(), lblCargo);
        pnlColumn1.addRow(new CarrierCapacityLabel(), lblCarrier);
        pnlColumn1.addRow(new SpeedDesignLabel(), lblSpeed);
        pnlColumn1.addRow(new SpeedAtRangeLabel(), lblAtSpeed);
        pnlColumn1.addRow(new RangeLabel(), lblFuel);
        pnlColumn1.addRow(new SensorLabel(), lblSensors);
        pnlColumn1.addRow(new DetectionLabel(), lblDetection);
        // A blank caption keeps the special-abilities text in the value position of its row.
        pnlColumn1.addRow(new Label(""), lblSpecial);
        // Shared constraints: every row in the second column fills horizontally with equal weight,
        // and addPanelRow moves gridy down by one per row.
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(0, 3, 3, 0);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        c.weightx = 1;
        c.gridx = 0;
        c.gridy = 0;

        // Battle speed sits on row 0; the addPanelRow calls below put agility, structure, armour
        // and shield on rows 1 to 4.
        pnlColumn2.add(new Label("Battle Speed"), c);
        c.gridx = 1;
        pnlColumn2.add(lblBattleSpeed, c);

        addPanelRow(pnlColumn2, c, new Label("Agility"), lblAgility);
        addPanelRow(pnlColumn2, c, new Label("Structure"), lblStructure);
        addPanelRow(pnlColumn2, c, new Label("Armour"), lblArmour);
        addPanelRow(pnlColumn2, c, new Label("Shield"), lblShield);
        c.gridx = 0;
        // The weapon list goes on row 6 across both columns, and weighty 1 hands it all spare
        // height so the rows above stay packed at the top.
        c.gridy = 6;
        c.gridwidth = 2;
        c.weighty = 1;
        pnlColumn2.add(lblWeapon, c);

        lblAgility.setToolTipText("Degrees Turned per Second");
        lblArmour.setToolTipText("Armour: Front / Side / Rear");
        add(pnlColumn1);
        add(new ScrollPane(pnlColumn2));
    }

    /**
     * Moves the shared constraints to the next row and puts the caption in column 0 and the value
     * in column 1, leaving gridx at 1 and gridy on the row just used.
     */
    private void addPanelRow(SMPanel p, GridBagConstraints c, Label l1, Label l2) {
        c.gridx = 0;
        c.gridy++;
        p.add(l1, c);
        c.gridx = 1;
        p.add(l2, c);
    }

    /**
     * Column panel built on a TopDownLayout given 2 and the shared insets; addRow adds the caption
     * before the value and copies the caption's tooltip onto the value.
     */
    class Panel1 extends SMPanel {
        private static final long serialVersionUID = 1L;

        Panel1() {
            setLayout(new TopDownLayout(2, new Insets(0, 3, 3, 0)));
        }

        private void addRow(JComponent label, JComponent value) {
            add(label);
            add(value);
            value.setToolTipText(label.getToolTipText());
        }
    }
}
