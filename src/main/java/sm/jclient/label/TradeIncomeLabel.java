/*
 * IconLabel subclass pairing credits.png with the tooltip "Trade Income".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class TradeIncomeLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public TradeIncomeLabel() {

        // ScoreLabel uses creditsYellow.png, which is a different file.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/credits.png")).getImage());
        setToolTipText("Trade Income");
    }

}
