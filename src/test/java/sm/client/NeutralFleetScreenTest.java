/*
 * Exercises the Fleet screen of generated fleets and then the Ship Design screen as the neutral
 * player, in method-name order on one logged-on client, so later tests work on the fleet that
 * earlier tests chose and changed. Setup logs on and opens Fleet from the main menu; after each
 * combo change settle() blocks until the screen has stopped refreshing and pending replies have
 * arrived, and only then does the test assert. centre() paints the fleet map at once and returns a
 * ship's centre in map pixels, which the click and drag tests use as their target.
 */
package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sm.ItemDesign;
import sm.Ship;
import sm.client.window.DisplayUnitInterface;
import sm.fleet.Fleet;
import sm.jclient.ComboBoxLarge;
import sm.jclient.SMList;
import sm.jclient.Table;
import sm.jclient.gamepanel.fleet.FleetAIPanel;
import sm.jclient.gamepanel.fleet.FleetGamePanelViewGeneratables;
import sm.jclient.gamepanel.fleet.FleetMap;
import sm.jclient.gamepanel.ship.ItemDesignListPanel;
import sm.jclient.gamepanel.shipdesign.ShipDesignBuyScreen;
import sm.jclient.gamepanel.shipdesign.ShipDesignComboBox;
import sm.jclient.gamepanel.shipdesign.ShipDesignGamePanel;

