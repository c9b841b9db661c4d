/*
 * Icon label for bounty, drawn with the purple credits image loaded from the classpath and set
 * before the tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class BountyLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public BountyLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/creditsPurple.png"));
        this.setImage(icon.getImage());
        setToolTipText("Bounty");
    }
}
