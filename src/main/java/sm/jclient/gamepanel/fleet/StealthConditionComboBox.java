/*
 * Offers three stealth stances as text labels, listed in the order Stealthy, Evasive, Brazen.
 */
package sm.jclient.gamepanel.fleet;

import sm.jclient.ComboBoxBase;

public class StealthConditionComboBox extends ComboBoxBase {

	private static final long serialVersionUID = -2910094354522029758L;

	public StealthConditionComboBox() {
		
		addItem("Stealthy");
		addItem("Evasive");
		addItem("Brazen");		
		
	}
	
}
