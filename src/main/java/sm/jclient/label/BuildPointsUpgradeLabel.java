/*
 * Inherits the energy image from BuildPointsLabel and overwrites the tooltip that constructor set
 * with the upgrade text.
 */
package sm.jclient.label;

public class BuildPointsUpgradeLabel extends BuildPointsLabel {
    private static final long serialVersionUID = 1L;

    public BuildPointsUpgradeLabel() {
        setToolTipText("Upgrade Build Points");
    }
}
