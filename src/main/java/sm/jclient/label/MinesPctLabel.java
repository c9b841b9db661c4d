/*
 * Icon label with the mining image and a tooltip about mineral supply coming from mines.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class MinesPctLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public MinesPctLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/mining.PNG"));
        this.setImage(icon.getImage());
        setToolTipText("Mineral Supply from Mines");
    }
}
