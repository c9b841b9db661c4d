/*
 * IconLabel subclass pairing refuelD.png with the tooltip "Fleet Refueling".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class RefuelLabel extends IconLabel {

    private static final long serialVersionUID = 7237055283992956399L;

    public RefuelLabel() {

        // Looked up from the class-path root through MassLabel's class loader.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/refuelD.png")).getImage());
        setToolTipText("Fleet Refueling");
    }
}
