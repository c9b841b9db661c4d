/*
 * Travelling icon from SpeedLabelAbs, plus its own speed-at-range tooltip.
 */
package sm.jclient.label;

public class SpeedAtRangeLabel extends SpeedLabelAbs {

    private static final long serialVersionUID = 1L;

    public SpeedAtRangeLabel() {

        setToolTipText("Speed @5K - 100K - 500K");
    }

}
