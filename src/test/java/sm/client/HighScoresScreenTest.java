package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import org.junit.BeforeClass;
import org.junit.Test;

import sm.jclient.MultiLineTextField;
import sm.jclient.TitledPanel;
import sm.jclient.gamepanel.highscores.HighScoreTable;
import sm.jclient.gamepanel.messages.MessagesGamePanel;
import sm.jclient.gamepanel.player.PlayerGamePanel;

/**
 * The High Scores screen: a double-click on a row opens the Player screen of that player, with
 * their description, whose Send Message button opens the message editor.
 */
public class HighScoresScreenTest {

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
	}

	@Test
	public void doubleClickOnARowShowsThatPlayer() throws Exception {
		ClientFixture.menu("High Scores");
		HighScoreTable table = ClientFixture.find(ClientMainPanel.getCurrentGamePanel(), HighScoreTable.class);
		ClientFixture.waitFor(() -> table.getRowCount() == 2);
		assertEquals("rival", table.getValueAt(1, 1).toString());

		ClientFixture.onSwing(() -> {
			Rectangle cell = table.getCellRect(1, 1, true);
			ClientFixture.click(table, cell.x + 2, cell.y + 2, 2);
		});
		assertTrue(ClientMainPanel.getCurrentGamePanel() instanceof PlayerGamePanel);
		TitledPanel profile = ClientFixture.find(ClientMainPanel.getCurrentGamePanel(), TitledPanel.class);
		assertEquals("rival", profile.getTitleLabel().getText());
		// The description box holds that player's description, not the logged-in player's.
		assertEquals("Admiral of the Empire.",
				ClientFixture.find(ClientMainPanel.getCurrentGamePanel(), MultiLineTextField.class).getText());

		ClientFixture.onSwing(() -> ClientFixture.button(ClientMainPanel.getCurrentGamePanel(), "Send Message").doClick());
		assertTrue(ClientMainPanel.getCurrentGamePanel() instanceof MessagesGamePanel);
	}
}
