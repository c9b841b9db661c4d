/*
 * Icon label with the clock image, the same file BuildTimeLabel loads, and an ETA tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ETALabel extends IconLabel {
    private static final long serialVersionUID = 2562230832628912810L;

    public ETALabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/clock.png"));
        this.setImage(icon.getImage());
        setToolTipText("ETA");
    }
}
