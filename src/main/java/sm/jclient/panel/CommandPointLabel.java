/*
 * Labels of this kind switch the shared Swing tooltip manager on when the mouse enters and off
 * when it leaves. That setting is global, so it covers every component's tooltips.
 */
package sm.jclient.panel;

import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

import sm.jclient.Label;

public class CommandPointLabel extends Label {

	private static final long serialVersionUID = -9163467023205037601L;

	public CommandPointLabel(String label, int align, boolean largeFont)
	{
		super(label, align, largeFont);
	}

	@Override
	public void mouseEntered(MouseEvent mouseevent) {
		ToolTipManager.sharedInstance().setEnabled(true);
	}

	@Override
	public void mouseExited(MouseEvent mouseevent) {
		ToolTipManager.sharedInstance().setEnabled(false);
	}
}
