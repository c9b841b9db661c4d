/*
 * Offers fleet speed choices as percentage labels from 20% to 100%, in steps of ten and in
 * ascending order.
 */
package sm.jclient.gamepanel.fleet;

import sm.jclient.ComboBoxBase;

public class SpeedConditionComboBox extends ComboBoxBase {

	private static final long serialVersionUID = 1L;

	public SpeedConditionComboBox() {
		
		addItem("20%");
		addItem("30%");
		addItem("40%");
		addItem("50%");
		addItem("60%");
		addItem("70%");
		addItem("80%");
		addItem("90%");
		addItem("100%");		
		
	}		
	
}
