/*
 * Drives the seeded player's Fleet screen through its components and checks each change after
 * refresh has pressed F5 and the screen has reloaded from the server. The tests run in name order
 * and share server data: b and c make fleets and remove them again, c and i sell ships, d and k
 * buy them, and k renames the ship design. Before each test the screen is opened from the menu
 * with the home fleet picked. settle waits out the reload and the requests sent without waiting,
 * so what a test reads is what the replies set.
 */
package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sm.Ship;
import sm.ShipDesign;
import sm.client.window.DisplayUnitInterface;
import sm.fleet.Fleet;
import sm.jclient.CheckBox;
import sm.jclient.DialoguePanelGetString;
import sm.jclient.Label;
import sm.jclient.SMList;
import sm.jclient.TextField;
import sm.jclient.gamepanel.ExpandingPanel;
import sm.jclient.gamepanel.fleet.ButtonBuyShipIcon;
import sm.jclient.gamepanel.fleet.CargoConditionComboBox;
import sm.jclient.gamepanel.fleet.ComboBoxSelectFleet;
import sm.jclient.gamepanel.fleet.FleeConditionComboBox;
import sm.jclient.gamepanel.fleet.FleetAIPanel;
import sm.jclient.gamepanel.fleet.FleetGamePanel;
import sm.jclient.gamepanel.fleet.FleetMap;
import sm.jclient.gamepanel.fleet.ShipTransferDialogPanel;
import sm.jclient.gamepanel.fleet.SpeedConditionComboBox;
import sm.jclient.gamepanel.ship.ShipFleeConditionComboBox;
import sm.jclient.gamepanel.ship.ShipInfoPanel;
import sm.jclient.gamepanel.ship.ShipStrategyComboBox;
import sm.message.RequestShipDesignUpdate;

