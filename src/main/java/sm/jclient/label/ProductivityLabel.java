/*
 * Cog-icon label whose tooltip is either fixed text or a productivity breakdown built for a player
 * at a trading location; the breakdown has one of two layouts, chosen by whether the player has a
 * colony there.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

import sm.Colony;
import sm.location.TradingLocation;
import sm.player.Player;

public class ProductivityLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public ProductivityLabel(String toolTip) {
        setImage(new ImageIcon(TradingLabel.class.getClassLoader().getResource(
                "images/icons/cog.png")).getImage());
        setToolTipText(toolTip);
    }

    /**
     * Falls back to the plain "Productivity" tooltip.
     */
    public ProductivityLabel() {
        this("Productivity");
    }

    /**
     * Both arguments are dereferenced, so neither may be null; e.g. no colony, mine only, base 20,
     * recycling 5 gives "Productivity (Refinery 20%; Recycling 5%)".
     */
    public void setToolTipText(Player player, TradingLocation location) {

        StringBuilder sb = new StringBuilder("Productivity (");
        Colony colony = player.getColony(location);
        if (colony == null) {
            // Refinery and Factory both show getBuildPercentBase; a missing building adds nothing.
            sb.append(location.hasMine() ? "Refinery " + location.getBuildPercentBase() + "%; " : "");
            sb.append(location.hasFactory() ? "Factory " + location.getBuildPercentBase() + "%; " : "");
            sb.append("Recycling " + player.getProductivityRecycling(location) + "%)");
        } else {
            // colony productivities are only listed when non-zero
            sb.append("Recycling " + player.getProductivityRecycling(location)
                    + "%");
            // With recycling 5, components 10 and the rest 0 this yields "Productivity (Recycling
            // 5%; Components 10%)".
            if (colony.getProductivityMaterials() != 0)
                sb.append("; Materials " + colony.getProductivityMaterials()
                        + "%");
            if (colony.getProductivityComponents() != 0)
                sb.append("; Components " + colony.getProductivityComponents()
                        + "%");
            // Transport productivity is labelled Migration.
            if (colony.getProductivityTransport() != 0)
                sb.append("; Migration " + colony.getProductivityTransport()
                        + "%");
            sb.append(")");
        }

        super.setToolTipText(sb.toString());
    }

}
