package sm.jclient;

import java.awt.Color;

import javax.swing.border.LineBorder;

/**
 * SMPanel with an optional line border; a panel with a border counts as selected.
 */
public class SMPanelwBorder extends SMPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Null when no border is shown.
	 */
	private Color borderColor;

	public void paintBorder(Color color) {
		borderColor = color;
		setBorder(new LineBorder(color));
		repaint();
	}

	public void setBorderColour(Color color) {
		paintBorder(color);
	}

	public Color getBorderColor() {
		return borderColor;
	}

	public void noBorder() {
		borderColor = null;
		setBorder(null);
		repaint();
	}
}
