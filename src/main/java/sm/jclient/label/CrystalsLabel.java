/*
 * Icon label loading the crystal image through its own class loader and giving it a Crystals
 * tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CrystalsLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CrystalsLabel() {
        ImageIcon icon = new ImageIcon(CrystalsLabel.class.getClassLoader()
                .getResource("images/icons/crystal.png"));
        this.setImage(icon.getImage());
        setToolTipText("Crystals");
    }
}
