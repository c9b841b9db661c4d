/*
 * IconLabel subclass pairing travelling.jpg with the tooltip "Travelling".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class TravelLabel extends IconLabel {

    private static final long serialVersionUID = -4870113338059771336L;

    public TravelLabel() {
        // This is the JPEG under images/assignments, not the travelling.png that the speed labels
        // use.
        setImage(new ImageIcon(TravelLabel.class.getClassLoader().getResource(
                "images/assignments/travelling.jpg")).getImage());
        setToolTipText("Travelling");
    }
}