/**
 * The seeded player of house NEUTRAL (id 3, its house's main player): the Fleet menu gives it the
 * generated fleets of a location and level, and its Ship Design screen has the level buttons.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NeutralFleetScreenTest {

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("neutral", "neutral");
		ClientFixture.waitFor(() -> ClientMainPanel.getPlayer() != null);
		// The Fleet item of the main menu opens the generated-fleet screen for this player, which
		// screen() then returns.
		ClientFixture.onSwing(() -> ClientMainPanel.getMainMenu().getFleet().doClick());
		settle();
	}

	/**
	 * Returns the generated-fleet panel held by ClientMainPanel, not whatever panel is showing.
	 */
	private static FleetGamePanelViewGeneratables screen() {
		return ClientMainPanel.getFleetGamePanelViewGeneratables();
	}

	private static FleetMap map() {
		return ClientFixture.find(screen(), FleetMap.class);
	}

	private static Fleet shown() {
		return screen().getSelectedFleet();
	}

	/** The location combo, then the level combo. */
	private static List<ComboBoxLarge> combos() {
		return ClientFixture.all(screen(), ComboBoxLarge.class);
	}

	private static void settle() throws Exception {
		// Waits first for the refresh flag to clear and then for outstanding replies, so
		// assertions see the fleet made for the last combo change.
		ClientFixture.waitFor(() -> !screen().isRefreshingData());
		ClientFixture.waitForReplies();
	}

	/** The centre of the ship on the fleet map, in the map's pixels, after a paint. */
	private static Point centre(Ship ship) throws Exception {
		return ClientFixture.swing(() -> {
			// Painting places the display units, so their coordinates are current before being
			// read. Example: a unit at x 100 with width 40 gives a centre x of 120.
			map().paintImmediately(0, 0, map().getWidth(), map().getHeight());
			DisplayUnitInterface unit = map().findDisplayUnit(ship);
			return new Point(unit.getX() + unit.getWidth() / 2, unit.getY() + unit.getHeight() / 2);
		});
	}

	@Test
	public void a_generatedFleetFollowsTheLocationAndLevel() throws Exception {
		assertTrue(ClientMainPanel.getCurrentGamePanel() instanceof FleetGamePanelViewGeneratables);
		assertEquals(1, shown().getShips().size());

		// Level 4 yields a fleet of four ships, against one ship at the starting selection.
		ClientFixture.onSwing(() -> combos().get(1).setSelectedItem(4));
		settle();
		assertEquals(4, shown().getShips().size());

		// Switching to the second location changes the fleet's origin, while the ship count still
		// follows the level chosen above.
		ClientFixture.onSwing(() -> combos().get(0).setSelectedIndex(1));
		settle();
		assertEquals(combos().get(0).getSelectedItem(), shown().getOrigin());
		assertEquals(4, shown().getShips().size());
	}

	@Test
	public void b_flagshipIsPickedOnTheMap() throws Exception {
		// The last ship of the fleet is the one to be picked as flagship.
		Ship other = shown().getShips().get(shown().getShips().size() - 1);
		ClientFixture.onSwing(() -> {
			// The AI panel is expanded so its Select FlagShip button can be pressed, which puts
			// the map in flagship mode.
			ClientFixture.find(screen(), FleetAIPanel.class).expand();
			ClientFixture.button(screen(), "Select FlagShip").doClick();
		});
		Point point = centre(other);
		// The footer is saved so the test can check that no failure text replaced it after the
		// pick.
		String footer = ClientMainPanel.gameFooterLabel.getText();
		ClientFixture.onSwing(() -> ClientFixture.click(map(), point.x, point.y, 1));
		ClientFixture.waitForReplies();
		assertEquals(other, shown().getFlagShip());
		assertEquals(footer, ClientMainPanel.gameFooterLabel.getText());
	}

	@Test
	public void b_keyFStartsAndStopsPickingTheFlagship() throws Exception {
		ClientFixture.onSwing(() -> {
			// Both presses run in one Swing task, so each assertion sees the mode straight after
			// its key: the first F enters SELECT_FLAGSHIP, the second returns to mode 0.
			ClientFixture.key(screen(), KeyEvent.KEY_PRESSED, KeyEvent.VK_F);
			assertEquals(FleetMap.SELECT_FLAGSHIP, map().getSelectionMode());
			ClientFixture.key(screen(), KeyEvent.KEY_PRESSED, KeyEvent.VK_F);
			assertEquals(0, map().getSelectionMode());
		});
	}

	@Test
	public void c_draggedShipMovesWithoutAFailure() throws Exception {
		Ship ship = shown().getShips().get(0);
		long x = ship.getPosition().getX();
		Point from = centre(ship);
		String footer = ClientMainPanel.gameFooterLabel.getText();
		// Drags the first ship 20 map pixels to the right; the ship must then be marked as
		// user-placed, its x must differ from before and the footer must be unchanged.
		ClientFixture.onSwing(() -> ClientFixture.drag(map(), from.x, from.y, from.x + 20, from.y, 0));
		ClientFixture.waitForReplies();
		assertTrue(ship.isUserPosition());
		assertTrue(ship.getPosition().getX() != x);
		assertEquals(footer, ClientMainPanel.gameFooterLabel.getText());
	}

	@Test
	public void e_shipDesignItemLevelsUpAndDown() throws Exception {
		// Both panels are looked up once and reused for each pass of the loop below.
		ShipDesignBuyScreen buyScreen = ClientMainPanel.getShipDesignBuyPanel();
		ShipDesignGamePanel designScreen = ClientMainPanel.getShipDesignGamePanel();
		ClientFixture.onSwing(() -> ClientFixture.button(screen(), "Ship Design").doClick());
		ClientFixture.waitFor(() -> !buyScreen.isRefreshingData());
		assertEquals("Neutral Frigate Mk I", String.valueOf(ClientFixture.find(buyScreen, Table.class).getValueAt(0, 0)));

		// Each pass reopens the first design, selects its first item and presses the button. Level
		// Up must leave tech level 1 and Level Down must bring it back to 0, checked after Back
		// has reloaded the designs.
		for (String button : new String[] { "Level Up", "Level Down" }) {
			ClientFixture.onSwing(() -> {
				ClientFixture.find(buyScreen, Table.class).setRowSelectionInterval(0, 0);
				ClientFixture.button(buyScreen, "Design").doClick();
				ClientFixture.find(designScreen, ShipDesignComboBox.class).setSelectedIndex(0);
				ClientFixture.find(ClientFixture.find(designScreen, ItemDesignListPanel.class), SMList.class)
						.setSelectedIndex(0);
				ClientFixture.button(designScreen, button).doClick();
			});
			ClientFixture.waitForReplies();
			ClientFixture.onSwing(() -> ClientFixture.button(designScreen, "Back").doClick());
			ClientFixture.waitFor(() -> !buyScreen.isRefreshingData());
			// Relies on the iteration order of the designs and their items to reach the same first
			// item that the list showed.
			ItemDesign first = ClientMainPanel.getActiveData().getDesigns().iterator().next().getItems().iterator().next();
			assertEquals(button, "Level Up".equals(button) ? 1 : 0, first.getTechLevel());
		}
	}
}
