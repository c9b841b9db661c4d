/*
 * Icon label with the yellow credits image and a tooltip text the caller may choose.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CreditsPerHourCost extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CreditsPerHourCost(String toolTipText) {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/creditsYellow.png"));
        this.setImage(icon.getImage());
        setToolTipText(toolTipText);
    }

    public CreditsPerHourCost() {
        // The no-argument form passes a default text to the other constructor, which is the only
        // place the image is loaded.
        this("Cost, Credits Per Hour");
    }
}
