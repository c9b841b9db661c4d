/*
 * Icon label that loads the components image from the classpath, sets it as the image and tags it
 * with a Components tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ComponentsLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public ComponentsLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/components.png"));
        this.setImage(icon.getImage());
        setToolTipText("Components");
    }
}
