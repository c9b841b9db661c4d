/*
 * Icon label pairing the yellow credits image with a Cost tooltip; the upgrade cost label differs
 * only in its tooltip text.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CreditsCostLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CreditsCostLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/creditsYellow.png"));
        this.setImage(icon.getImage());
        setToolTipText("Cost");
    }
}
