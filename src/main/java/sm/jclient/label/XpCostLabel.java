/*
 * IconLabel subclass pairing star.png with the tooltip "XP Cost".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class XpCostLabel extends IconLabel {

	private static final long serialVersionUID = 1L;

	public XpCostLabel() {

		// Uses the same file as XPLabel, so the two look identical apart from the tooltip.
		setImage(new ImageIcon(MassLabel.class.getClassLoader().getResource("images/icons/star.png")).getImage());
		setToolTipText("XP Cost");
	}

}
