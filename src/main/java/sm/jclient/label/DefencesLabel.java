/*
 * Icon label with the defences image whose tooltip explains that the shown value pairs damage
 * blocked with recharge time.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class DefencesLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public DefencesLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/defences.png"));
        this.setImage(icon.getImage());
        setToolTipText("Defences : Damage Blocked / Recharge Time");
    }
}
