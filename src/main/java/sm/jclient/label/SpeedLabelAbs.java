/*
 * Base for the speed labels: sets travelling.png and leaves the tooltip to each subclass.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public abstract class SpeedLabelAbs extends IconLabel {

    private static final long serialVersionUID = 1L;

    public SpeedLabelAbs() {
        // this.getClass() is the runtime subclass, so that class's loader resolves the path.
        setImage(new ImageIcon(this.getClass().getClassLoader().getResource(
                "images/icons/travelling.png")).getImage());
    }

}
