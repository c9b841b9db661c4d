package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sm.Colony;
import sm.building.BuildingType;
import sm.jclient.gamepanel.InfoPanel;
import sm.jclient.gamepanel.facilities.FacilitiesMainSplitScreen;
import sm.jclient.gamepanel.facilities.InfoPanelBuilding;
import sm.jclient.gamepanel.systemmap.InfoPanelColony;

/**
 * The Colonies screen: pick the colony, pick its Habitat, then Upgrade and Downgrade it. F5 loads
 * the colony back from the server, so the level seen afterwards is the one the server kept.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ColoniesScreenTest {

	private static FacilitiesMainSplitScreen screen;

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
		ClientFixture.onSwing(() -> {
			ClientFixture.button(ClientMainPanel.menu, "Colonies").doClick();
			screen = ClientMainPanel.getFacilitiesGamePanel();
			clickPanel(ClientFixture.find(screen, InfoPanelColony.class));
			for (InfoPanelBuilding<?> building : ClientFixture.all(screen, InfoPanelBuilding.class)) {
				if (building.getInfoUnit().getType() == BuildingType.HABITAT) {
					clickPanel(building);
				}
			}
		});
	}

	/** Clicks the part of the info panel that takes its clicks. */
	private static void clickPanel(InfoPanel<?> panel) {
		for (Component component : ClientFixture.all(panel, Component.class)) {
			if (Arrays.asList(component.getMouseListeners()).contains(panel)) {
				ClientFixture.click(component, 2, 2, 1);
				return;
			}
		}
	}

	/** The Habitat level after F5 has reloaded the colony from the server. */
	private static int habitatLevelOnServer() throws Exception {
		ClientFixture.onSwing(() -> ClientFixture.key(screen, KeyEvent.KEY_PRESSED, KeyEvent.VK_F5));
		ClientFixture.waitFor(() -> !screen.isRefreshingData());
		Colony colony = ClientMainPanel.getPlayer().getColonies().iterator().next();
		return colony.getBuildingsMap().get(BuildingType.HABITAT).getLevel();
	}

	@Test
	public void a_upgradeRaisesTheSelectedBuilding() throws Exception {
		long credits = ClientMainPanel.getPlayer().getCredits();
		ClientFixture.onSwing(() -> ClientFixture.button(screen, "Upgrade").doClick());
		assertTrue(ClientMainPanel.getPlayer().getCredits() < credits);
		assertEquals(4, habitatLevelOnServer());
	}

	@Test
	public void b_downgradeLowersTheSelectedBuilding() throws Exception {
		ClientFixture.onSwing(() -> ClientFixture.button(screen, "Downgrade").doClick());
		assertEquals(3, habitatLevelOnServer());
	}

	@Test
	public void c_upgradeChargesTheShownPrice() throws Exception {
		// From level 3: 2000 × 1.5³ = 6750, kept to two figures.
		long credits = ClientMainPanel.getPlayer().getCredits();
		ClientFixture.onSwing(() -> ClientFixture.button(screen, "Upgrade").doClick());
		assertEquals(credits - 6700, ClientMainPanel.getPlayer().getCredits());
	}
}
