/*
 * Icon label with the yellow credits image and an Upgrade Cost tooltip; it extends IconLabel
 * directly rather than the plain cost label.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CreditsCostUpgradeLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CreditsCostUpgradeLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/creditsYellow.png"));
        this.setImage(icon.getImage());
        setToolTipText("Upgrade Cost");
    }
}
