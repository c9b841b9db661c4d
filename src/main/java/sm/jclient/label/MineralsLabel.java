/*
 * Icon label with the minerals image and a Minerals tooltip; MineralsPerHourMine1Label loads the
 * same image.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class MineralsLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public MineralsLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/minerals.png"));
        this.setImage(icon.getImage());
        setToolTipText("Minerals");
    }
}
