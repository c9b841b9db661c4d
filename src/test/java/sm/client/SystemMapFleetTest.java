/*
 * Drives the running client through its System Map to check the logged-on player's fleets against
 * the seeded world. Setup logs on once, and each test reopens the System Map through the menu.
 * Each test acts through Swing helpers that pick from the F8 list, click drawn units or send key
 * events. It then checks the result by reloading with F5 and reading the fleet the info panel
 * shows, because changes arrive only after a server round trip. The tests run in name order and
 * share one client session.
 */
package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.List;

import java.util.function.Predicate;

import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sm.Nameable;
import sm.client.window.DisplayUnitInterface;
import sm.fleet.Assignment;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.jclient.DialoguePanelQuestion;
import sm.jclient.SMList;
import sm.jclient.gamepanel.ListPanel;
import sm.jclient.gamepanel.fleet.FleetGamePanel;
import sm.jclient.gamepanel.fleet.FleetInfoPanel;
import sm.jclient.gamepanel.systemmap.ButtonAssignmentTypeIcon;
import sm.jclient.gamepanel.systemmap.SystemMap;
import sm.location.Location;

/**
 * The seeded player's fleets on the System Map: the fleet list, roles, orders, emergency fuel, an
 * empty fleet's move and the way to the Fleet screen. Changes are checked on the selected fleet as
 * its info panel shows it after the map reloads it (F5). The role set first is the one the orders
 * use.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SystemMapFleetTest {

	/**
	 * Ids of seeded locations, looked up through location(id) in the system's location map.
	 */
	private static final long STAR = 1;
	private static final long TERRA_NOVA = 2;
	private static final long JOVE = 5;

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
		// Blocks until the first screen after logon is the System Map, so no test starts on the
		// logon screen.
		ClientFixture.waitFor(() -> ClientMainPanel.getCurrentGamePanel() instanceof SystemMap);
	}

	@Before
	public void showSystemMap() throws Exception {
		// Runs before every test, so a test that leaves another screen open (such as the Fleet
		// screen in test e) does not affect the next one.
		ClientFixture.menu("System Map");
	}

	private static SystemMap map() {
		return ClientMainPanel.getSystemMapGamePanel();
	}

	/** The player's fleet as the map last loaded it. */
	private static Fleet fleet(Predicate<Fleet> which) {
		// Runs on the Swing thread over the client's cached data and returns the first of the
		// player's fleets that matches, in getFleets order, or null when none does.
		return ClientFixture.swing(() -> ClientMainPanel.getActiveData().getFleets().stream()
				.filter(f -> f.getPlayer().equals(ClientMainPanel.getPlayer()) && which.test(f))
				.findFirst().orElse(null));
	}

	private static Fleet homeFleet() {
		// Looked up afresh on each call so it reflects the latest reload; tests compare it with
		// shown() and the list entries through Fleet.equals.
		return fleet(f -> !f.isEmpty());
	}

	/** The selected fleet, as its info panel shows it; a reload replaces it when the map repaints. */
	private static Fleet shown() {
		// Returns the fleet object held by the info panel; reloadUntil compares these objects by
		// reference to detect a reload.
		return ClientFixture.swing(() -> ClientFixture.find(map(), FleetInfoPanel.class).getInfoUnit());
	}

	private static Location location(long id) {
		return ClientMainPanel.getActiveData().getLocationsInSystem().get(id);
	}

	private static void key(int id, int keyCode) throws Exception {
		ClientFixture.onSwing(() -> ClientFixture.key(map(), id, keyCode));
	}

	/**
	 * Reloads the map (F5), one reload at a time, until the selected fleet as reloaded from the
	 * server shows the condition.
	 */
	private static void reloadUntil(Predicate<Fleet> condition) throws Exception {
		// The budget is 10 seconds, checked only after a failed condition, so at least one reload
		// always runs.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			Fleet before = shown();
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_F5);
			// Waiting for a different object, compared with != rather than equals, ensures the
			// condition is tested against the reloaded copy and not the fleet from before F5.
			ClientFixture.waitFor(() -> shown() != before);
			if (condition.test(shown())) {
				return;
			}
			// Fails with "timed out" once past the deadline; otherwise the loop reloads again.
			assertTrue("timed out", System.currentTimeMillis() < end);
		}
	}

	/** Opens the fleet list (F8) unless it is open, and picks the fleet in it. */
	@SuppressWarnings("unchecked")
	private static void select(Fleet fleet) throws Exception {
		// F8 toggles the list, as the end of test a shows, so it is pressed only when no ListPanel
		// is found.
		if (ClientFixture.swing(() -> ClientFixture.find(map(), ListPanel.class)) == null) {
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_F8);
		}
		// Polls until the fleet appears in the list model, matching by Fleet.equals so a reloaded
		// copy still matches; selecting its index is what makes the info panel show it.
		ClientFixture.waitFor(() -> ClientFixture.swing(() -> {
			SMList<Fleet> list = ClientFixture.find(map(), SMList.class);
			for (int i = 0; i < list.getModel().getSize(); i++) {
				if (list.getModel().getElementAt(i).equals(fleet)) {
					list.setSelectedIndex(i);
					return true;
				}
			}
			return false;
		}));
	}

	/** Clicks the middle of the unit as drawn on the map, once it is drawn on screen. */
	private static void click(Nameable unit) throws Exception {
		// The unit may not be drawn yet or may be off screen, so the click waits until it is. The
		// position is read again on the Swing thread; for example, left 100 and width 40 give x
		// 120.
		ClientFixture.waitFor(() -> ClientFixture.swing(() -> {
			DisplayUnitInterface display = map().findDisplayUnit(unit);
			return display != null && display.isOnScreen();
		}));
		ClientFixture.onSwing(() -> {
			DisplayUnitInterface display = map().findDisplayUnit(unit);
			ClientFixture.click(map(), display.getVisualLeft() + display.getVisualWidth() / 2,
					display.getVisualTop() + display.getVisualHeight() / 2, 1);
		});
	}

	/**
	 * Searches the tree depth first, testing a parent before its children, and returns the first
	 * component of the type that the predicate accepts, or null.
	 */
	private static <T extends Component> T find(Container container, Class<T> type, Predicate<T> which) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component) && which.test(type.cast(component))) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type, which);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static List<Long> targets(Fleet fleet) {
		// Assumes every assignment targets a Location and keeps the assignments' order, so the
		// result can be compared with an ordered list such as [5, 1].
		return fleet.getAssignments().stream().map(Assignment::getTarget).map(t -> ((Location) t).getId())
				.collect(Collectors.toList());
	}

	@Test
	public void aPickingTheFleetInTheF8ListAndARoleButtonSetsItsRole() throws Exception {
		select(homeFleet());
		assertEquals(homeFleet(), shown());

		// Picks the TRAVELLING button among the several role buttons by its assignment type.
		ClientFixture.onSwing(() -> find(map(), ButtonAssignmentTypeIcon.class,
				b -> b.getAssignmentType() == AssignmentType.TRAVELLING).doClick());
		reloadUntil(f -> f.getRole() == AssignmentType.TRAVELLING);

		// A second F8 closes the list that select opened.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_F8);
		assertNull(ClientFixture.swing(() -> ClientFixture.find(map(), ListPanel.class)));
	}

	@Test
	public void bOrdersAreGivenAppendedWithCtrlAndClearedAtTheOrigin() throws Exception {
		select(homeFleet());

		click(location(JOVE));
		// A plain click gives the selected fleet a single order to that location.
		reloadUntil(f -> targets(f).equals(List.of(JOVE)));

		// Holding Ctrl while clicking appends the order, giving JOVE then STAR in that order.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_CONTROL);
		click(location(STAR));
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_CONTROL);
		reloadUntil(f -> targets(f).equals(List.of(JOVE, STAR)));

		// Clicking the fleet's origin clears all of its orders.
		click(location(TERRA_NOVA));
		reloadUntil(f -> f.getAssignments().isEmpty());
	}

	@Test
	public void cKeyERequestsEmergencyFuelAfterTheQuestionAndCancelsIt() throws Exception {
		select(homeFleet());

		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_E);
		// The question is looked up right after the key press, with no wait.
		DialoguePanelQuestion question = ClientFixture.swing(() -> ClientFixture.find(map(), DialoguePanelQuestion.class));
		assertNotNull(question);
		// The refuel request is only sent once OK is clicked.
		ClientFixture.onSwing(() -> ClientFixture.button(question, "OK").doClick());
		reloadUntil(f -> f.getUserFields().isRefuelRequested());

		// A second E cancels the request without any question being answered.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_E);
		reloadUntil(f -> !f.getUserFields().isRefuelRequested());
	}

	@Test
	public void dAnEmptyFleetMovesToTheClickedLocation() throws Exception {
		ClientFixture.menu("Fleet");
		// Creates a fleet with no ships; the test then finds it as the player's empty fleet.
		ClientFixture.onSwing(
				() -> ClientFixture.button(ClientMainPanel.getCurrentGamePanel(), "New Fleet").doClick());
		showSystemMap();
		// Presses F5 on each poll until the reloaded data contains an empty fleet.
		ClientFixture.waitFor(() -> {
			ClientFixture.swing(() -> {
				ClientFixture.key(map(), KeyEvent.KEY_PRESSED, KeyEvent.VK_F5);
				return null;
			});
			return fleet(Fleet::isEmpty) != null;
		});

		select(fleet(Fleet::isEmpty));
		click(location(JOVE));
		// An empty fleet does not get an order: its origin becomes the clicked location.
		reloadUntil(f -> f.getOrigin().getId() == JOVE);
	}

	@Test
	public void eTheFleetInfoHeaderOpensTheFleetScreenAtThatFleet() throws Exception {
		select(homeFleet());
		// Double-clicks (count 2) near the top-left corner of the info panel's title label.
		ClientFixture.onSwing(() -> ClientFixture.click(
				ClientFixture.find(map(), FleetInfoPanel.class).getTitleLabel(), 5, 5, 2));

		// Checked straight after the click with no wait, so the screen switch must happen within
		// that Swing task.
		assertTrue(ClientMainPanel.getCurrentGamePanel() instanceof FleetGamePanel);
		assertEquals(homeFleet(), ClientMainPanel.getFleetGamePanel().getSelectedFleet());
	}
}
