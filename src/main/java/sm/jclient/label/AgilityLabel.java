/*
 * Icon label that loads the travelling image through the class loader, installs it as the shown
 * image and adds an Agility tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class AgilityLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public AgilityLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/travelling.png"));
        this.setImage(icon.getImage());
        setToolTipText("Agility");
    }
}
