/*
 * Icon label with the Firepower2 image; its tooltip tells the user that firepower is the total
 * mass of the fleet's weapons.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class FirepowerLabel extends IconLabel {
    private static final long serialVersionUID = -4259650828093582812L;

    public FirepowerLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/Firepower2.png"));
        this.setImage(icon.getImage());
        setToolTipText("Firepower [total mass of fleet's weapons]");
    }
}
