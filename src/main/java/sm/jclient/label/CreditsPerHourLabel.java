/*
 * Icon label with the green credits image and an income-per-hour tooltip, set after the image is
 * installed.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CreditsPerHourLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CreditsPerHourLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/creditsGreen.png"));
        this.setImage(icon.getImage());
        setToolTipText("Income, Credits Per Hour");
    }
}
