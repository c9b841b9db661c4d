/*
 * IconLabel subclass pairing medal.png with the tooltip "Ruler".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class RulerLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public RulerLabel() {

        // Looked up from the class-path root through MassLabel's class loader.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/medal.png")).getImage());
        setToolTipText("Ruler");
    }

}
