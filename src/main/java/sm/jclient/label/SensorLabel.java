/*
 * IconLabel subclass pairing sensor.png with the tooltip "System Sensors".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class SensorLabel extends IconLabel {

	private static final long serialVersionUID = -669027443950478382L;

	public SensorLabel()
	{
		// MassLabel's class loader resolves the path from the class-path root.
		setImage(new ImageIcon(MassLabel.class.getClassLoader().getResource("images/icons/sensor.png")).getImage());		
		setToolTipText("System Sensors");
	}
}
