/*
 * Handshake icon from TradingLabelAbs with the tooltip "Trading".
 */
package sm.jclient.label;

public class TradingLabel extends TradingLabelAbs {

    private static final long serialVersionUID = 1L;

    public TradingLabel() {

        setToolTipText("Trading");
    }

}
