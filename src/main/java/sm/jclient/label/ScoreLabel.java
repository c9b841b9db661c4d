/*
 * IconLabel subclass pairing creditsYellow.png with the tooltip "Score".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ScoreLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public ScoreLabel() {

        // TradeIncomeLabel uses credits.png instead, so the two differ in both icon and tooltip.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/creditsYellow.png")).getImage());
        setToolTipText("Score");
    }

}
