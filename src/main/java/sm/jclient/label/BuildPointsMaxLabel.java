/*
 * Icon label sharing the energy image with the build points label but carrying a tooltip for the
 * maximum build points.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class BuildPointsMaxLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public BuildPointsMaxLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/energy.png"));
        this.setImage(icon.getImage());
        setToolTipText("Build Points Max");
    }
}
