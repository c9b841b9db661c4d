/*
 * Tooltip-only label: the MiningLabelAbs constructor runs first, then this sets "Mining Level".
 */
package sm.jclient.label;

public class MiningLevelLabel extends MiningLabelAbs {

    private static final long serialVersionUID = 1L;

    public MiningLevelLabel() {

        setToolTipText("Mining Level");
    }

}
