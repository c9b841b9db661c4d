/*
 * Icon label with the maintenance image whose tooltip reads Constructing, so the image name and
 * the shown text differ.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class MaintenanceLabel extends IconLabel {
    private static final long serialVersionUID = -5684715864567323778L;

    public MaintenanceLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/maintenance.png"));
        this.setImage(icon.getImage());
        setToolTipText("Constructing");
    }
}
