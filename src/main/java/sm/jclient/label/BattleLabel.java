/*
 * Battle icon whose image is loaded by the superclass constructor, which runs first; this class
 * only adds the tooltip.
 */
package sm.jclient.label;

public class BattleLabel extends BattleLabelAbs {
    private static final long serialVersionUID = 1L;

    public BattleLabel() {
        setToolTipText("Battle");
    }
}
