package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sm.jclient.gamepanel.logon.LogonPanel;
import sm.jclient.gamepanel.systemmap.SystemMap;

/**
 * Starts the stand-in server and the client as SMClient.main does, then logs on through the logon
 * panel's own fields and button.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SMClientTest {

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
	}

	@Test
	public void emptyNameIsRefusedBeforeAnyRequest() throws Exception {
		ClientFixture.logon("", "test");
		// A sent request would have replaced this with "Logging on ..." and then the outcome.
		assertEquals("Please enter Player ...", ClientMainPanel.gameFooterLabel.getText());
		assertTrue(ClientMainPanel.getCurrentGamePanel() instanceof LogonPanel);
	}

	@Test
	public void seededPlayerLogsOnToTheSystemMap() throws Exception {
		ClientFixture.logon("test", "test");
		assertEquals("test", ClientMainPanel.getPlayer().getName());
		assertTrue(ClientMainPanel.getCurrentGamePanel() instanceof SystemMap);
	}
}
