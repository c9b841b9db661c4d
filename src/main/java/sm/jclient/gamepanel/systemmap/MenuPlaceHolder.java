/*
 * Empty component that reserves the system map's menu panel size in a layout.
 */
package sm.jclient.gamepanel.systemmap;

import javax.swing.JComponent;

 public class MenuPlaceHolder extends JComponent {
	 
	private static final long serialVersionUID = 1L;

	public MenuPlaceHolder() {
		setPreferredSize( SystemMap.dimensionMenuPanel);
	}

}
