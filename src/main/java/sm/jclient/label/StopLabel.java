/*
 * IconLabel subclass pairing stop.PNG with the tooltip "Clear Assignments".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class StopLabel extends IconLabel {

    private static final long serialVersionUID = -686491848290488403L;

    public StopLabel() {

        // The upper-case extension must match the stored file name, because lookups inside a jar
        // are case-sensitive.
        setImage(new ImageIcon(MassLabel.class.getClassLoader().getResource("images/icons/stop.PNG"))
                .getImage());
        setToolTipText("Clear Assignments");
    }
}
