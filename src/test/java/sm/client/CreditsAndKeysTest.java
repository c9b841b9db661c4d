/*
 * Checks the Credits menu and the F9 and F11 keys, sent as key presses to whichever game panel
 * shows after logon. Each key test presses its key twice and expects the setting to end where it
 * began.
 */
package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyEvent;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import sm.jclient.Label;
import sm.jclient.gamepanel.Credits;

/**
 * The Credits menu, and the keys every screen takes: F9 turns the sound off and on, F11 leaves
 * and returns to full screen.
 */
public class CreditsAndKeysTest {

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
	}

	private static void press(int keyCode) throws Exception {
		// The key goes straight to the current game panel, so no focus is needed.
		ClientFixture.onSwing(
				() -> ClientFixture.key(ClientMainPanel.getCurrentGamePanel(), KeyEvent.KEY_PRESSED, keyCode));
	}

	@Test
	public void creditsMenuShowsTheCredits() throws Exception {
		ClientFixture.menu("Credits");
		assertTrue(ClientMainPanel.getCurrentGamePanel() instanceof Credits);
		assertEquals("Space Mercenaries",
				ClientFixture.find(ClientMainPanel.getCurrentGamePanel(), Label.class).getText());
	}

	@Test
	public void f9TogglesTheSound() throws Exception {
		// Reading the state first keeps the test valid whichever way the sound starts.
		boolean on = SMClient.isSoundOn();
		press(KeyEvent.VK_F9);
		assertEquals(!on, SMClient.isSoundOn());
		press(KeyEvent.VK_F9);
		assertEquals(on, SMClient.isSoundOn());
	}

	@Test
	public void f11TogglesFullScreen() throws Exception {
		GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0];
		// Skipped where the first screen device has no full screen; otherwise the client is
		// expected to start in full screen.
		Assume.assumeTrue(device.isFullScreenSupported());
		assertNotNull(device.getFullScreenWindow());
		press(KeyEvent.VK_F11);
		assertNull(device.getFullScreenWindow());
		press(KeyEvent.VK_F11);
		assertNotNull(device.getFullScreenWindow());
	}
}
