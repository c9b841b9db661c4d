/*
 * Icon label with the clock image and an Upgrade Time tooltip; ETALabel loads the same clock image
 * on its own.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class BuildTimeLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public BuildTimeLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/clock.png"));
        this.setImage(icon.getImage());
        setToolTipText("Upgrade Time");
    }
}
