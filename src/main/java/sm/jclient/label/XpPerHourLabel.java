/*
 * IconLabel subclass pairing starGreen.png with the tooltip "XP Per Hour".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class XpPerHourLabel extends IconLabel {

	private static final long serialVersionUID = 1L;

	public XpPerHourLabel() {

		// A separate green star keeps this label visually apart from the star.png labels.
		setImage(new ImageIcon(MassLabel.class.getClassLoader().getResource("images/icons/starGreen.png"))
				.getImage());
		setToolTipText("XP Per Hour");
	}

}
