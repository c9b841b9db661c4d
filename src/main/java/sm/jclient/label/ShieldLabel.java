/*
 * IconLabel subclass pairing shield.png with a tooltip naming damage blocked and recharge time.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ShieldLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public ShieldLabel() {

        // Resolved through MassLabel's class loader.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/shield.png")).getImage());
        setToolTipText("Shield : Damage Blocked / Recharge Time");
    }

}
