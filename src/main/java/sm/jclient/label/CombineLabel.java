/*
 * Icon label that loads the combine image from the classpath and sets a fleet combining tooltip
 * after installing the image.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CombineLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public CombineLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/combine.png"));
        this.setImage(icon.getImage());
        setToolTipText("Fleet Combining");
    }
}
