package sm.client;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import sm.jclient.PasswordField;
import sm.jclient.TextField;
import sm.processing.StandInServer;

/**
 * Test helper: starts the stand-in server and the client as SMClient.main does (once per JVM;
 * surefire gives each test class its own JVM), and works the screens through their own
 * components on the Swing thread. Needs a display (Xvfb).
 */
public final class ClientFixture {

	private ClientFixture() {
	}

	public static void start() throws Exception {
		StandInServer.start();
		if (SMClient.getClientMainPanel() == null) {
			SMClient.main(new String[0]);
		}
	}

	/**
	 * Types the name and password into the logon panel and presses its Logon button.
	 */
	public static void logon(String name, String password) throws Exception {
		onSwing(() -> {
			Container panel = ClientMainPanel.getLogonPanel();
			find(panel, TextField.class).setText(name);
			find(panel, PasswordField.class).setText(password);
			button(panel, "Logon").doClick();
		});
	}

	/**
	 * The first component of the type inside the container, searched depth first.
	 */
	public static <T extends Component> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The button with this text inside the container, searched depth first.
	 */
	public static AbstractButton button(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
				return (AbstractButton) component;
			}
			if (component instanceof Container) {
				AbstractButton found = button((Container) component, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static void onSwing(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/**
	 * Waits up to ten seconds for the condition, which requests sent without waiting fulfil.
	 */
	public static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}
}
