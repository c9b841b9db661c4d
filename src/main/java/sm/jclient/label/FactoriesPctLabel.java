/*
 * Icon label with the construction image and a tooltip about the supply of components coming from
 * factories.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class FactoriesPctLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public FactoriesPctLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/construction.png"));
        this.setImage(icon.getImage());
        setToolTipText("Components Supply from Factories");
    }
}
