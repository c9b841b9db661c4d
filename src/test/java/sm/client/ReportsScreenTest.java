package sm.client;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import sm.jclient.gamepanel.messages.MessageListTable;
import sm.jclient.gamepanel.messages.ReportTable;

/**
 * The Reports screen: the player's reports are listed, and Delete removes the selected one. Its
 * Messages button lists the player's messages.
 */
public class ReportsScreenTest {

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
	}

	@Test
	public void deleteRemovesTheSelectedReport() throws Exception {
		ClientFixture.menu("Reports");
		ReportTable table = ClientFixture.find(ClientMainPanel.getCurrentGamePanel(), ReportTable.class);
		ClientFixture.waitFor(() -> table.getRowCount() == 1);
		assertEquals("Your colony on Terra Nova is ready.", table.getValueAt(0, 1).toString());

		// The list is loaded again from the server after the delete.
		ClientFixture.onSwing(() -> {
			table.setRowSelectionInterval(0, 0);
			ClientFixture.button(ClientMainPanel.getCurrentGamePanel(), "Delete").doClick();
		});
		ClientFixture.waitFor(() -> !ClientMainPanel.getCurrentGamePanel().isRefreshingData());
		assertEquals(0, table.getRowCount());
	}

	@Test
	public void messagesButtonListsTheMessages() throws Exception {
		ClientFixture.menu("Reports");
		ClientFixture.onSwing(() -> ClientFixture.button(ClientMainPanel.getCurrentGamePanel(), "Messages").doClick());
		MessageListTable table = ClientFixture.find(ClientMainPanel.getCurrentGamePanel(), MessageListTable.class);
		ClientFixture.waitFor(() -> table.getRowCount() == 1);
		ClientFixture.onSwing(() -> ClientFixture.button(ClientMainPanel.getCurrentGamePanel(), "Reports").doClick());
	}
}
