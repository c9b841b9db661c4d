/*
 * Icon label with the tree image whose tooltip reports the environment cost multiplier passed in
 * at construction.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

import sm.Game;

public class BuildMultiplierLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    private static final String toolTipText1 = "Environment Difficulty: X";
    private static final String toolTipText2 = " to building upgrade costs";

    public BuildMultiplierLabel(float m) {
        ImageIcon icon = new ImageIcon(BlockadeLabel.class.getClassLoader()
                .getResource("images/icons/tree.png"));
        this.setImage(icon.getImage());
        // The formatted multiplier is spliced in right after the X with no space, then followed by
        // the upgrade-cost suffix.
        setToolTipText(toolTipText1 + Game.FLOAT_FORMAT.format(m)+ toolTipText2);
    }
}
