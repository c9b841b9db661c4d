/*
 * Small "+" header button with a fixed 15 by 15 preferred size.
 */
package sm.jclient;

import java.awt.Dimension;

public class ButtonExpander extends ButtonHeader {
	private static final long serialVersionUID = 1L;

	public ButtonExpander(){
		super("+");
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(15, 15);
	}

}
