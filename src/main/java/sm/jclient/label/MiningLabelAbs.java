/*
 * Shared base for mining icons: loads the miningAsteroids image in its constructor and leaves the
 * tooltip to subclasses.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public abstract class MiningLabelAbs extends IconLabel {
    private static final long serialVersionUID = 1L;

    public MiningLabelAbs() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/miningAsteroids.PNG"));
        this.setImage(icon.getImage());
    }
}
