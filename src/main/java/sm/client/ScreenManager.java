/*
 * Builds the application's undecorated, maximized main window around the client main panel and
 * gives it an icon. It switches the window between exclusive full-screen mode on the first screen
 * device and a normal resizable window. The fullScreen field records the current mode, and
 * toggleFullScreen reads it to pick the other one.
 */
package sm.client;

import java.awt.BorderLayout;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import sm.Game;

public class ScreenManager {
	private JFrame gameFrame = null;  // The whole screen
	private boolean fullScreen;
	private GraphicsDevice device;

	public ScreenManager(ClientMainPanel clientMainPanel, boolean fullScreen) throws Exception {
		// Set before the frame is built so that the new window and its components use the
		// cross-platform look and feel.
		UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		gameFrame = new JFrame();
		gameFrame.setTitle("Space Mercenaries"); 
		gameFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		gameFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		gameFrame.getContentPane().setLayout(new BorderLayout());
		gameFrame.getContentPane().add(clientMainPanel);
		
		gameFrame.setUndecorated(true);
		gameFrame.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}	
		});
		setIconImage();

		GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice[] devices = graphicsEnvironment.getScreenDevices();
		// The device must be chosen before the mode switch below, which uses it.
		device = devices[0];  // Just set to the first graphics device

		if (fullScreen) {
			setToFullScreen();
		} else {
			setToNormalScreen();
		}
	}
	


	private void setIconImage() {
		Toolkit kit = Toolkit.getDefaultToolkit();
        List<Image> images = new ArrayList<Image>();
        
        URL url = ClassLoader.getSystemResource("images/spaceships/FedBattleshipIcon.jpg");
		Image icon = kit.createImage(url);		
		
        images.add(icon);
        gameFrame.setIconImages(images);
	}


	public void setToFullScreen() {
		if (device.isFullScreenSupported()) {
			// The frame is hidden before it is handed to the device and shown again afterwards, so
			// it is redisplayed in the new mode.
			gameFrame.setVisible(false);
			gameFrame.setResizable(false);
			device.setFullScreenWindow(gameFrame);
			gameFrame.setVisible(false);
			gameFrame.setVisible(true);
			fullScreen = true;
		} else {
			// Falls back to a normal window and leaves the mode flag false, so a later toggle
			// tries full screen again.
			Game.debugMsg("Full screen not supported on this device");
			setToNormalScreen();
		}
	}

	public void setToNormalScreen() {
		if (device != null) {
			// Passing null releases exclusive full-screen mode before the window is shown
			// normally.
			device.setFullScreenWindow(null);
		}
		gameFrame.setVisible(false);
		gameFrame.setResizable(true);
		gameFrame.setVisible(true);
		fullScreen = false;
	}
	
	
	public void toggleFullScreen() {
		if (fullScreen) {
			setToNormalScreen();
		} else {
			setToFullScreen();
		}
	}
	
	
}
