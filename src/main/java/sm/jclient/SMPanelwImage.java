package sm.jclient;

import java.awt.Graphics;
import java.awt.Image;

/**
 * Bordered panel that paints an image stretched over its whole area behind its children.
 */
public class SMPanelwImage extends SMPanelwBorder {
	private static final long serialVersionUID = 1L;

	private Image image;

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
		repaint();
	}

	/**
	 * Subclasses paint over the image by overriding this and calling super first.
	 */
	public void paintLocal(Graphics g) {
		if (image != null) {
			g.drawImage(image, 0, 0, getWidth(), getHeight(), null);
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		paintLocal(g);
	}
}
