/*
 * Icon label with the crew image and a crew points tooltip; HabitatLabel loads the same image with
 * a population tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CrewLabel extends IconLabel {
    private static final long serialVersionUID = -6755006556659757229L;

    public CrewLabel() {
        final ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/crew.png"));
        this.setImage(icon.getImage());
        setToolTipText("Crew Points");
    }
}
