/*
 * Icon label using the energy image and a Build Points tooltip; BuildPointsUpgradeLabel extends it
 * and replaces only the tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class BuildPointsLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public BuildPointsLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/energy.png"));
        this.setImage(icon.getImage());
        setToolTipText("Build Points");
    }
}
