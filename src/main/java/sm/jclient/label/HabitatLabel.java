/*
 * Icon label with the crew image, shared with CrewLabel, and a Population tooltip set once the
 * image is installed.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class HabitatLabel extends IconLabel {
    private static final long serialVersionUID = 8154031636027608999L;

    public HabitatLabel() {
        final ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/crew.png"));
        this.setImage(icon.getImage());
        setToolTipText("Population");
    }
}
