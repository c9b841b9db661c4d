/*
 * IconLabel subclass pairing clock.png with the tooltip "Ready in...".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ReadyLabel extends IconLabel {

    private static final long serialVersionUID = 2562230832628912810L;

    public ReadyLabel() {
        // UpgradeTimeLabel loads the same clock.png, so the two differ only by tooltip.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/clock.png")).getImage());
        setToolTipText("Ready in...");
    }

}
