/*
 * Icon label loading the garrison image through BattleLabel's class loader and setting a Garrison
 * tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class GarrisonLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public GarrisonLabel() {
        ImageIcon icon = new ImageIcon(BattleLabel.class.getClassLoader()
                .getResource("images/icons/garrison.png"));
        this.setImage(icon.getImage());
        setToolTipText("Garrison");
    }
}
