/*
 * Empty component that only takes up the preferred size of a system map info panel.
 */
package sm.jclient.gamepanel.systemmap;

import javax.swing.JComponent;

public class InfoPanelPlaceHolder extends JComponent {
	private static final long serialVersionUID = 1L;

	public InfoPanelPlaceHolder() {
		setPreferredSize(SystemMap.dimensionInfoPanel);
	}
}
