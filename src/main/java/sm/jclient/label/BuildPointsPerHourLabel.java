/*
 * Icon label that loads the green energy image and labels it with a build points per hour tooltip
 * once the image is set.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class BuildPointsPerHourLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public BuildPointsPerHourLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/energyGreen.png"));
        this.setImage(icon.getImage());
        setToolTipText("Build Points per Hour");
    }
}
