package sm.jclient;

import sm.Game;

/**
 * Header strip label in the colours of ButtonHeader.
 */
public class LabelHeader extends Label {
	private static final long serialVersionUID = 1L;

	public LabelHeader() {
		this("", false);
	}

	public LabelHeader(String text) {
		this(text, false);
	}

	public LabelHeader(String text, boolean largeFont) {
		super(text, largeFont);
		setOpaque(true);
		setBackground(Game.HEADER_LABEL);
		setForeground(Game.HEADER_TEXT);
	}
}
