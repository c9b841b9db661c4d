/*
 * Icon label with the fleet image and a Command Points tooltip; CommandPointsRequiredLabel
 * subclasses it and swaps in its own tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CommandPointsIcon extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CommandPointsIcon() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/fleet.png"));
        this.setImage(icon.getImage());
        setToolTipText("Command Points");
    }
}
