/*
 * Mining icon whose image comes from MiningLabelAbs; this class adds only the tooltip.
 */
package sm.jclient.label;

public class MiningLabel extends MiningLabelAbs {
    private static final long serialVersionUID = 1L;

    public MiningLabel() {
        setToolTipText("Mining");
    }
}
