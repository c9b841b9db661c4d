/*
 * IconLabel subclass pairing star.png with the tooltip "Position".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class PositionLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public PositionLabel() {

        // XPLabel and XpCostLabel load the same star.png, so replacing the file changes all three.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/star.png")).getImage());
        setToolTipText("Position");
    }

}
