/*
 * Icon label that loads the blue credits image from the classpath and gives it a maximum credits
 * tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CreditsMaxLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CreditsMaxLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/creditsBlue.png"));
        this.setImage(icon.getImage());
        setToolTipText("Maximum Credits");
    }
}
