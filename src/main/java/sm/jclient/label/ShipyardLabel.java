/*
 * IconLabel subclass pairing shipyard.png with the tooltip "Shipyard".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ShipyardLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public ShipyardLabel() {

        // ShipyardRequiredLabel inherits this image and swaps only the tooltip.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/shipyard.png")).getImage());
        setToolTipText("Shipyard");
    }

}
