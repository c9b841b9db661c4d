/*
 * Drives one new commander through the client's logon jobs, in method-name order, so each test
 * starts on the screen the previous one left; all five share one client session, its current
 * player and the captured console lines. The class setup wraps System.out so that each
 * println(String) line printed in this JVM is recorded before it reaches the console. The
 * registration test then reads the verification code from those lines. Tests read the showing
 * screen through screen() and press Swing components through ClientFixture helpers.
 */
package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sm.jclient.PasswordField;
import sm.jclient.TextField;
import sm.jclient.gamepanel.GamePanel;
import sm.jclient.gamepanel.logon.LogonPanel;
import sm.jclient.gamepanel.player.PlayerNamePanel;
import sm.jclient.gamepanel.player.VerifyEmailPanel;
import sm.jclient.gamepanel.systemmap.SystemMap;

/**
 * The start and logon jobs in the order a new commander meets them: New Player, Exit while
 * unregistered (the Commander Registration screen), registration, the Verify Email screen and
 * Logoff. The verification code is read where the stand-in server prints it, as an administrator
 * would pass it on.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LogonJobsTest {

	/**
	 * Copy-on-write, because println can be called from other threads while the test thread
	 * streams over the list; iteration works on a snapshot and does not fail on concurrent adds.
	 */
	private static final List<String> serverLines = new CopyOnWriteArrayList<>();

	@BeforeClass
	public static void start() throws Exception {
		// The wrapper forwards to the old System.out with autoflush, so output still reaches the
		// console; only println(String) is overridden, so other print calls are not recorded.
		System.setOut(new PrintStream(System.out, true) {
			@Override
			public void println(String line) {
				serverLines.add(line);
				super.println(line);
			}
		});
		// The stream is swapped before the fixture starts, so lines printed during start-up are
		// recorded as well.
		ClientFixture.start();
	}

	/**
	 * Read fresh on every call, since nearly every step can switch the showing panel.
	 */
	private static GamePanel screen() {
		return ClientMainPanel.getCurrentGamePanel();
	}

	@Test
	public void a_newPlayerLogsOnToTheSystemMap() throws Exception {
		// The map appears only after the server replies, so the test polls rather than asserting
		// at once.
		ClientFixture.onSwing(() -> ClientFixture.button(ClientMainPanel.getLogonPanel(), "New Player").doClick());
		ClientFixture.waitFor(() -> screen() instanceof SystemMap);
		assertTrue(ClientMainPanel.getPlayer().getName().startsWith("Recruit"));
		assertFalse(ClientMainPanel.getPlayer().isRegistered());
	}

	@Test
	public void b_exitSendsAnUnregisteredPlayerToRegistration() throws Exception {
		ClientFixture.menu("Exit");
		assertTrue(screen() instanceof PlayerNamePanel);
		// System Map stays disabled in the menu while the player is unregistered.
		assertFalse(ClientFixture.button(ClientMainPanel.menu, "System Map").isEnabled());
	}

	@Test
	public void c_registrationThenVerifyEmailOpensTheMap() throws Exception {
		ClientFixture.onSwing(() -> {
			// Fields are picked by their order on the screen: first text field is the name, second
			// the email; the two password fields are the password and its confirmation. A layout
			// change that reorders them would fill the wrong fields.
			List<TextField> texts = ClientFixture.all(screen(), TextField.class);
			List<PasswordField> passwords = ClientFixture.all(screen(), PasswordField.class);
			texts.get(0).setText("Nova");
			passwords.get(0).setText("secret");
			passwords.get(1).setText("secret");
			texts.get(1).setText("nova@localhost");
			ClientFixture.button(screen(), "OK").doClick();
		});
		ClientFixture.waitFor(() -> screen() instanceof LogonPanel);

		ClientFixture.logon("Nova", "secret");
		assertTrue(screen() instanceof VerifyEmailPanel);
		// The code is the text after the last space of the first matching line; findFirst takes
		// the earliest, so a second registration of Nova in this JVM would still yield the first
		// code printed.
		String code = serverLines.stream().filter(line -> line.startsWith("Verification code for Nova: "))
				.map(line -> line.substring(line.lastIndexOf(' ') + 1)).findFirst().orElse(null);
		assertNotNull(code);
		ClientFixture.onSwing(() -> {
			ClientFixture.find(screen(), TextField.class).setText(code);
			ClientFixture.button(screen(), "OK").doClick();
		});
		ClientFixture.waitFor(() -> screen() instanceof SystemMap);
		assertEquals("Email Verified", ClientMainPanel.gameFooterLabel.getText());
		assertTrue(ClientFixture.button(ClientMainPanel.menu, "System Map").isEnabled());
	}

	@Test
	public void d_logoffReturnsARegisteredPlayerToTheLogonScreen() throws Exception {
		ClientFixture.menu("Logoff");
		assertTrue(screen() instanceof LogonPanel);
		assertFalse(ClientFixture.button(ClientMainPanel.menu, "System Map").isEnabled());
	}

	@Test
	public void e_theNextPlayerGetsScreensOfTheirOwn() throws Exception {
		// test and then rival each open Alliances; assertNotSame proves the panel object is not
		// carried over from one player to the next.
		ClientFixture.logon("test", "test");
		ClientFixture.waitFor(() -> ClientMainPanel.getPlayer() != null);
		ClientFixture.menu("Alliances");
		GamePanel alliances = screen();
		ClientFixture.menu("Logoff");
		ClientFixture.logon("rival", "rival");
		ClientFixture.waitFor(() -> ClientMainPanel.getPlayer() != null && "rival".equals(ClientMainPanel.getPlayer().getName()));
		ClientFixture.menu("Alliances");
		assertNotSame(alliances, screen());
	}
}
