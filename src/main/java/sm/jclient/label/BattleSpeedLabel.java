/*
 * Icon label showing the speed image, whose resource path is resolved from the classpath root,
 * with a tooltip naming battle speed.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class BattleSpeedLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public BattleSpeedLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/speed.png"));
        this.setImage(icon.getImage());
        setToolTipText("Battle Speed");
    }
}