/**
 * The seeded player's Fleet screen: its fleet combo, buttons, buy icons, tactics panels, fleet map
 * and keys. What a job sends is checked on the fleet as the screen shows it after reloading it from
 * the server (F5).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FleetScreenTest {

	/**
	 * The seeded player's only fleet at the start; a and b expect it alone in the combo.
	 */
	private static final String HOME_FLEET = "Federation Home Fleet";

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
		// Later code reads fleets and credits off the player, so start waits until the player is
		// set.
		ClientFixture.waitFor(() -> ClientMainPanel.getPlayer() != null);
	}

	/** Opens the Fleet screen from the menu, showing the home fleet with its ships. */
	@Before
	public void showHomeFleet() throws Exception {
		ClientFixture.onSwing(() -> ClientMainPanel.getMainMenu().getFleet().doClick());
		// Opening the screen reloads it, so it settles before pick reads the combo.
		settle();
		pick(HOME_FLEET);
	}

	private static FleetGamePanel screen() {
		return ClientMainPanel.getFleetGamePanel();
	}

	private static ComboBoxSelectFleet combo() {
		return ClientFixture.find(screen(), ComboBoxSelectFleet.class);
	}

	private static FleetMap map() {
		return ClientFixture.find(screen(), FleetMap.class);
	}

	private static Fleet shown() {
		return screen().getSelectedFleet();
	}

	/**
	 * Waits for the screen's reload and the requests sent without waiting; twice, because the
	 * shown fleet's reply sends the request for the buy icons.
	 */
	private static void settle() throws Exception {
		ClientFixture.waitFor(() -> !screen().isRefreshingData());
		ClientFixture.waitForReplies();
		ClientFixture.waitForReplies();
	}

	/**
	 * F5 over the fleet map (the mouse entering the map gives it the keyboard focus): the screen
	 * reloads the fleets and the shown fleet from the server.
	 */
	private static void refresh() throws Exception {
		settle();
		ClientFixture.onSwing(() -> map().dispatchEvent(
				new MouseEvent(map(), MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, 1, 1, 0, false)));
		// F5 is sent only once the map owns the focus.
		ClientFixture.waitFor(() -> map().isFocusOwner());
		ClientFixture.onSwing(() -> {
			ClientFixture.key(map(), KeyEvent.KEY_PRESSED, KeyEvent.VK_F5);
			// Checked in the same Swing call as the key, before any reply can end the reload, so
			// the flag proves that F5 started one.
			assertTrue(screen().isRefreshingData());
		});
		settle();
	}

	/** The names in the fleet combo. Call on the Swing thread. */
	private static List<String> comboNames() {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < combo().getItemCount(); i++) {
			names.add(combo().getItemAt(i).getName());
		}
		return names;
	}

	private static List<String> fleetNames() throws Exception {
		return ClientFixture.swing(FleetScreenTest::comboNames);
	}

	private static void pick(String fleetName) throws Exception {
		// comboNames runs inside this Swing call, so the index and the selection see the same
		// items.
		ClientFixture.onSwing(() -> combo().setSelectedIndex(comboNames().indexOf(fleetName)));
		settle();
		assertEquals(fleetName, shown().getName());
	}

	private static String newFleet() throws Exception {
		List<String> before = fleetNames();
		ClientFixture.onSwing(() -> ClientFixture.button(screen(), "New Fleet").doClick());
		settle();
		List<String> after = fleetNames();
		// The new fleet is whichever name was not there before; if it repeats an existing name,
		// removeAll drops both and the size check fails.
		after.removeAll(before);
		assertEquals(1, after.size());
		return after.get(0);
	}

	/** The centre of the ship on the fleet map, in the map's pixels, after a paint. */
	private static Point centre(Ship ship) throws Exception {
		return ClientFixture.swing(() -> {
			// Units are placed while the map paints, so a paint comes first; a unit at x 100 with
			// width 40 gives a centre x of 120.
			paintMap();
			DisplayUnitInterface unit = map().findDisplayUnit(ship);
			return new Point(unit.getX() + unit.getWidth() / 2, unit.getY() + unit.getHeight() / 2);
		});
	}

	private static void clickShip(Ship ship) throws Exception {
		Point point = centre(ship);
		ClientFixture.onSwing(() -> ClientFixture.click(map(), point.x, point.y, 1));
	}

	/** Paints the map now, which places its units. Call on the Swing thread. */
	private static void paintMap() {
		map().paintImmediately(0, 0, map().getWidth(), map().getHeight());
	}

	/** A SHIFT box over the whole map selects every ship. */
	private static void selectAllShips() throws Exception {
		ClientFixture.onSwing(FleetScreenTest::paintMap);
		// The drag runs from (1,1) to one pixel short of the far corner, and SHIFT makes it a box;
		// the count check proves that every ship was caught.
		ClientFixture.onSwing(() -> ClientFixture.drag(map(), 1, 1, map().getWidth() - 1, map().getHeight() - 1,
				InputEvent.SHIFT_DOWN_MASK));
		assertEquals(shown().getShips().size(), map().getSelectionList().size());
	}

	/** The part of the tactics panel, which is opened (its + header) if it is closed. */
	private static <T extends Component> T expanded(Class<? extends ExpandingPanel> panel, Class<T> part)
			throws Exception {
		return ClientFixture.swing(() -> {
			// A missing part means the panel is closed; after expand the search runs again and can
			// still give null.
			if (ClientFixture.find(screen(), part) == null) {
				ClientFixture.find(screen(), panel).expand();
			}
			return ClientFixture.find(screen(), part);
		});
	}

	@Test
	public void a_openingShowsTheFleetsItsShipsAndTheBuyIcons() throws Exception {
		// A fresh start shows one fleet of three ships, with the third drawn on the map, and the
		// first buy icon offers the Frigate design.
		assertEquals(List.of(HOME_FLEET), fleetNames());
		assertEquals(3, shown().getShips().size());
		assertNotNull(map().findDisplayUnit(shown().getShips().get(2)));
		assertEquals("Federation Frigate", ClientFixture.find(screen(), ButtonBuyShipIcon.class).getShipDesign().getName());
	}

	@Test
	public void b_newFleetIsRenamedAndDisbanded() throws Exception {
		String created = newFleet();
		assertEquals(created, shown().getName());

		ClientFixture.onSwing(() -> ClientFixture.button(screen(), "Rename").doClick());
		ClientFixture.onSwing(() -> {
			// Rename opens its dialogue inside the fleet map, not as a window.
			DialoguePanelGetString dialogue = ClientFixture.find(map(), DialoguePanelGetString.class);
			ClientFixture.find(dialogue, TextField.class).setText("Zeta Wing");
			ClientFixture.button(dialogue, "OK").doClick();
		});
		refresh();
		assertEquals("Zeta Wing", shown().getName());
		assertTrue(fleetNames().contains("Zeta Wing"));

		ClientFixture.onSwing(() -> ClientFixture.button(screen(), "Disband Fleet").doClick());
		refresh();
		// After disbanding, only the home fleet is left, so later tests start as a did.
		assertEquals(List.of(HOME_FLEET), fleetNames());
	}

	@Test
	public void c_shipTransfersToAFleetAtTheSamePlaceAndIsSold() throws Exception {
		String created = newFleet();
		pick(HOME_FLEET);
		int ships = shown().getShips().size();
		clickShip(shown().getShips().get(ships - 1));
		// The last home ship is selected, then sent to the first entry of the transfer list.
		ClientFixture.onSwing(() -> ClientFixture.button(screen(), "Transfer").doClick());
		ClientFixture.onSwing(() -> {
			ShipTransferDialogPanel dialogue = ClientFixture.find(map(), ShipTransferDialogPanel.class);
			ClientFixture.find(dialogue, SMList.class).setSelectedIndex(0);
			ClientFixture.button(dialogue, "OK").doClick();
		});
		refresh();
		assertEquals(ships - 1, shown().getShips().size());

		pick(created);
		// The new fleet now holds only the moved ship, which is then sold for credits.
		assertEquals(1, shown().getShips().size());
		long credits = ClientMainPanel.getPlayer().getCredits();
		clickShip(shown().getShips().get(0));
		ClientFixture.onSwing(() -> ClientFixture.button(screen(), "Sell Ship(s)").doClick());
		refresh();
		assertTrue(shown().getShips().isEmpty());
		assertTrue(ClientMainPanel.getPlayer().getCredits() > credits);
	}

	@Test
	public void d_boughtShipReachesTheServerWhenTheScreenIsLeft() throws Exception {
		int ships = shown().getShips().size();
		long credits = ClientMainPanel.getPlayer().getCredits();
		ButtonBuyShipIcon icon = ClientFixture.find(screen(), ButtonBuyShipIcon.class);
		assertTrue(icon.isEnabled());
		ClientFixture.onSwing(icon::doClick);
		// The bought ship is counted locally at once; the server's count is checked only after
		// leaving the screen and coming back.
		assertEquals(ships + 1, shown().getShips().size());

		ClientFixture.menu("System Map");
		ClientFixture.onSwing(() -> ClientMainPanel.getMainMenu().getFleet().doClick());
		refresh();
		assertEquals(ships + 1, shown().getShips().size());
		// Credits fall by exactly the design's cost.
		assertEquals(credits - icon.getShipDesign().getCost(), ClientMainPanel.getPlayer().getCredits());
	}

	@Test
	public void e_fleetTacticsAreKept() throws Exception {
		// Speed sits in the Fleet AI panel, so that panel is opened first; the three combos are
		// then set by their shown text.
		SpeedConditionComboBox speed = expanded(FleetAIPanel.class, SpeedConditionComboBox.class);
		ClientFixture.onSwing(() -> {
			speed.setSelectedItem("50%");
			ClientFixture.find(screen(), CargoConditionComboBox.class).setSelectedItem("25%");
			ClientFixture.find(screen(), FleeConditionComboBox.class).setSelectedItem("at 50% losses");
		});
		refresh();
		// The components found before the refresh are read again, so the screen keeps them while
		// it reloads.
		assertEquals("50%", speed.getSelectedItem());
		assertEquals("25%", ClientFixture.find(screen(), CargoConditionComboBox.class).getSelectedItem());
		assertEquals("at 50% losses", ClientFixture.find(screen(), FleeConditionComboBox.class).getSelectedItem());
	}

	@Test
	public void f_flagshipIsPickedOnTheMap() throws Exception {
		Ship other = shown().getShips().get(1);
		// Ship 1 must not already be the flagship, or picking it would change nothing.
		assertFalse(other.equals(shown().getFlagShip()));
		// Opened so that its Select FlagShip button is there to press.
		expanded(FleetAIPanel.class, SpeedConditionComboBox.class);
		ClientFixture.onSwing(() -> ClientFixture.button(screen(), "Select FlagShip").doClick());
		clickShip(other);
		refresh();
		assertEquals(other.getName(), shown().getFlagShip().getName());
		// The panel also names the new flagship in one of its labels.
		assertTrue(ClientFixture.all(ClientFixture.find(screen(), FleetAIPanel.class), Label.class).stream()
				.anyMatch(label -> other.getName().equals(label.getText())));
	}

	@Test
	public void f_keyFStartsAndStopsPickingTheFlagship() throws Exception {
		ClientFixture.onSwing(() -> {
			ClientFixture.key(screen(), KeyEvent.KEY_PRESSED, KeyEvent.VK_F);
			// Both presses run in one Swing call: the first sets SELECT_FLAGSHIP mode and the
			// second sets it back to 0.
			assertEquals(FleetMap.SELECT_FLAGSHIP, map().getSelectionMode());
			ClientFixture.key(screen(), KeyEvent.KEY_PRESSED, KeyEvent.VK_F);
			assertEquals(0, map().getSelectionMode());
		});
	}

	@Test
	public void g_shipTacticsAreKept() throws Exception {
		// The ship panel works on the selected ships, so every ship is selected before the values
		// are set, and again after the reload before they are read.
		selectAllShips();
		ShipStrategyComboBox strategy = expanded(ShipInfoPanel.class, ShipStrategyComboBox.class);
		ShipFleeConditionComboBox flee = ClientFixture.find(screen(), ShipFleeConditionComboBox.class);
		CheckBox autoRebuild = ClientFixture.find(ClientFixture.find(screen(), ShipInfoPanel.class), CheckBox.class);
		// Auto rebuild starts ticked, so one click clears it.
		assertTrue(autoRebuild.isSelected());
		ClientFixture.onSwing(() -> {
			strategy.setSelectedItem("Capital");
			flee.setSelectedIndex(2);
			autoRebuild.doClick();
		});
		refresh();
		selectAllShips();
		assertEquals("Capital", strategy.getSelectedItem());
		assertEquals(2, flee.getSelectedIndex());
		assertFalse(autoRebuild.isSelected());
	}

	@Test
	public void h_draggedShipKeepsItsPlace() throws Exception {
		Ship ship = shown().getShips().get(0);
		long startX = ship.getPosition().getX();
		Point from = centre(ship);
		// Drags the first ship 30 pixels right and 20 down. Its x must change at once, and the
		// reload must keep the new spot, marked as set by the user.
		ClientFixture.onSwing(() -> ClientFixture.drag(map(), from.x, from.y, from.x + 30, from.y + 20, 0));
		long x = ship.getPosition().getX();
		long y = ship.getPosition().getY();
		assertTrue(x != startX);
		refresh();
		Ship reloaded = shown().getShips().get(0);
		assertTrue(reloaded.isUserPosition());
		assertEquals(x, reloaded.getPosition().getX());
		assertEquals(y, reloaded.getPosition().getY());
	}

	@Test
	public void i_shipSelectedBeforeAPollIsStillSold() throws Exception {
		int ships = shown().getShips().size();
		clickShip(shown().getShips().get(ships - 1));
		// The ten-second poll as the client's timer runs it; nothing has changed on the server.
		ClientFixture.onSwing(() -> {
			// A poll must be due; startDataRefresh then reloads while the last ship stays
			// selected, and the sale afterwards must still remove that ship.
			assertTrue(screen().getDataRefreshRequired());
			screen().startDataRefresh();
		});
		settle();
		ClientFixture.onSwing(() -> ClientFixture.button(screen(), "Sell Ship(s)").doClick());
		refresh();
		assertEquals(ships - 1, shown().getShips().size());
	}

	@Test
	public void j_spaceOverTheMapReloadsAsF5Does() throws Exception {
		settle();
		ClientFixture.onSwing(() -> {
			// A typed space, with no key code, must start a reload at once, as F5 does.
			map().dispatchEvent(new KeyEvent(map(), KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
					KeyEvent.VK_UNDEFINED, ' '));
			assertTrue(screen().isRefreshingData());
		});
		settle();
	}

	/**
	 * The icon is clicked where it shows, which open tactics panels must leave room for, also
	 * while the Ship Tactics header names the selected ships and once it names none. The design is
	 * renamed longer first, so that the header outgrows the column on a small screen too.
	 */
	@Test
	public void k_iconShowsAndBuysWithTacticsOpen() throws Exception {
		ShipDesign design = ClientFixture.swing(() -> ClientFixture.find(screen(), ButtonBuyShipIcon.class).getShipDesign());
		design.setName("Federation Warhammer");
		// The rename goes straight to the server and must pass before the screen reloads with the
		// longer name.
		RequestShipDesignUpdate rename = new RequestShipDesignUpdate(design);
		ClientMainPanel.initialiseSMRequest(rename);
		assertTrue(ClientMainPanel.connectionManager.sendRequest(rename).isPass());
		refresh();
		expanded(FleetAIPanel.class, SpeedConditionComboBox.class);
		expanded(ShipInfoPanel.class, ShipStrategyComboBox.class);
		selectAllShips();
		ButtonBuyShipIcon icon = ClientFixture.swing(() -> ClientFixture.find(screen(), ButtonBuyShipIcon.class));
		// onTop finds what a click at the icon's middle reaches; with both panels open and every
		// ship selected, it must be the icon itself.
		assertSame(icon, ClientFixture.swing(() -> ClientFixture.onTop(screen(), icon)));
		// A click at (1,1) on the map clears the selection, so the header then names no ships.
		ClientFixture.onSwing(() -> ClientFixture.click(map(), 1, 1, 1));
		assertTrue(map().getSelectionList().isEmpty());
		int ships = shown().getShips().size();
		assertSame(icon, ClientFixture.swing(() -> ClientFixture.onTop(screen(), icon)));
		ClientFixture.onSwing(() -> ClientFixture.click(icon, icon.getWidth() / 2, icon.getHeight() / 2, 1));
		// A click in the icon's middle buys one ship.
		assertEquals(ships + 1, shown().getShips().size());
	}
}
