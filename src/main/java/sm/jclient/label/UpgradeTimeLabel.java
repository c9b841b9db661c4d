/*
 * IconLabel subclass pairing clock.png with the tooltip "Upgrade Time".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class UpgradeTimeLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public UpgradeTimeLabel() {
        // This is the same image as ReadyLabel, so only the tooltip differs.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/clock.png")).getImage());
        setToolTipText("Upgrade Time");
    }
}
