/*
 * Icon label loading the fleet image, as the carrier capacity label does, but with a tooltip that
 * reports carrier usage instead.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CarrierUsageLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CarrierUsageLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/fleet.png"));
        this.setImage(icon.getImage());
        setToolTipText("Carrier Usage");        
    }
}
