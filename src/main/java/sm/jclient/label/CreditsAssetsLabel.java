/*
 * Icon label with the yellow credits image and a total assets value tooltip; several other credit
 * labels load the same image.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CreditsAssetsLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CreditsAssetsLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/creditsYellow.png"));
        this.setImage(icon.getImage());
        setToolTipText("Total Assets Value");
    }
}
