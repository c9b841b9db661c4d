package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sm.jclient.PasswordField;
import sm.jclient.TextField;
import sm.jclient.gamepanel.logon.LogonPanel;
import sm.jclient.gamepanel.systemmap.SystemMap;
import sm.processing.StandInServer;

/**
 * Starts the stand-in server and the client as SMClient.main does, then uses the logon panel's
 * own fields and button. Needs a display (Xvfb).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SMClientTest {

	private static LogonPanel logonPanel;

	@BeforeClass
	public static void start() throws Exception {
		StandInServer.start();
		SMClient.main(new String[0]);
		logonPanel = ClientMainPanel.getLogonPanel();
	}

	private static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)
					&& (text == null || text.equals(((AbstractButton) component).getText()))) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void logon(String name, String password) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			find(logonPanel, TextField.class, null).setText(name);
			find(logonPanel, PasswordField.class, null).setText(password);
			find(logonPanel, AbstractButton.class, "Logon").doClick();
		});
	}

	@Test
	public void emptyNameIsRefusedBeforeAnyRequest() throws Exception {
		logon("", "test");
		// A sent request would have replaced this with "Logging on ..." and then the outcome.
		assertEquals("Please enter Player ...", ClientMainPanel.gameFooterLabel.getText());
		assertTrue(ClientMainPanel.getCurrentGamePanel() instanceof LogonPanel);
	}

	@Test
	public void seededPlayerLogsOnToTheSystemMap() throws Exception {
		logon("test", "test");
		assertEquals("test", ClientMainPanel.getPlayer().getName());
		assertTrue(ClientMainPanel.getCurrentGamePanel() instanceof SystemMap);
	}
}
