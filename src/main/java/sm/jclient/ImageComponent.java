/*
 * Draws an optional image and an optional outline, and shows its tooltip text as an info message
 * in the main panel while the mouse is over it. Subclasses move the image or recolour the outline
 * by overriding the hooks that paintComponent calls. The preferred size comes from the image only
 * at construction, and setImage leaves it unchanged.
 */
package sm.jclient;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

import sm.Game;
import sm.client.ClientMainPanel;

public class ImageComponent extends JComponent implements MouseListener {
	private static final long serialVersionUID = -1108847331315227050L;

	private Image image;
	private boolean paintBorder;

	public ImageComponent() {
		this(null, true);
	}

	public ImageComponent(Image image) {
		this(image, true);
	}

	public ImageComponent(boolean paintBorder) {
		this(null, paintBorder);
	}

	public ImageComponent(Image image, boolean paintBorder) {
		setImage(image);

		if (this.image != null) {
			// Image.getWidth and getHeight return -1 while the size is still unknown, so the image
			// should be loaded before it is passed in.
			setPreferredSize (new Dimension(this.image.getWidth(this), this.image.getHeight(this)));
		}

		this.paintBorder = paintBorder;

		addMouseListener(this);
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	protected int getImageX() {
		return 0;
	}

	protected int getImageY() {
		return 0;
	}

	protected int getImageWidth() {
		return getPreferredSize().width;
	}

	protected int getImageHeight() {
		return getPreferredSize().height;
	}

	protected Color getBorderColor() {
		return Game.UNSELECTED;
	}

	@Override
	public void paintComponent(Graphics g) {
		// draw image
		if (image != null) {
			// By default the image is scaled to the full preferred size, not drawn at its own
			// size.
			g.drawImage(getImage(), getImageX(), getImageY(), getImageWidth(), getImageHeight(), null, null);
		}

		// draw outline
		if (paintBorder) {
			g.setColor(getBorderColor());
			// One less than the size, so the right and bottom edges fall on the last pixels inside
			// the component.
			g.drawRect(0, 0, getPreferredSize().width - 1, getPreferredSize().height - 1);
		}

		super.paintComponent(g);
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
			// Clears the message only when entering would have set one.
			ClientMainPanel.showMessage(ClientMainPanel.MESSAGE_INFO, "");
		}
	}
}
