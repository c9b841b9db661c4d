/*
 * IconLabel subclass pairing star.png with the tooltip "XP".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class XPLabel extends IconLabel {

	private static final long serialVersionUID = 1L;

	public XPLabel() {

		// Shares star.png with PositionLabel and XpCostLabel.
		setImage(new ImageIcon(MassLabel.class.getClassLoader().getResource("images/icons/star.png")).getImage());
		setToolTipText("XP");
	}

}
