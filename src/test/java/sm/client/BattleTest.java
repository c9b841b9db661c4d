/*
 * Drives the Battle screens of the seeded player "test" through their own components and checks
 * what the server keeps. The tests run in name order and share server data: a records "Test
 * battle", b ticks the seeded event's two boxes, c watches that event, and d deletes it and checks
 * that "Test battle" from a is still listed. d has to run last, since it removes the event that b
 * and c use. Each test begins from System Map, so View Event is opened afresh and loads its lists
 * again.
 */
package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.io.File;

import java.util.stream.IntStream;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sm.Game;
import sm.battle.ViewBattle;
import sm.fleet.Fleet;
import sm.jclient.CheckBox;
import sm.jclient.SMList;
import sm.jclient.Slider;
import sm.jclient.Table;
import sm.jclient.gamepanel.battle.BattleBroadcastTable;
import sm.jclient.gamepanel.battle.BattleCreator;
import sm.jclient.gamepanel.battle.BattleSelector;
import sm.jclient.gamepanel.battle.WatchBattle;
import sm.jclient.gamepanel.systemmap.SystemMap;

/**
 * Battles as the seeded player "test" sees them: the Battle creator (test mode), the View Event
 * screen with its ticks, Delete and double-click, and Watch Battle. The seeded event is ticked,
 * then watched, then deleted, in that order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BattleTest {

	/**
	 * The event in the seeded data; tests b to d find it by the text of column 0.
	 */
	private static final String SEEDED = "Skirmish at Thalassa";

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
		// Tests start only once logon has brought up the System Map panel.
		ClientFixture.waitFor(() -> ClientMainPanel.getCurrentGamePanel() instanceof SystemMap);
	}

	@Before
	public void showSystemMap() throws Exception {
		ClientFixture.menu("System Map");
	}

	/** Opens View Event; the screen loads its lists on the Swing thread once shown. */
	private static BattleSelector viewEvent() throws Exception {
		ClientFixture.menu("View Event");
		// The cast fails at once if the menu press did not leave View Event showing.
		return ClientFixture.swing(() -> (BattleSelector) ClientMainPanel.getCurrentGamePanel());
	}

	private static Table ownEvents(BattleSelector selector) {
		return ClientFixture.swing(() -> ClientFixture.find(selector, Table.class));
	}

	private static Table broadcastEvents(BattleSelector selector) {
		return ClientFixture.swing(() -> ClientFixture.find(selector, BattleBroadcastTable.class));
	}

	/** The row of the event, or -1. */
	private static int row(JTable table, String event) {
		// Scans the rows on the Swing thread, comparing the text of column 0; a table holding only
		// "Test battle", for example, gives -1 for SEEDED.
		return ClientFixture.swing(() -> {
			for (int row = 0; row < table.getRowCount(); row++) {
				if (event.equals(table.getValueAt(row, 0).toString())) {
					return row;
				}
			}
			return -1;
		});
	}

	@Test
	public void aTheBattleCreatorRecordsABattleOfTheChosenFleets() throws Exception {
		ClientFixture.menu("Battle");
		BattleCreator creator = ClientFixture.swing(() -> (BattleCreator) ClientMainPanel.getCurrentGamePanel());
		SMList<?> choices = ClientFixture.swing(() -> ClientFixture.find(creator, SMList.class));
		// The list fills after the screen opens, so each poll selects the indices of whatever
		// Fleet entries are there and passes once there are exactly two.
		ClientFixture.waitFor(() -> ClientFixture.swing(() -> {
			int[] fleets = IntStream.range(0, choices.getElementCount())
					.filter(i -> choices.getElementAt(i) instanceof Fleet).toArray();
			choices.setSelectedIndices(fleets);
			return fleets.length == 2;
		}));

		ClientFixture.onSwing(() -> {
			ClientFixture.button(creator, "Add Fleets").doClick();
			ClientFixture.button(creator, "Do Battle").doClick();
		});
		// The footer is read right after invokeAndWait returns, so the creator must set it while
		// it handles the click.
		assertEquals("Battle created", ClientMainPanel.gameFooterLabel.getText());

		BattleSelector selector = viewEvent();
		// The battle recorded here must appear in the own-events list as "Test battle".
		ClientFixture.waitFor(() -> row(ownEvents(selector), "Test battle") >= 0);
	}

	@Test
	public void bViewEventKeepsTheTicksAndListsTheBroadcastEvent() throws Exception {
		BattleSelector selector = viewEvent();
		Table events = ownEvents(selector);
		ClientFixture.waitFor(() -> row(events, SEEDED) >= 0);
		assertNotEquals(Game.formatBytes(0), ClientFixture.swing(() -> events.getValueAt(row(events, SEEDED), 4)));

		ClientFixture.onSwing(() -> {
			((CheckBox) events.getValueAt(row(events, SEEDED), 1)).doClick();
			((CheckBox) events.getValueAt(row(events, SEEDED), 2)).doClick();
		});

		// Each poll leaves View Event and reopens it so the lists reload from the server. It reads
		// through the tables found earlier, so it counts on View Event keeping the same
		// components. The checked exception is wrapped because a BooleanSupplier cannot throw one.
		ClientFixture.waitFor(() -> {
			try {
				ClientFixture.menu("System Map");
				viewEvent();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			return ClientFixture.swing(() -> row(events, SEEDED) >= 0
					&& ((CheckBox) events.getValueAt(row(events, SEEDED), 1)).isSelected()
					&& ((CheckBox) events.getValueAt(row(events, SEEDED), 2)).isSelected()
					&& row(broadcastEvents(selector), SEEDED) >= 0);
		});
	}

	@Test
	public void cDoubleClickingTheEventWatchesIt() throws Exception {
		BattleSelector selector = viewEvent();
		Table events = ownEvents(selector);
		ClientFixture.waitFor(() -> row(events, SEEDED) >= 0);
		// Watch Battle keeps a copy in the player's battle directory, here the working directory.
		long id = ClientFixture.swing(() -> ((ViewBattle) events.getValueAt(row(events, SEEDED), 0)).getId());
		// Deleting the cached copy first makes Watch Battle load the event anew; the finally block
		// deletes it again even when an assertion fails.
		File cache = new File("vbattle" + id + ".obj");
		cache.delete();
		try {
			ClientFixture.onSwing(() -> {
				Rectangle cell = events.getCellRect(row(events, SEEDED), 0, true);
				// Two clicks 5 pixels inside the event's first cell, as a double-click on its
				// name.
				ClientFixture.click(events, cell.x + 5, cell.y + 5, 2);
			});

			WatchBattle watch = ClientFixture.swing(() -> (WatchBattle) ClientMainPanel.getCurrentGamePanel());
			Slider frames = ClientFixture.swing(() -> ClientFixture.find(watch, Slider.class));
			// An enabled slider past frame 0 shows that playback has begun.
			ClientFixture.waitFor(() -> ClientFixture.swing(() -> frames.isEnabled() && frames.getValue() > 0));
			assertEquals(SEEDED, watch.lblBattleTitle.getText());
			assertEquals(ClientMainPanel.getPlayer().getId(), ClientMainPanel.getBattlePlayer().getId());
		} finally {
			ClientFixture.menu("System Map");
			cache.delete();
		}
	}

	@Test
	public void dDeleteRemovesTheEventFromBothLists() throws Exception {
		BattleSelector selector = viewEvent();
		Table events = ownEvents(selector);
		ClientFixture.waitFor(() -> row(events, SEEDED) >= 0);

		ClientFixture.onSwing(() -> {
			events.setRowSelectionInterval(row(events, SEEDED), row(events, SEEDED));
			ClientFixture.button(selector, "Delete").doClick();
		});
		assertEquals("Events deleted", ClientMainPanel.gameFooterLabel.getText());
		// The deletion must reach the broadcast list too.
		ClientFixture.waitFor(() -> row(events, SEEDED) < 0 && row(broadcastEvents(selector), SEEDED) < 0);
		// Delete removes only the selected row, so the event recorded in test a is still listed.
		assertTrue(row(events, "Test battle") >= 0);
	}
}
