/*
 * Base for the trading labels: loads handshake.png and leaves the tooltip to subclasses.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public abstract class TradingLabelAbs extends IconLabel {

    private static final long serialVersionUID = 1L;

    public TradingLabelAbs() {
        // Unlike most icons here, this one lives under images/assignments.
        setImage(new ImageIcon(TradingLabel.class.getClassLoader().getResource(
                "images/assignments/handshake.png")).getImage());
    }

}
