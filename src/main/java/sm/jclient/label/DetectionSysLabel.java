/*
 * Icon label with the detectionY image, distinct from the one DetectionLabel loads, and a system
 * detection tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class DetectionSysLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public DetectionSysLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/detectionY.png"));
        this.setImage(icon.getImage());
        setToolTipText("System Detection");
    }
}
