/*
 * Icon label with the same mining image as MineralsPerAssignment, told apart only by its per-hour
 * tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class MineralsPerHour extends IconLabel {
    private static final long serialVersionUID = 1L;

    public MineralsPerHour() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/mining.PNG"));
        this.setImage(icon.getImage());
        setToolTipText("Minerals Per Hour");
    }
}
