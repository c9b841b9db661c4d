/*
 * Icon label that loads the refuel image from the classpath and sets a plain Fuel tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class FuelLabel extends IconLabel {
    private static final long serialVersionUID = -7765739284406813992L;

    public FuelLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/refuelA.png"));
        this.setImage(icon.getImage());
        setToolTipText("Fuel");
    }
}
