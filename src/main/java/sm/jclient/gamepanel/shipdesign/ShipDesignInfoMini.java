/*
 * Builds a compact titled card for one ship design: its image in the top-left, rows of
 * icon-and-value pairs around it, and one full-width text row per weapon underneath. The
 * constructor lays out the grid first and only then fills the texts, because setInformation writes
 * into the image component and weapon label list that setupLayout creates. setInformation can be
 * called again to refresh the texts, and each call reads the current player's bonuses and
 * advancement through ClientMainPanel.
 */
package sm.jclient.gamepanel.shipdesign;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import sm.Game;
import sm.ResourceType;
import sm.ShipDesign;
import sm.WeaponDesign;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ImageLoader;
import sm.jclient.ImageComponent;
import sm.jclient.Label;
import sm.jclient.MultiLineLabel;
import sm.jclient.TitledPanel;
import sm.jclient.label.AgilityLabel;
import sm.jclient.label.BattleSpeedLabel;
import sm.jclient.label.BuildPointsLabel;
import sm.jclient.label.CargoLabel;
import sm.jclient.label.CommandPointsIcon;
import sm.jclient.label.CreditsCostLabel;
import sm.jclient.label.DefencesLabel;
import sm.jclient.label.DetectionLabel;
import sm.jclient.label.DetectionSysLabel;
import sm.jclient.label.FuelLabel;
import sm.jclient.label.IconLabel;
import sm.jclient.label.MassLabel;
import sm.jclient.label.RepairLabel;
import sm.jclient.label.ScannerLabel;
import sm.jclient.label.SensorLabel;
import sm.jclient.label.ShieldLabel;
import sm.jclient.label.ShipyardLabel;
import sm.jclient.label.SpeedAtRangeLabel;
import sm.jclient.label.StructureLabel;

public class ShipDesignInfoMini extends TitledPanel {
    private static final long serialVersionUID = -9156713792583638260L;
    private ImageComponent image;
    private Label lblCommand = new Label(), lblCost = new Label(), lblBuildPoints = new Label(), lblShipyard = new Label(), lblAtSpeed = new Label(),
            lblFuel = new Label(), lblSensors = new Label(), lblSystemDetection = new Label(), lblMass = new Label(), lblCargo = new Label(),
            lblBattleSpeed = new Label(), lblAgility = new Label(), lblScanners = new Label(), lblDetection = new Label(),
            lblStructure = new Label(), lblShield = new Label(), lblDefences = new Label(), lblRepair = new Label(),
            lblFirepower = new Label(), lblSpeed = new Label(), lblCarrier = new Label();
    /**
     * Holds one label per weapon, in the order of the design's weapon list at construction;
     * setInformation writes weapon i into label i, so a design passed later needs no more weapons
     * than this list has labels.
     */
    private List<MultiLineLabel> weaponLabels;
    private MultiLineLabel lblSpecial = new MultiLineLabel(), lblWeapon = new MultiLineLabel();

    public ShipDesignInfoMini(ShipDesign design) {
        super(design.toString());
        setupLayout(design);
        setInformation(design);
    }

