/*
 * IconLabel subclass pairing detectionG.png with the tooltip "Battle Scanner".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ScannerLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public ScannerLabel() {

        // Resolved from the class-path root through MassLabel's class loader.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/detectionG.png")).getImage());
        setToolTipText("Battle Scanner");
    }

}
