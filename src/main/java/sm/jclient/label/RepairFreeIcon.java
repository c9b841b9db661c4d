/*
 * Reuses RepairLabel's maintenance icon; that constructor runs first, then this replaces the
 * tooltip.
 */
package sm.jclient.label;

public class RepairFreeIcon extends RepairLabel {

    private static final long serialVersionUID = -517349570593823080L;

    public RepairFreeIcon() {
        setToolTipText("Credits for Free Repairs");
    }
}
