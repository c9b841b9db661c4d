/*
 * Icon label that loads the detection image from the classpath with a Detection tooltip;
 * DetectionSysLabel loads a different image.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class DetectionLabel extends IconLabel {
    private static final long serialVersionUID = -605561219935897853L;

    public DetectionLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/detection.png"));
        this.setImage(icon.getImage());
        setToolTipText("Detection");
    }
}
