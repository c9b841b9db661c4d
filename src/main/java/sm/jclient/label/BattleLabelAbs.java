/*
 * Shared base for battle icons: loads the battle image once in its constructor and leaves the
 * tooltip for each subclass to set.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public abstract class BattleLabelAbs extends IconLabel {
    private static final long serialVersionUID = 1L;

    public BattleLabelAbs() {
        ImageIcon icon = new ImageIcon(BattleLabel.class.getClassLoader()
                .getResource("images/icons/battle.PNG"));
        this.setImage(icon.getImage());
    }
}
