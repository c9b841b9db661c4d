/*
 * IconLabel subclass pairing cargo.png with a tooltip for trader cargo per hour.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class TradeRateLabel extends IconLabel {

    private static final long serialVersionUID = 1L;

    public TradeRateLabel() {

        // Resolved through MassLabel's class loader from the class-path root.
        setImage(new ImageIcon(
                MassLabel.class.getClassLoader().getResource(
                        "images/icons/cargo.png")).getImage());
        setToolTipText("Trader Rate, Cargo Per Hour");
    }

}
