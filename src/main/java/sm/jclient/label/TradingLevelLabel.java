/*
 * Handshake icon from TradingLabelAbs with the tooltip "Trading Level".
 */
package sm.jclient.label;

public class TradingLevelLabel extends TradingLabelAbs {

    private static final long serialVersionUID = 1L;

    public TradingLevelLabel() {

        setToolTipText("Trading Level");
    }

}
