/*
 * IconLabel subclass pairing salvaging.png with the tooltip "Salvaging".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class SalvageLabel extends IconLabel {

	private static final long serialVersionUID = -7667630226224423105L;

	public SalvageLabel()
	{
		// Resolved through SalvageLabel's own class loader, from the class-path root.
		setImage(new ImageIcon(SalvageLabel.class.getClassLoader().getResource("images/icons/salvaging.png")).getImage());
		setToolTipText("Salvaging");

	}		
}
