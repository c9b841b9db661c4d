/*
 * IconLabel subclass pairing questionMark.png with the tooltip "Unknown".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class QuestionMarkLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public QuestionMarkLabel() {

        // Loaded through MassLabel's class loader, so the file must be on the class path.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/questionMark.png")).getImage());
        setToolTipText("Unknown");
    }

}
