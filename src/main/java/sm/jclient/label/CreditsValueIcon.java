/*
 * Icon label that loads the yellow credits image, installs it as the image and sets a short Value
 * tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CreditsValueIcon extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CreditsValueIcon() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/creditsYellow.png"));
        this.setImage(icon.getImage());
        setToolTipText("Value");
    }
}