    /**
     * Rewrites each value label from the given design, passing the player's ship speed and damage
     * bonuses into the speed, agility and weapon texts; numbers go through Game's formatters, so
     * display rounding and units come from there.
     */
    public void setInformation(ShipDesign shipDesign) {
        image.setImage(ImageLoader.loadSmallImage(shipDesign.getPictureFilename()));
        image.setPreferredSize(ClientReferenceData.imageDimensionStandardUsed);
        image.setToolTipText(shipDesign.getName());
        lblCommand.setText(Game.DEFAULT_FORMAT.format(shipDesign.getCommandPointsRequired()));
        lblCost.setText(Game.DEFAULT_FORMAT.format(shipDesign.getCost()));
        lblBuildPoints.setText(Game.DEFAULT_FORMAT.format(shipDesign.getBuildPointsRequired()));
        lblShipyard.setText(Game.DEFAULT_FORMAT.format(shipDesign.getRequiredBuildingLevel()));
        // Speeds at three fixed ranges, shortest first, joined as "a - b - c" for ranges 5000,
        // 100000 and 500000.
        lblAtSpeed.setText(new StringBuilder().append(Game.DEFAULT_FORMAT.format(shipDesign.getSpeedAtRange(5000, 1))).append(" - ") //
                                 .append(Game.DEFAULT_FORMAT.format(shipDesign.getSpeedAtRange(100000, 1))).append(" - ") //
                                 .append(Game.DEFAULT_FORMAT.format(shipDesign.getSpeedAtRange(500000, 1))).toString());
        lblFuel.setText(Game.formatLargeDecimal(shipDesign.getFuel()));
        shipDesign.getRange();
        lblSensors.setText(Game.DEFAULT_FORMAT.format(shipDesign.getSensors()));
        lblSystemDetection.setText(Game.DEFAULT_FORMAT.format(shipDesign.getSystemDetection()));
        lblMass.setText(Game.formatMass(shipDesign.getMass()));
        lblCargo.setText(Game.formatMass(shipDesign.getCargoCapacity()));
        lblBattleSpeed //
                .setText(shipDesign.getBattleSpeedDescription(ClientMainPanel.getPlayer().getBonus(ResourceType.BONUS_SHIP_SPEED)));
        // agility per frame scaled to 25 frames, shown in degrees
        lblAgility.setText(String.valueOf((int) Math.toDegrees(shipDesign.getAgility(0,
                                                                                     ClientMainPanel.getPlayer().getBonus(ResourceType.BONUS_SHIP_SPEED)) //
                                                                         * 25.0)));
        lblScanners.setText(Game.DEFAULT_FORMAT.format(shipDesign.getBattleSensors()));
        lblDetection.setText(Game.DEFAULT_FORMAT.format(shipDesign.getBattleDetection()));
        int structure = shipDesign.getStructure();
        // Applies the player's advancement as a percentage in integer arithmetic: structure 200
        // with advancement 15 gives 200 * 115 / 100 = 230, and any fraction is truncated.
        lblStructure.setText(String.valueOf( //
                (structure * (100 + ClientMainPanel.getActiveData().getPlayer() //
                                .getModifierTypeAdvancement(12)) //
                        / 100)));
        int shield = shipDesign.getShield();
        // Picks the first present protection in order: a normal shield with its recharge time,
        // then a gravity shield, then "None".
        if (shield > 0) {
            // Seconds to recharge from empty, treating the charge rate as an amount per 5 seconds:
            // shield 100 at rate 20 gives 5 * 100 / 20 = 25, shown as "100 / 25s"; integer
            // division drops any remainder.
            int chargeTime = (5 * shield / shipDesign.getShieldChargeRate());
            lblShield.setText(new StringBuilder().append(Game.DEFAULT_FORMAT.format(shield)).append(" / ").append(chargeTime).append("s").toString());
        } else {
            shield = shipDesign.getGravityShield();
            if (shield > 0) {
                lblShield.setText(new StringBuilder().append("Gravity ").append(shield).toString());
            } else {
                lblShield.setText("None");
            }
        }
        // Defences use the same recharge formula as the shield but have no fallback, so zero or
        // less shows "None".
        if (shipDesign.getDefences() > 0) {
            int chargeTime = (5 * shipDesign.getDefences() / shipDesign.getDefencesChargeRate());
            lblDefences.setText(new StringBuilder().append(Game.DEFAULT_FORMAT.format(shipDesign.getDefences())).append(" / ").append(chargeTime).append("s").toString());
        } else {
            lblDefences.setText("None");
        }
        // The repair rate is shown as an amount per 5 seconds, matching the recharge formulas
        // above.
        lblRepair.setText(new StringBuilder().append(Game.DEFAULT_FORMAT.format(shipDesign.getRepairRate()))
                                  .append(" / ").append(5).append("s").toString());
        // Fills label i with weapon i's description; labels beyond the design's weapon count keep
        // their earlier text.
        for (int i = 0; i < shipDesign.getWeapons().size(); i++) {
            weaponLabels.get(i).setText(shipDesign.getWeapons().get(i).getDescription(0, 0));
        }
        lblFirepower.setText(Game.DEFAULT_FORMAT.format(shipDesign.getFirepower()));
        lblSpeed.setText(shipDesign.getSpeedDescription(ClientMainPanel.getPlayer().getBonus(ResourceType.BONUS_SHIP_SPEED)));
        lblCarrier.setText(Game.formatMass(shipDesign.getCarrierCapacity()));
        lblSpecial.setText(shipDesign.getSpecialDescription());
        lblWeapon.setText(String.valueOf(shipDesign.getWeaponList(ClientMainPanel.getPlayer().getBonus(ResourceType.BONUS_DAMAGE),
                                                                  ClientMainPanel.getPlayer().getBonus(ResourceType.BONUS_SHIP_SPEED))));

        updateUI();
    }

