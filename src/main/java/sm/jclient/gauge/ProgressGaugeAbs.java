package sm.jclient.gauge;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

import sm.Game;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;

/**
 * Shows a value against its maximum as a filled bar with the subclass's text centred on it.
 * A maximum of 0 or less draws no bar, only the outline and the text.
 */
public abstract class ProgressGaugeAbs extends JComponent implements MouseListener {
	private static final long serialVersionUID = -3697125046624938175L;

	protected long max;
	protected long value;
	/**
	 * The value before the last incValue; the bar shows the gain or loss since then.
	 */
	private long previousValue;

	public ProgressGaugeAbs() {
		setOpaque(false);
		setFocusable(false);
		setFont(ClientReferenceData.DEFAULT_FONT);
		addMouseListener(this);
	}

	public void setMax(long max) {
		this.max = max;
		repaint();
	}

	/**
	 * Shows the value with no change marked.
	 */
	public void setValue(long value) {
		this.value = value;
		this.previousValue = value;
		repaint();
	}

	/**
	 * Shows the value and marks the difference from the previous one: a gain in green, a loss in
	 * red.
	 */
	public void incValue(long value) {
		this.previousValue = this.value;
		this.value = value;
		repaint();
	}

	protected abstract String getText();

	protected Color getBarColor() {
		return Game.HEADER_LABEL;
	}

	/**
	 * Width in pixels of the part of the bar that v fills, clamped to the bar.
	 */
	protected int getBarWidth(long v, int width) {
		return (int) (width * Math.min(Math.max(v, 0), max) / max);
	}

	/**
	 * Wide enough for the text and never narrower than a standard image, unless a size was set.
	 */
	@Override
	public Dimension getPreferredSize() {
		if (isPreferredSizeSet())
			return super.getPreferredSize();
		final FontMetrics fm = getFontMetrics(getFont());
		return new Dimension(Math.max(ClientReferenceData.imageWidthStandard, fm.stringWidth(getText()) + 2 * ClientReferenceData.INSET4.left),
				Math.max(ClientReferenceData.iconDimension.height + 2, fm.getHeight()));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		final int width = getWidth() - 1;
		final int height = getHeight() - 1;

		if (max > 0) {
			g.setColor(getBarColor());
			g.fillRect(0, 0, getBarWidth(value, width), height);
			if (value != previousValue) {
				final int from = getBarWidth(previousValue, width);
				final int to = getBarWidth(value, width);
				g.setColor(value > previousValue ? ClientReferenceData.getGlowingGreen() : ClientReferenceData.getGlowingRed());
				g.fillRect(Math.min(from, to), 0, Math.abs(to - from), height);
			}
		}
		paintLocal(g, width, height);

		g.setColor(Game.BORDER);
		g.drawRect(0, 0, width, height);

		final String text = getText();
		final FontMetrics fm = g.getFontMetrics(getFont());
		g.setFont(getFont());
		g.setColor(Game.HEADER_TEXT);
		g.drawString(text, (getWidth() - fm.stringWidth(text)) / 2, (getHeight() - fm.getHeight()) / 2 + fm.getAscent());
	}

	/**
	 * Hook for extra marks on the bar, drawn under the outline and the text.
	 */
	protected void paintLocal(Graphics g, int width, int height) {
	}

	@Override
	public void mouseClicked(MouseEvent event) {
	}

	@Override
	public void mousePressed(MouseEvent event) {
	}

	@Override
	public void mouseReleased(MouseEvent event) {
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		if (getToolTipText() != null) {
			ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_INFO, getToolTipText());
		}
	}

	@Override
	public void mouseExited(MouseEvent event) {
		if (getToolTipText() != null) {
			ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_INFO, "");
		}
	}
}
