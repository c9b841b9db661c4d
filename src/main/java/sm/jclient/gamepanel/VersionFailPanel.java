/*
 * A message panel whose OK button ends the whole application through System.exit(0).
 */
package sm.jclient.gamepanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class VersionFailPanel extends MessagePanel
{
	private static final long serialVersionUID = 1L;



	public VersionFailPanel(String message)
	{
		super(message);
		btnOK.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {System.exit(0);}});
	}
	
}
