/*
 * IconLabel subclass pairing traveller.png with the tooltip "Population".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class TravellerLabel extends IconLabel {

    private static final long serialVersionUID = -6436084868486033792L;

    public TravellerLabel() {

        // Resolved from the class-path root through MassLabel's class loader.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/traveller.png")).getImage());
        setToolTipText("Population");
    }

}
