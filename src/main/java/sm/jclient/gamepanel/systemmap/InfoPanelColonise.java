/*
 * Fills a stat panel with what colonising a location would give the current player: habitat
 * capacity after the player's modifiers, hourly minerals from a level-1 mine, and the location's
 * ruler score. setupStatPanel creates the three labels, so it must have run before setInformation
 * writes to them; setInformation also scales the portrait for planets.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import sm.Colony;
import sm.Game;
import sm.building.Mine;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.jclient.Label;
import sm.jclient.label.HabitatLabel;
import sm.jclient.label.MineralsPerHourMine1Label;
import sm.jclient.label.RulerLabel;
import sm.location.Mineable;
import sm.location.Planet;
import sm.location.TradingLocation;

/**
 * Information panel for uncolonised planets with information relevant to colonise Assignments.
 * <br /><b>Stats</b>
 * <br />Habitation capacity
 * <br />Minerals generated per hour based on level 1 mine
 * <br />Ruler start value
 */
public class InfoPanelColonise extends InfoPanelWStatPanel<TradingLocation> {

    private static final long serialVersionUID = 1L;

    private Label populationMax;
    private Label minerals;
    private Label populationRuler;

    /**
     * Default constructor
     */
    public InfoPanelColonise(TradingLocation location) {
        super(location);
    }

    @Override
    public void setInformation(TradingLocation infoUnit) {
        // A null location leaves the panel showing whatever it held before.
        if (infoUnit == null) {
            return;
        }

        imagePortrait.setImage(ClientReferenceData.getLocationPicture(infoUnit));

        // Planets are scaled by their size
        int size = ClientReferenceData.imageSizeStandardUsed;
        if (infoUnit instanceof Planet) {
            // Size scales linearly; a planet of size 800 gets half the standard image size, 1600
            // the full size. Multiplying before dividing keeps integer precision.
            size = (ClientReferenceData.imageSizeStandardUsed * ((Planet) infoUnit).getSize()) / 1600;
        }
        imagePortrait.setPreferredSize(new Dimension(size, size));

        int planetSpace = infoUnit.getHabitat();
        int techMultiplier = ClientMainPanel.getPlayer().getModifierTypeAdvancement(15);
        int techBonus = ClientMainPanel.getPlayer().getModifierTypeAdvancement(16);
        // Capacity is habitat times one player modifier plus another; e.g. habitat 10, multiplier
        // 3 and bonus 5 show 35.
        populationMax.setText(Game.DEFAULT_FORMAT.format(planetSpace * techMultiplier + techBonus));

        if (infoUnit instanceof Mineable) {
            // A temporary colony and mine are built only to read a level-1 output; neither is
            // stored.
            Mine mine = new Mine(new Colony(ClientMainPanel.getPlayer(), infoUnit));
            mine.setLevel(1);
            // The 10L makes the product a long before formatting.
            minerals.setText(Game.DEFAULT_FORMAT.format(mine.getOutput().getMineralValue() * 10L));
        } else {
            minerals.setText("0");
        }

        populationRuler.setText(Game.DEFAULT_FORMAT.format(infoUnit.getRulerScore()));
    }

    @Override
    protected GridBagConstraints setupStatPanel() {
        GridBagConstraints c = super.setupStatPanel();

        populationMax = new Label();
        minerals = new Label();
        populationRuler = new Label();

        addLabelStat(c, new HabitatLabel(), populationMax);
        addLabelStat(c, new MineralsPerHourMine1Label(), minerals);
        addLabelStat(c, new RulerLabel(), populationRuler);
        return c;
    }

}
