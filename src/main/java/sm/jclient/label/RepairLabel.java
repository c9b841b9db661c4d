/*
 * IconLabel subclass pairing maintenance.png with the tooltip "Repair Rate / Time".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class RepairLabel extends IconLabel {

    private static final long serialVersionUID = -605561219935897853L;

    public RepairLabel() {
        // RepairFreeIcon inherits this image and overrides only the tooltip.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/maintenance.png")).getImage());
        setToolTipText("Repair Rate / Time");
    }
}
