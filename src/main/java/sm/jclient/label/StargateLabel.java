/*
 * IconLabel subclass pairing stargate.png with the tooltip "Stargate".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class StargateLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public StargateLabel() {

        // Resolved from the class-path root through MassLabel's class loader.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/stargate.png")).getImage());
        setToolTipText("Stargate");
    }

}
