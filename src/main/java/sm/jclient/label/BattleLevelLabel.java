/*
 * Reuses the battle image loaded by its superclass and only sets a Battle Level tooltip.
 */
package sm.jclient.label;

public class BattleLevelLabel extends BattleLabelAbs {
    private static final long serialVersionUID = 1L;

    public BattleLevelLabel() {
        setToolTipText("Battle Level");
    }
}
