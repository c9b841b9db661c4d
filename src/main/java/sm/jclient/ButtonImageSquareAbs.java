/*
 * Square image button: the image is loaded once, with a grayscale copy drawn while disabled, over
 * a filled background and a dark gray shadow on the right and bottom. Pressing an enabled button
 * sets a flag that shifts the image by one pixel. Hover first runs Button's highlight and footer
 * message, then notifies each registered ButtonImageListener in the order added. Subclasses choose
 * the size and can change the background colour through setColor.
 */
package sm.jclient;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import sm.Game;
import sm.client.ImageLoader;
import sm.client.window.GraphicsHelper;

public abstract class ButtonImageSquareAbs extends Button {
	private static final long serialVersionUID = -2521861663023067570L;

	protected Image imageEnabled;
	protected Image imageDisabled;

	private boolean pressed = false;

	private List<ButtonImageListener> imageButtonListeners = new ArrayList<ButtonImageListener>();

	protected SMPanel description;

	public ButtonImageSquareAbs(Image image){
		setOpaque(true);
		setupImages(GraphicsHelper.convertToBufferedImage(image));
	}

	public ButtonImageSquareAbs(String imageFileName){
		setOpaque(true);
		setupImages(ImageLoader.loadSmallImage(imageFileName));
	}
	
	/**
	 * The disabled image is built from a BufferedImage copy of the enabled one.
	 */
	private void setupImages(Image i) {
		imageEnabled = i;
		BufferedImage bi = GraphicsHelper.convertToBufferedImage(i);
		imageDisabled = GraphicsHelper.convertToGrayscale(bi);
	}

	@Override
	public void paintComponent(Graphics g) {
		setColor(g);

		g.fillRect(0, 0, this.getWidth(), this.getHeight());


		g.setColor(Color.DARK_GRAY);
		// At 50 px the lines run from (3, 48) to (48, 48) and from (48, 3) to (48, 48).
		g.drawLine(3, getHeight() - 2, getWidth() - 2, getHeight() - 2);
		g.drawLine(getWidth() - 2, 3, getWidth() - 2, getHeight() - 2);

		Image tempImage;
		if (isEnabled()) {
			tempImage = imageEnabled;
		} else {
			tempImage = imageDisabled;
		}
		// Pressed draws at 3 instead of 2, at the same size. At 50 px that is 46 wide from x = 3,
		// against 46 from x = 2.
		if (pressed) {
			g.drawImage(tempImage, 3, 3, getWidth() - 4, getHeight() - 4, null, null);
		} else {
			g.drawImage(tempImage, 2, 2, getWidth() - 4, getHeight() - 4, null, null);
		}

	}

	/**
	 * Hovered buttons fill with the unselected colour and others with light gray; toggles override
	 * this.
	 */
	protected void setColor(Graphics g) {
		if (entered) {
			g.setColor(Game.UNSELECTED);
		} else {
			g.setColor(Color.LIGHT_GRAY);
		}
	}

	@Override
	public void mousePressed(MouseEvent arg0) {
		if (isEnabled()) {
			pressed = true;
		}
	}
	@Override
	public void mouseReleased(MouseEvent arg0) {
		pressed = false;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// Clears any press left over from before the pointer left, so re-entering does not start
		// in the pressed state.
		mouseReleased(e);
		super.mouseEntered(e);
		for (ButtonImageListener l : imageButtonListeners) {
			l.buttonImageEntered(this);
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		super.mouseExited(e);
		for (ButtonImageListener l : imageButtonListeners) {
			l.buttonImageExited(this);
		}
	}

	public SMPanel getDescription() {
		return description;
	}

	/**
	 * Listeners get both enter and exit callbacks, and adding one twice makes it fire twice.
	 */
	public void addMouseEnteredListener(ButtonImageListener o) {
		imageButtonListeners.add(o);
	}
}
