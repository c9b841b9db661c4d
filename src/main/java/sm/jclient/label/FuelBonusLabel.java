/*
 * Icon label reusing the refuel image that FuelLabel loads, with a tooltip about bonus fuel for
 * fleets docked at this place.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class FuelBonusLabel extends IconLabel {
    private static final long serialVersionUID = -3564766071951159607L;

    public FuelBonusLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/refuelA.png"));
        this.setImage(icon.getImage());
        setToolTipText("Bonus fuel for your fleets docked here");
    }
}
