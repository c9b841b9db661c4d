/*
 * IconLabel subclass pairing piracy.png with the tooltip "Piracy".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class PiracyLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public PiracyLabel() {

        // The path is resolved from the class-path root through MassLabel's class loader.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/piracy.png")).getImage());
        setToolTipText("Piracy");
    }

}
