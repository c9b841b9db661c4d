/*
 * IconLabel subclass pairing refuelA.png with the tooltip "Refuel Mission".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class RefuelAssignmentLabel extends IconLabel {

    private static final long serialVersionUID = 4671360187643049965L;

    public RefuelAssignmentLabel() {

        // RangeLabel loads this same file, while RefuelLabel and RefuelRequiredLabel use
        // refuelD.png and refuelRed.png.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/refuelA.png")).getImage());
        setToolTipText("Refuel Mission");
    }
}
