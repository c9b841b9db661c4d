/*
 * Icon label with the mining image, whose upper-case extension must match the resource name
 * exactly inside a jar, and a per-assignment tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class MineralsPerAssignment extends IconLabel {
    private static final long serialVersionUID = 1L;

    public MineralsPerAssignment() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/mining.PNG"));
        this.setImage(icon.getImage());
        setToolTipText("Minerals Per Assignment");
    }
}
