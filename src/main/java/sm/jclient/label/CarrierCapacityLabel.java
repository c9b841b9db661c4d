/*
 * Icon label with the fleet image and a carrier capacity tooltip; the same image also backs the
 * carrier usage and command point labels.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CarrierCapacityLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CarrierCapacityLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/fleet.png"));
        this.setImage(icon.getImage());
        setToolTipText("Carrier Capacity");
    }
}
