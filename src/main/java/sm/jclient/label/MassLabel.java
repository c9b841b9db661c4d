/*
 * Icon label with the mass image and a Mass tooltip; many sibling labels name MassLabel.class only
 * to reach the class loader.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class MassLabel extends IconLabel {
    private static final long serialVersionUID = 8779040493085290896L;

    public MassLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/mass.png"));
        this.setImage(icon.getImage());
        setToolTipText("Mass");
    }
}
