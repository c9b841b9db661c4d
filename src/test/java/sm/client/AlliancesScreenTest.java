/*
 * The tests run in name order and share one logged-on client and the alliance the first test
 * creates, so each one starts on the screen the previous test left and depends on its data.
 * Helpers do Swing work through ClientFixture.onSwing and look components up on whichever screen
 * is current. Checks on server changes either wait for the table to change or reload with F5
 * first.
 */
package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sm.alliance.Alliance;
import sm.alliance.Post;
import sm.jclient.CheckBox;
import sm.jclient.MultiLineTextField;
import sm.jclient.TextField;
import sm.jclient.TitledPanel;
import sm.jclient.gamepanel.GamePanel;
import sm.jclient.gamepanel.alliances.AllianceDescription;
import sm.jclient.gamepanel.alliances.AllianceListTable;
import sm.jclient.gamepanel.alliances.AllianceManagementScreen;
import sm.jclient.gamepanel.alliances.AllianceMemberTable;
import sm.jclient.gamepanel.alliances.AlliancePositionTable;
import sm.jclient.gamepanel.alliances.PostPermissions;
import sm.jclient.gamepanel.player.PlayerGamePanel;

/**
 * The Alliances screens (test mode), in the order a founder uses them: Create, posts and their
 * permissions, a new name and description, View, a member's double-click, the Player screen's
 * profile title, and Remove Player. F5 on a screen loads its alliance back from the server.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AlliancesScreenTest {

	/**
	 * Runs once for the class, so every test uses this one session and player.
	 */
	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
	}

	/**
	 * Read again on each call, because button presses and double-clicks replace the current game
	 * panel.
	 */
	private static GamePanel screen() {
		return ClientMainPanel.getCurrentGamePanel();
	}

	/** Presses the menu button, or else the screen's button, with the text. */
	private static void press(String text) throws Exception {
		// The menu is searched first, so text shared by a menu entry and a screen button reaches
		// the menu entry.
		ClientFixture.onSwing(() -> {
			AbstractButton menuButton = ClientFixture.button(ClientMainPanel.menu, text);
			(menuButton != null ? menuButton : ClientFixture.button(screen(), text)).doClick();
		});
	}

	private static <T extends JTable> T table(Class<T> type) {
		return ClientFixture.find(screen(), type);
	}

	private static void clickRow(JTable table, int row, int clickCount) throws Exception {
		ClientFixture.onSwing(() -> {
			// Aims two pixels inside the top left corner of the row's column 1 cell, so the click
			// falls within that row.
			Rectangle cell = table.getCellRect(row, 1, true);
			ClientFixture.click(table, cell.x + 2, cell.y + 2, clickCount);
		});
	}

	/**
	 * Column 2 of the posts table holds the Post itself; holder reads column 1, which holds the
	 * post's player.
	 */
	private static Post post(int row) {
		return (Post) table(AlliancePositionTable.class).getValueAt(row, 2);
	}

	private static Object holder(int row) {
		return table(AlliancePositionTable.class).getValueAt(row, 1);
	}

	/** Clicks the middle of the component as drawn: the click goes to whatever lies on top there. */
	private static void clickWhereDrawn(Component component) throws Exception {
		ClientFixture.onSwing(() -> {
			// Finds what is drawn over the component at that spot and converts the point into its
			// coordinates, so the click hits what a user would hit.
			Component top = ClientFixture.onTop(screen(), component);
			Point point = SwingUtilities.convertPoint(component, component.getWidth() / 2, component.getHeight() / 2,
					top);
			ClientFixture.click(top, point.x, point.y, 1);
		});
	}

	/** F5, once the requests sent before are answered. */
	private static void refresh() throws Exception {
		// Waiting first keeps F5 from loading data before the server has applied earlier requests.
		ClientFixture.waitForReplies();
		ClientFixture.onSwing(() -> ClientFixture.key(screen(), KeyEvent.KEY_PRESSED, KeyEvent.VK_F5));
		// Returns only when the reload has finished, so later assertions see the server's data.
		ClientFixture.waitFor(() -> !screen().isRefreshingData());
	}

	@Test
	public void a_createOpensTheNewAlliance() throws Exception {
		press("Alliances");
		press("Create");
		assertTrue(screen() instanceof AllianceManagementScreen);
		// The founder is the only member and holds Leader, the post in row 0.
		assertEquals("test", table(AllianceMemberTable.class).getValueAt(0, 1).toString());
		assertEquals("Leader", post(0).getName());
	}

	@Test
	public void a_permissionTicksAndPostTitleTakeClicks() throws Exception {
		// Selecting the Leader post shows its permission ticks and title field.
		clickRow(table(AlliancePositionTable.class), 0, 1);
		PostPermissions permissions = ClientFixture.find(screen(), PostPermissions.class);
		// The fifth tick is Send Ally Message.
		CheckBox tick = ClientFixture.all(permissions, CheckBox.class).get(4);
		boolean ticked = tick.isSelected();
		// Clicked where drawn, so the check also fails if another component covers the tick.
		clickWhereDrawn(tick);
		assertEquals(!ticked, tick.isSelected());

		TextField title = ClientFixture.find(permissions, TextField.class);
		clickWhereDrawn(title);
		ClientFixture.waitFor(title::isFocusOwner);
	}

	@Test
	public void b_postsAreCreatedGivenPermissionsAndRemoved() throws Exception {
		press("Create Post");
		// The new post appears only once the server answers, so the row count is awaited rather
		// than checked at once.
		ClientFixture.waitFor(() -> table(AlliancePositionTable.class).getRowCount() == 2);
		clickRow(table(AlliancePositionTable.class), 1, 1);
		// The third tick is Edit Description.
		ClientFixture.onSwing(() -> ClientFixture.all(screen(), CheckBox.class).get(2).doClick());

		// Reloading shows that the server stored the permission, not only that the tick changed on
		// screen.
		refresh();
		clickRow(table(AlliancePositionTable.class), 1, 1);
		assertTrue(post(1).canEditDescription());
		assertTrue(ClientFixture.all(screen(), CheckBox.class).get(2).isSelected());

		press("Remove Post");
		ClientFixture.waitFor(() -> table(AlliancePositionTable.class).getRowCount() == 1);
	}

	@Test
	public void c_theLeaderLeavesItsPostAndIsAssignedAgain() throws Exception {
		// The posts table shows a post's holder once the server has answered.
		clickRow(table(AlliancePositionTable.class), 0, 1);
		press("Remove Post");
		// The holder clears only after the server's answer, hence the wait.
		ClientFixture.waitFor(() -> !ClientMainPanel.getPlayer().equals(holder(0)));

		clickRow(table(AlliancePositionTable.class), 0, 1);
		clickRow(table(AllianceMemberTable.class), 0, 1);
		// With the post and the founder both selected, Assign Post gives the post back.
		press("Assign Post");
		ClientFixture.waitFor(() -> ClientMainPanel.getPlayer().equals(holder(0)));
		refresh();
		assertEquals(ClientMainPanel.getPlayer(), post(0).getPlayer());
	}

	@Test
	public void d_leavingWithANewNameAndDescriptionUpdatesTheAlliance() throws Exception {
		// The name and description are only typed here; leaving through the Alliances menu saves
		// them, as the list shows after F5.
		ClientFixture.onSwing(() -> {
			ClientFixture.find(screen(), TextField.class).setText("Centauri Pact");
			ClientFixture.find(screen(), MultiLineTextField.class).setText("We hold Centauri.");
		});
		press("Alliances");
		refresh();
		// Column 1 of the list table holds the Alliance object.
		Alliance alliance = (Alliance) table(AllianceListTable.class).getValueAt(0, 1);
		assertEquals("Centauri Pact", alliance.getName());
		assertEquals("We hold Centauri.", alliance.getDescription());
	}

	@Test
	public void e_viewOpensTheSelectedAlliance() throws Exception {
		clickRow(table(AllianceListTable.class), 0, 1);
		press("View");
		assertTrue(screen() instanceof AllianceManagementScreen);
		AllianceDescription description = ClientFixture.find(screen(), AllianceDescription.class);
		assertEquals("Centauri Pact", description.getTitleLabel().getText());
		// Only the founder has joined, so the member table has one row.
		assertEquals(1, table(AllianceMemberTable.class).getRowCount());
	}

	@Test
	public void f_doubleClickingAMemberOpensThePlayerScreen() throws Exception {
		// A click count of 2 is a double-click on the founder's row.
		clickRow(table(AllianceMemberTable.class), 0, 2);
		assertTrue(screen() instanceof PlayerGamePanel);
		ClientFixture.waitFor(() -> !screen().isRefreshingData());
		// The profile title joins the player's name, the alliance's name and the post.
		assertEquals("test, Centauri Pact, Leader", ClientFixture.find(screen(), TitledPanel.class).getTitleLabel().getText());
	}

	@Test
	public void f_profileTitleOpensTheAlliance() throws Exception {
		press("Player");
		PlayerGamePanel player = ClientMainPanel.getPlayerGamePanel();
		TitledPanel profile = ClientFixture.find(player, TitledPanel.class);
		assertEquals("test, Centauri Pact, Leader", profile.getTitleLabel().getText());
		// A double-click on the title label opens the player's alliance.
		ClientFixture.onSwing(() -> ClientFixture.click(profile.getTitleLabel(), 2, 2, 2));
		assertTrue(screen() instanceof AllianceManagementScreen);
	}

	@Test
	public void g_removePlayerTakesTheMemberOut() throws Exception {
		clickRow(table(AllianceMemberTable.class), 0, 1);
		press("Remove Player");
		// The row goes once the server answers; the reload that follows confirms the removal was
		// stored.
		ClientFixture.waitFor(() -> table(AllianceMemberTable.class).getRowCount() == 0);
		refresh();
		assertEquals(0, table(AllianceMemberTable.class).getRowCount());
	}
}
