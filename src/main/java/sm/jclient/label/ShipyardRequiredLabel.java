/*
 * Keeps ShipyardLabel's icon; that constructor runs first, so this tooltip replaces "Shipyard".
 */
package sm.jclient.label;

public class ShipyardRequiredLabel extends ShipyardLabel {

    private static final long serialVersionUID = 1L;

    public ShipyardRequiredLabel() {

        setToolTipText("Shipyard Required");
    }
}
