/*
 * Icon label with the yellow credits image and a Credits tooltip; CreditsEstimateLabel extends it
 * and changes only the tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CreditsEarnedLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CreditsEarnedLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/creditsYellow.png"));
        this.setImage(icon.getImage());
        setToolTipText("Credits");
    }
}
