/*
 * Drives the System Map for the seeded player "test" through the live client. Setup logs on once
 * and waits for the map, and each test reopens the map through the menu. Helpers read the map's
 * paintable components, keyed by name such as "TitleMessage", to see what is drawn. They also
 * click the centre of a drawn unit and press F5 to reload from the server. Steps that wait on the
 * server or a repaint poll with waitFor, and the tests run in ascending name order.
 */
package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sm.Nameable;
import sm.client.window.DisplayUnitInterface;
import sm.client.window.StarSystemUnit;
import sm.client.window.StarUnit;
import sm.client.window.message.MessageTitleUnit;
import sm.client.window.message.MessageUnit;
import sm.client.window.message.ViewBattleTitleDisplay;
import sm.fleet.Fleet;
import sm.jclient.Slider;
import sm.jclient.gamepanel.battle.WatchBattle;
import sm.jclient.gamepanel.facilities.FacilitiesMainSplitScreen;
import sm.jclient.gamepanel.systemmap.InfoPanelPlanet;
import sm.jclient.gamepanel.systemmap.SystemMap;
import sm.location.Location;
import sm.starsystem.StarSystem;

/**
 * The System Map seen by the seeded player "test": title messages, the seeded battle's, clicks on
 * locations and the colony, refresh and the galactic view. The galactic test leaves the map zoomed
 * far out, so it runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SystemMapTest {

	/** Location 5, the gas giant the seeded player has yet to acknowledge. */
	private static final long JOVE = 5;
	/**
	 * Id of the planet whose info panel test b expects to be named "Dune".
	 */
	private static final long DUNE = 4;

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
		// Blocks until the first screen after logon is the System Map.
		ClientFixture.waitFor(() -> ClientMainPanel.getCurrentGamePanel() instanceof SystemMap);
	}

	@Before
	public void showSystemMap() throws Exception {
		// Runs before each test, so every test starts on the map whatever the previous one left
		// open.
		ClientFixture.menu("System Map");
	}

	private static SystemMap map() {
		return ClientMainPanel.getSystemMapGamePanel();
	}

	private static Location location(long id) {
		return ClientMainPanel.getActiveData().getLocationsInSystem().get(id);
	}

	private static boolean shows(Class<?> type) {
		// True when any component drawn on the map is of the type. It tells a title message, the
		// galaxy view (StarSystemUnit) and a system view (StarUnit) apart.
		return ClientFixture.swing(() -> map().getPaintableComponents().values().stream().anyMatch(type::isInstance));
	}

	/** Clicks the middle of the unit as drawn on the map, once it is drawn on screen. */
	private static void click(Nameable unit, int clickCount) throws Exception {
		// Waits until the unit is drawn and on screen, then clicks its centre; a clickCount of 2
		// makes a double-click.
		ClientFixture.waitFor(() -> ClientFixture.swing(() -> {
			DisplayUnitInterface display = map().findDisplayUnit(unit);
			return display != null && display.isOnScreen();
		}));
		ClientFixture.onSwing(() -> {
			DisplayUnitInterface display = map().findDisplayUnit(unit);
			ClientFixture.click(map(), display.getVisualLeft() + display.getVisualWidth() / 2,
					display.getVisualTop() + display.getVisualHeight() / 2, clickCount);
		});
	}

	private static void pressF5() {
		// The lambda returns null only because swing expects a value; the key press runs on the
		// Swing thread.
		ClientFixture.swing(() -> {
			ClientFixture.key(map(), KeyEvent.KEY_PRESSED, KeyEvent.VK_F5);
			return null;
		});
	}

	/** The name of what the title message shown highlights. */
	private static String titleHighlight() {
		// Must run on the Swing thread and assumes a title message is shown.
		return ((MessageUnit) map().getPaintableComponents().get("TitleMessage")).getHighlightUnit().getName();
	}

	@Test
	public void aMenuArrowsPageThroughTheTitleMessages() throws Exception {
		// Paging makes sense only once a title message is drawn.
		ClientFixture.waitFor(() -> ClientFixture.swing(() -> map().getPaintableComponents().containsKey("TitleMessage")));
		List<String> highlighted = new ArrayList<>();
		// Both arrow clicks and both reads run in one Swing task, so each read sees the message
		// the arrow just chose: ">" moves to the Jove message and "<" back to the fleet's.
		ClientFixture.onSwing(() -> {
			ClientFixture.button(ClientMainPanel.getMainMenu(), ">").doClick();
			highlighted.add(titleHighlight());
			ClientFixture.button(ClientMainPanel.getMainMenu(), "<").doClick();
			highlighted.add(titleHighlight());
		});
		assertEquals(List.of("Jove", "Federation Home Fleet"), highlighted);
	}

	@Test
	public void aTitleMessagePagedAwayStaysAwayOnRefresh() throws Exception {
		// ">" past the last message shows none; a refresh with the same messages shows none again.
		for (int i = 0; i < 10 && shows(MessageTitleUnit.class); i++) {
			ClientFixture.menu(">");
		}
		// Keeps the current component map so the wait below can tell, by reference, when F5 has
		// replaced it.
		Object shown = ClientFixture.swing(() -> map().getPaintableComponents());
		pressF5();
		ClientFixture.waitFor(() -> ClientFixture.swing(() -> map().getPaintableComponents()) != shown);
		assertFalse(shows(MessageTitleUnit.class));
	}

	@Test
	public void bClickingLocationsAcknowledgesThemAndOpensTheirInfo() throws Exception {
		click(location(JOVE), 1);
		// F5 on each poll fetches the player's locations again; the test takes an acknowledge
		// value of 0 as the state after the click.
		ClientFixture.waitFor(() -> {
			pressF5();
			return ClientFixture.swing(() -> ClientMainPanel.getPlayer().getPlayerLocation(location(JOVE)).getAcknowledge() == 0);
		});

		click(location(DUNE), 1);
		// The info panel is read straight after the click, with no wait.
		InfoPanelPlanet info = ClientFixture.swing(() -> ClientFixture.find(map(), InfoPanelPlanet.class));
		assertNotNull(info);
		assertEquals("Dune", info.getInfoUnit().getName());
	}

	@Test
	public void cF5ReloadsTheMap() throws Exception {
		Fleet rivalFleet = ClientFixture.swing(() -> ClientMainPanel.getActiveData().getFleets().stream()
				.filter(f -> f.getPlayer().getName().equals("rival")).findFirst().get());
		Long id = rivalFleet.getId();
		// Removes the rival's fleet only from the client's cached data, so only a reload from the
		// server can bring it back.
		ClientFixture.onSwing(() -> ClientMainPanel.getActiveData().getFleetsMap().remove(id));

		pressF5();
		ClientFixture.waitFor(() -> ClientMainPanel.getActiveData().getFleetsMap().containsKey(id));
	}

	@Test
	public void dDoubleClickingTheColonyOpensTheColoniesScreen() throws Exception {
		// Double-clicks the first of the player's colonies.
		click(ClientMainPanel.getPlayer().getColonies().iterator().next(), 2);
		assertTrue(ClientMainPanel.getCurrentGamePanel() instanceof FacilitiesMainSplitScreen);
	}

	@Test
	public void dTheSeededBattlesTitleMessageOpensWatchBattle() throws Exception {
		// The menu arrows page through the title messages to the battle's.
		ClientFixture.waitFor(() -> ClientFixture.swing(() -> {
			if (!(map().getPaintableComponents().get("TitleMessage") instanceof ViewBattleTitleDisplay)) {
				ClientFixture.button(ClientMainPanel.getMainMenu(), ">").doClick();
			}
			return map().getPaintableComponents().get("TitleMessage") instanceof ViewBattleTitleDisplay;
		}));
		ViewBattleTitleDisplay title = ClientFixture
				.swing(() -> (ViewBattleTitleDisplay) map().getPaintableComponents().get("TitleMessage"));
		assertEquals("Skirmish at Thalassa", title.getUnit().getName());
		// Watch Battle keeps a copy in the player's battle directory, here the working directory.
		File cache = new File("vbattle" + title.getUnit().getId() + ".obj");
		// Deleting the file before and after the run means it starts without the file and leaves
		// none behind.
		cache.delete();
		try {
			ClientFixture.waitFor(() -> ClientFixture.swing(title::isOnScreen));
			ClientFixture.onSwing(() -> ClientFixture.click(map(), title.getVisualLeft() + title.getVisualWidth() / 2,
					title.getVisualTop() + title.getVisualHeight() / 2, 1));
			// The current panel is cast to WatchBattle straight after the click; the slider check
			// then waits until playback is past frame 0.
			WatchBattle watch = ClientFixture.swing(() -> (WatchBattle) ClientMainPanel.getCurrentGamePanel());
			Slider frames = ClientFixture.swing(() -> ClientFixture.find(watch, Slider.class));
			ClientFixture.waitFor(() -> ClientFixture.swing(() -> frames.isEnabled() && frames.getValue() > 0));
			assertEquals("Skirmish at Thalassa", watch.lblBattleTitle.getText());
		} finally {
			// Runs even when an assertion fails, so the later tests start from the System Map.
			ClientFixture.menu("System Map");
			cache.delete();
		}
	}

	@Test
	public void eTheStarOrZoomingOutShowsTheGalaxyWhoseSystemsLeadThereAndBack() throws Exception {
		StarSystem centauri = ClientMainPanel.getStarSystem();
		click(centauri.getStar(), 2);
		// Double-clicking the star opens the galaxy, which counts as shown once it has loaded and
		// star systems are drawn.
		ClientFixture.waitFor(() -> ClientMainPanel.isGalaxyLoaded() && shows(StarSystemUnit.class));

		// The other system is in view next to this one, and leads to its map.
		click(ClientMainPanel.getActiveData().getStarSystems().get(2), 2);
		ClientFixture.waitFor(() -> "Sirius".equals(ClientMainPanel.getStarSystem().getName()) && shows(StarUnit.class));
		click(ClientMainPanel.getStarSystem().getStar(), 2);
		ClientFixture.waitFor(() -> shows(StarSystemUnit.class));
		// From the galaxy, double-clicking the first system returns to it.
		click(centauri, 2);
		ClientFixture.waitFor(() -> centauri.equals(ClientMainPanel.getStarSystem()) && shows(StarUnit.class));

		// Sends up to 200 typed '-' key events to zoom out until star systems are drawn, which
		// leaves the map zoomed far out.
		for (int i = 0; i < 200 && !shows(StarSystemUnit.class); i++) {
			ClientFixture.onSwing(() -> map().dispatchEvent(new KeyEvent(map(), KeyEvent.KEY_TYPED,
					System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '-')));
		}
		assertTrue(shows(StarSystemUnit.class));
	}
}
