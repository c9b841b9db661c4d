/*
 * A combo box typed to ShipDesign items that adds nothing beyond ComboBoxBase.
 */
package sm.jclient.gamepanel.shipdesign;

import sm.ShipDesign;
import sm.jclient.ComboBoxBase;

public class ShipDesignComboBox extends ComboBoxBase<ShipDesign> {
	private static final long serialVersionUID = -1131715716495409768L;
}
