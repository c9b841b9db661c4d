/*
 * Icon label that loads the star image from the classpath and sets a Level tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class LevelLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public LevelLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/star.png"));
        this.setImage(icon.getImage());
        setToolTipText("Level");
    }
}
