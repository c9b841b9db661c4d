package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sm.jclient.LabelHeader;
import sm.jclient.MultiLineLabel;
import sm.jclient.gamepanel.technology.ResearchGamePanel;
import sm.player.PlayerResearch;
import sm.technology.ResearchItem;

/**
 * The Technology screen: click a research category, then one of its technologies, and Upgrade it;
 * a house's main player (neutral) may also Downgrade it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TechnologyScreenTest {

	private static ResearchGamePanel screen;

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
		ClientFixture.menu("Technology");
		screen = ClientMainPanel.getPlayerTechnologyGamePanel();
		ClientFixture.waitFor(() -> header("Frigate") != null);
	}

	/** The header (category or technology name, then its level) that starts with the text. */
	private static LabelHeader header(String text) {
		return ClientFixture.all(screen, LabelHeader.class).stream().filter(h -> h.getText().startsWith(text))
				.findFirst().orElse(null);
	}

	/** The list of researched bonuses, shown beside the research columns. */
	private static boolean bonusesShown() {
		return ClientFixture.all(screen, MultiLineLabel.class).stream()
				.anyMatch(label -> label.isShowing() && label.getText().startsWith("RESEARCHED BONUSES"));
	}

	@Test
	public void a_buttonsWarnWhileNoTechnologyIsPicked() throws Exception {
		ClientFixture.onSwing(() -> ClientFixture.button(screen, "Upgrade").doClick());
		assertEquals("No technology selected", ClientMainPanel.gameFooterLabel.getText());
	}

	@Test
	public void a_researchedBonusesAreShownBeforeAndAfterACategoryIsPicked() throws Exception {
		ClientFixture.waitFor(TechnologyScreenTest::bonusesShown);
		ClientFixture.onSwing(() -> ClientFixture.click(header("Frigate"), 2, 2, 1));
		assertTrue(bonusesShown());
	}

	@Test
	public void a_upgradeRaisesTheChosenTechnology() throws Exception {
		long xp = ClientMainPanel.getPlayer().getXp();
		// The category, then its technology; the header gives the level: "Thrusters", then
		// "Thrusters 1".
		ClientFixture.onSwing(() -> {
			ClientFixture.click(header("Frigate"), 2, 2, 1);
			ClientFixture.click(header("Thrusters"), 2, 2, 1);
			ClientFixture.button(screen, "Upgrade").doClick();
		});
		assertEquals("Thrusters 1", header("Thrusters").getText());
		// Downgrade is there for a house's main player only.
		assertNull(ClientFixture.button(screen, "Downgrade"));

		// Once the upgrade is answered, F5 loads the researches back from the server.
		ClientFixture.waitForReplies();
		ClientFixture.onSwing(() -> ClientFixture.key(screen, KeyEvent.KEY_PRESSED, KeyEvent.VK_F5));
		ClientFixture.waitFor(() -> !screen.isRefreshingData());
		PlayerResearch frigate = ClientMainPanel.getPlayer().getResearches().values().stream()
				.filter(r -> r.getName().startsWith("Frigate")).findFirst().get();
		ResearchItem thrusters = frigate.getResearchItems().stream().filter(t -> t.getName().startsWith("Thrusters"))
				.findFirst().get();
		assertEquals("Thrusters 1", thrusters.getName());
		assertTrue(ClientMainPanel.getPlayer().getXp() < xp);
	}

	@Test
	public void b_aHouseMainPlayerDowngradesTheChosenTechnology() throws Exception {
		ClientFixture.menu("Logoff");
		ClientFixture.logon("neutral", "neutral");
		ClientFixture.menu("Technology");
		screen = ClientMainPanel.getPlayerTechnologyGamePanel();
		ClientFixture.waitFor(() -> header("Frigate") != null);
		ClientFixture.onSwing(() -> {
			ClientFixture.click(header("Frigate"), 2, 2, 1);
			ClientFixture.click(header("Thrusters"), 2, 2, 1);
			ClientFixture.button(screen, "Upgrade").doClick();
			ClientFixture.button(screen, "Downgrade").doClick();
		});
		assertEquals("Thrusters", header("Thrusters").getText());

		// Once both are answered, F5 loads the researches back from the server.
		ClientFixture.waitForReplies();
		ClientFixture.onSwing(() -> ClientFixture.key(screen, KeyEvent.KEY_PRESSED, KeyEvent.VK_F5));
		ClientFixture.waitFor(() -> !screen.isRefreshingData());
		assertEquals("Thrusters", header("Thrusters").getText());
	}
}
