/*
 * IconLabel subclass pairing research.png with the tooltip "DOUBLE RESEARCH POINTS".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ResearchDoubledLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public ResearchDoubledLabel() {

        // Resolved through MassLabel's class loader; getResource returns null if the file is
        // absent.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/research.png")).getImage());
        setToolTipText("DOUBLE RESEARCH POINTS");
    }

}
