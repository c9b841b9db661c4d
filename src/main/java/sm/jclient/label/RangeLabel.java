/*
 * IconLabel subclass showing refuelA.png with a tooltip about range.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class RangeLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public RangeLabel() {

        // RefuelAssignmentLabel loads this same image, so only the tooltip tells the two apart.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/refuelA.png")).getImage());
        setToolTipText("Range at speed 200 with full cargo");
    }

}
