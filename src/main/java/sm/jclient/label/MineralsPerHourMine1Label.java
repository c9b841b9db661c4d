/*
 * Icon label with the minerals image and a tooltip for the hourly mineral output of a level one
 * mine.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class MineralsPerHourMine1Label extends IconLabel {
    private static final long serialVersionUID = 1L;

    public MineralsPerHourMine1Label() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/minerals.png"));
        this.setImage(icon.getImage());
        setToolTipText("Minerals Per Hour for Mine Level 1");
    }
}
