/*
 * Logs on as test and opens the own Player screen once, keeping its panel in a static field shared
 * by three tests whose run order is not fixed. Each test changes components on the Swing thread,
 * then polls with waitFor for results from the server, read from the footer label or from the
 * components themselves.
 */
package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import sm.jclient.ImageComponent;
import sm.jclient.MultiLineTextField;
import sm.jclient.gamepanel.player.PlayerGamePanel;

/**
 * The own Player screen: its portrait, Save Settings, and Upload Portrait through its file chooser.
 */
public class PlayerScreenTest {

	/**
	 * Set once in the class setup and shared by every test.
	 */
	private static PlayerGamePanel screen;

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
		ClientFixture.menu("Player");
		screen = ClientMainPanel.getPlayerGamePanel();
	}

	@Test
	public void saveSettingsKeepsTheDescription() throws Exception {
		MultiLineTextField description = ClientFixture.find(screen, MultiLineTextField.class);
		ClientFixture.onSwing(() -> {
			description.setText("Veteran of Centauri.");
			ClientFixture.button(screen, "Save Settings").doClick();
		});
		assertEquals("Update successful", ClientMainPanel.gameFooterLabel.getText());

		// F5 loads the player back from the server.
		ClientFixture.onSwing(() -> {
			// The box is emptied first, so the wait below can only succeed once the reload has put
			// the saved text back.
			description.setText("");
			ClientFixture.key(screen, KeyEvent.KEY_PRESSED, KeyEvent.VK_F5);
		});
		ClientFixture.waitFor(() -> "Veteran of Centauri.".equals(description.getText()));
	}

	@Test
	public void ownPortraitIsDrawn() throws Exception {
		ImageComponent portrait = ClientFixture.find(screen, ImageComponent.class);
		// Waits for the refresh so the portrait image has arrived before it is painted.
		ClientFixture.waitFor(() -> !screen.isRefreshingData());
		int size = ClientReferenceData.portraitSize;
		// A new ARGB image starts with every pixel 0, so a non-zero centre pixel proves the
		// component drew something there.
		BufferedImage drawn = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
		ClientFixture.onSwing(() -> portrait.paint(drawn.getGraphics()));
		assertTrue(drawn.getRGB(size / 2, size / 2) != 0);
	}

	@Test
	public void uploadPortraitSendsTheChosenImage() throws Exception {
		// The chooser is modal, so the button is pressed later and the test works the dialogue.
		SwingUtilities.invokeLater(() -> ClientFixture.button(screen, "Upload Portrait").doClick());
		// A one-element array lets the lambda store the chooser it finds; each poll scans every
		// showing dialog.
		JFileChooser[] chooser = new JFileChooser[1];
		ClientFixture.waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					chooser[0] = ClientFixture.find((JDialog) window, JFileChooser.class);
				}
			}
			return chooser[0] != null;
		});
		ClientFixture.onSwing(() -> {
			// The path resolves against the working directory; approveSelection acts like pressing
			// the chooser's approve button.
			chooser[0].setSelectedFile(new File("src/main/resources/portraits/Empire.jpg").getAbsoluteFile());
			chooser[0].approveSelection();
		});
		ClientFixture.waitFor(
				() -> "Portraits take up to 48 hours to certify".equals(ClientMainPanel.gameFooterLabel.getText()));
	}
}
