/*
 * IconLabel subclass pairing refuelRed.png with the tooltip "Refuel Required".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class RefuelRequiredLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public RefuelRequiredLabel() {

        // The path has no leading slash, as ClassLoader.getResource expects.
        setImage(new ImageIcon(MassLabel.class.getClassLoader().getResource("images/icons/refuelRed.png"))
                .getImage());

        setToolTipText("Refuel Required");
    }

}