    private void setupLayout(ShipDesign design) {
        this.getTitleLabel().setPreferredSize(ClientReferenceData.getInfoPanelTitleDimensions());
        image = new ImageComponent();
        // Mouse events on the image go to this panel's own listener methods.
        image.addMouseListener(this);
        setLayout(new GridBagLayout());
        // A single constraints object is mutated step by step, so each setting carries over into
        // later rows until it is changed again.
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.PAGE_START;
        c.insets = ClientReferenceData.INSET1;
        // The image takes the top-left block, two columns wide and four rows tall.
        c.gridheight = 4;
        c.gridwidth = 2;
        c.weightx = 0.5;
        c.weighty = 0.1;
        add(image, c);
        c.weightx = 0.25;
        c.gridheight = 1;
        c.gridwidth = 1;
        // Starts at -1 because addLabel increments gridy before placing, so the first pair lands
        // on row 0.
        c.gridy = -1;
        // These four pairs go in columns 2 and 3, rows 0 to 3, beside the image.
        addLabel(c, new CommandPointsIcon(), lblCommand, 2);
        addLabel(c, new CreditsCostLabel(), lblCost, 2);
        addLabel(c, new BuildPointsLabel(), lblBuildPoints, 2);
        addLabel(c, new ShipyardLabel(), lblShipyard, 2);
        // Below the image, columns 0 and 1 take rows 4 to 9.
        addLabel(c, new SpeedAtRangeLabel(), lblAtSpeed, 0);
        addLabel(c, new FuelLabel(), lblFuel, 0);
        addLabel(c, new SensorLabel(), lblSensors, 0);
        addLabel(c, new DetectionSysLabel(), lblSystemDetection, 0);
        addLabel(c, new MassLabel(), lblMass, 0);
        addLabel(c, new CargoLabel(), lblCargo, 0);
        // Resetting to 3 starts the battle values on row 4 in columns 2 and 3, level with the left
        // list; they run to row 11.
        c.gridy = 3;
        addLabel(c, new BattleSpeedLabel(), lblBattleSpeed, 2);
        addLabel(c, new AgilityLabel(), lblAgility, 2);
        addLabel(c, new ScannerLabel(), lblScanners, 2);
        addLabel(c, new DetectionLabel(), lblDetection, 2);
        addLabel(c, new StructureLabel(), lblStructure, 2);
        addLabel(c, new ShieldLabel(), lblShield, 2);
        addLabel(c, new DefencesLabel(), lblDefences, 2);
        addLabel(c, new RepairLabel(), lblRepair, 2);
        // Weapon rows span all four columns and stretch horizontally, continuing from the last
        // gridy, so they start at row 12.
        c.gridwidth = 4;
        c.weightx = 1;
        c.gridx = 0;
        c.fill = GridBagConstraints.HORIZONTAL;

        weaponLabels = new ArrayList<MultiLineLabel>(design.getWeapons().size());

        for (WeaponDesign wd : design.getWeapons()) {
            c.gridy++;
            MultiLineLabel label = new MultiLineLabel();
            weaponLabels.add(label);
            add(label, c);
        }
    }

    /**
     * Places an icon label and its value side by side on the next row at columns x and x + 1, then
     * copies the icon's tooltip to the value so hovering either shows the same hint.
     */
    private void addLabel(GridBagConstraints c, IconLabel label, Label value, int x) {
        c.gridy++;
        c.gridx = x;
        add(label, c);
        c.gridx = x + 1;
        add(value, c);
        value.setToolTipText(label.getToolTipText());
    }
}
