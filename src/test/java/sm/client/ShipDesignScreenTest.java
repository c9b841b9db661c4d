package sm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sm.ShipDesign;
import sm.jclient.DialoguePanelGetString;
import sm.jclient.ImageComponent;
import sm.jclient.SMList;
import sm.jclient.Table;
import sm.jclient.TextField;
import sm.jclient.Tree;
import sm.jclient.gamepanel.ship.ItemDesignListPanel;
import sm.jclient.gamepanel.ship.ShipStrategyComboBox;
import sm.jclient.gamepanel.shipdesign.EquipmentTree;
import sm.jclient.gamepanel.shipdesign.ShipDesignBuyScreen;
import sm.jclient.gamepanel.shipdesign.ShipDesignComboBox;
import sm.jclient.gamepanel.shipdesign.ShipDesignGamePanel;
import sm.jclient.gamepanel.shipdesign.ShipDesignInfo;
import sm.jclient.gamepanel.shipdesign.ShipDesignInfoPanel;
import sm.jclient.ship.ShipHullComboBox;

/**
 * Fleet -> "Ship Design" (test mode): the Ship Design Buy screen and the Ship Design screen of the
 * seeded player. An edit is checked on the design as the screens show it after loading the
 * designs again from the server ("Back", then "Design").
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShipDesignScreenTest {

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
		ClientFixture.waitFor(() -> ClientMainPanel.getPlayer() != null);
		ClientFixture.onSwing(() -> ClientMainPanel.getMainMenu().getFleet().doClick());
		// The fleet screen must finish refreshing and its replies must arrive before Ship Design
		// is pressed, so that the buy screen opens on loaded data.
		ClientFixture.waitFor(() -> !ClientMainPanel.getFleetGamePanel().isRefreshingData());
		ClientFixture.waitForReplies();
		ClientFixture.onSwing(() -> ClientFixture.button(ClientMainPanel.getFleetGamePanel(), "Ship Design").doClick());
		ClientFixture.waitFor(() -> !buyScreen().isRefreshingData());
	}

	/**
	 * Looked up on every call through ClientMainPanel rather than kept in a field.
	 */
	private static ShipDesignBuyScreen buyScreen() {
		return ClientMainPanel.getShipDesignBuyPanel();
	}

	private static ShipDesignGamePanel designScreen() {
		return ClientMainPanel.getShipDesignGamePanel();
	}

	private static Table table() {
		return ClientFixture.find(buyScreen(), Table.class);
	}

	private static ShipDesignComboBox designs() {
		return ClientFixture.find(designScreen(), ShipDesignComboBox.class);
	}

	/** The design names in the buy table's first column. */
	private static List<String> rows() throws Exception {
		return ClientFixture.swing(() -> {
			List<String> names = new ArrayList<>();
			for (int row = 0; row < table().getRowCount(); row++) {
				// String.valueOf turns a null cell into the text "null" instead of throwing.
				names.add(String.valueOf(table().getValueAt(row, 0)));
			}
			return names;
		});
	}

	private static void selectRow(String design) throws Exception {
		// indexOf gives -1 for a missing design; the assertion then fails with the design's name
		// in its message.
		int row = rows().indexOf(design);
		assertTrue(design + " listed", row >= 0);
		ClientFixture.onSwing(() -> table().setRowSelectionInterval(row, row));
	}

	/** "Back" from the Ship Design screen: the buy screen loads the designs from the server. */
	private static void backToBuyScreen() throws Exception {
		// Waiting for replies first makes sure the last edit has reached the server before Back
		// reloads.
		ClientFixture.waitForReplies();
		ClientFixture.onSwing(() -> ClientFixture.button(designScreen(), "Back").doClick());
		ClientFixture.waitFor(() -> !buyScreen().isRefreshingData());
	}

	/** Selects the design's row, presses "Design" and picks the design in the design combo. */
	private static ShipDesign design(String design) throws Exception {
		selectRow(design);
		ClientFixture.onSwing(() -> {
			ClientFixture.button(buyScreen(), "Design").doClick();
			// If no item matches, the combo keeps its previous selection and the assertion below
			// fails; if several match, the last one wins.
			for (int i = 0; i < designs().getItemCount(); i++) {
				if (design.equals(designs().getItemAt(i).toString())) {
					designs().setSelectedIndex(i);
				}
			}
		});
		assertEquals(design, String.valueOf(designs().getSelectedItem()));
		return designs().getSelectedItem();
	}

	/** Loads the designs again and opens this one. */
	private static ShipDesign reloaded(String design) throws Exception {
		backToBuyScreen();
		return design(design);
	}

	private static void nameDialogue(String name) throws Exception {
		ClientFixture.onSwing(() -> {
			// The name dialogue appears inside the design screen; its text field takes the name
			// and OK submits it.
			DialoguePanelGetString dialogue = ClientFixture.find(designScreen(), DialoguePanelGetString.class);
			ClientFixture.find(dialogue, TextField.class).setText(name);
			ClientFixture.button(dialogue, "OK").doClick();
		});
	}

	@Test
	public void a_buyScreenShowsADesignAndBuysIt() throws Exception {
		// The seeded player starts with these two designs, in this order, and column 2 shows their
		// status.
		assertEquals(List.of("Federation Frigate Mk I", "Empire Frigate Mk I"), rows());
		assertEquals("Available", table().getValueAt(0, 2));
		selectRow("Empire Frigate Mk I");
		ClientFixture.waitForReplies();
		assertEquals("Empire Frigate Mk I",
				ClientFixture.find(buyScreen(), ShipDesignInfoPanel.class).getInfoUnit().toString());
		assertNotNull(ClientFixture.find(ClientFixture.find(buyScreen(), ShipDesignInfo.class), ImageComponent.class)
				.getImage());

		// Credits are read before buying so the drop can be checked.
		long credits = ClientMainPanel.getPlayer().getCredits();
		// A refresh clears the table's selection; Buy still buys the design picked last.
		ClientFixture.onSwing(() -> {
			table().clearSelection();
			ClientFixture.button(buyScreen(), "Buy").doClick();
		});
		assertEquals("Design Bought", ClientMainPanel.gameFooterLabel.getText());
		assertTrue(ClientMainPanel.getPlayer().getCredits() < credits);
		// Back and Ship Design again reload the table; the bought design must still show as
		// Available.
		ClientFixture.onSwing(() -> ClientFixture.button(buyScreen(), "Back").doClick());
		ClientFixture.onSwing(() -> ClientFixture.button(ClientMainPanel.getFleetGamePanel(), "Ship Design").doClick());
		ClientFixture.waitFor(() -> !buyScreen().isRefreshingData());
		assertEquals("Available", table().getValueAt(rows().indexOf("Empire Frigate Mk I"), 2));
	}

	@Test
	public void b_renamedDesignKeepsItsName() throws Exception {
		design("Federation Frigate Mk I");
		ClientFixture.onSwing(() -> ClientFixture.button(designScreen(), "Rename").doClick());
		nameDialogue("Lancer");
		// The server adds the mark to the name given, so renaming to Lancer yields Lancer Mk I.
		reloaded("Lancer Mk I");
	}

	@Test
	public void c_strategyChangeIsKept() throws Exception {
		design("Lancer Mk I");
		ClientFixture.onSwing(() -> ClientFixture.find(designScreen(), ShipStrategyComboBox.class).setSelectedItem("Bomber"));
		// After the reload the strategy must come back as 2, the value Bomber is expected to be
		// stored as.
		ClientFixture.waitForReplies();
		// The design combo shows the design the server kept, a new version where it sent one.
		assertEquals(2, reloaded(String.valueOf(designs().getSelectedItem())).getStrategy());
	}

	@Test
	public void d_itemIsAssignedAndRemoved() throws Exception {
		// Item count and material cost are saved first so the assign and remove steps can be
		// compared against them.
		ShipDesign lancer = design("Lancer Mk II");
		int items = lancer.getItems().size();
		long materials = lancer.getCostMat();
		ClientFixture.onSwing(() -> {
			Tree tree = ClientFixture.find(designScreen(), EquipmentTree.class);
			for (int row = 0; row < tree.getRowCount(); row++) {
				// The tree row whose last path element reads Cargo Bay is selected; if several
				// match, the last one is.
				if ("Cargo Bay".equals(tree.getPathForRow(row).getLastPathComponent().toString())) {
					tree.setSelectionRow(row);
				}
			}
			ClientFixture.button(designScreen(), "Assign Item").doClick();
		});
		// The design's figures take in the new item at once.
		assertTrue(lancer.getCostMat() > materials);
		// Only after the reload does the item count show what the server stored: one more than
		// before.
		assertEquals(items + 1, reloaded("Lancer Mk II").getItems().size());

		ClientFixture.onSwing(() -> {
			SMList<?> list = ClientFixture.find(ClientFixture.find(designScreen(), ItemDesignListPanel.class), SMList.class);
			for (int i = 0; i < list.getModel().getSize(); i++) {
				// The list entry is matched by containing Cargo Bay, because its text may carry
				// more than the bare item name.
				if (list.getModel().getElementAt(i).toString().contains("Cargo Bay")) {
					list.setSelectedIndex(i);
				}
			}
			ClientFixture.button(designScreen(), "Remove Item").doClick();
		});
		assertEquals(items, reloaded("Lancer Mk II").getItems().size());
	}

	@Test
	public void e_hullChangeIsKept() throws Exception {
		design("Lancer Mk II");
		ShipHullComboBox hulls = ClientFixture.find(designScreen(), ShipHullComboBox.class);
		// Picking Starship in the hull combo is the whole edit; the reload proves the server kept
		// it.
		ClientFixture.onSwing(() -> {
			for (int i = 0; i < hulls.getItemCount(); i++) {
				if ("Starship".equals(hulls.getItemAt(i).getName())) {
					hulls.setSelectedIndex(i);
				}
			}
		});
		assertEquals("Starship", reloaded("Lancer Mk II").getHull().getName());
	}

	@Test
	public void f_newDesignIsCreatedAndAbandoned() throws Exception {
		// The new design takes the shown design's hull; the design combo lists one design a hull.
		design("Empire Frigate Mk I");
		ClientFixture.onSwing(() -> ClientFixture.button(designScreen(), "New Design").doClick());
		nameDialogue("Pathfinder");
		ShipDesign created = reloaded("Pathfinder Mk I");
		assertEquals("Frigate", created.getHull().getName());
		assertEquals(ClientMainPanel.getPlayer(), created.getPlayer());

		// Abandon must move the combo off the new design, and the reloaded buy table must no
		// longer list it.
		ClientFixture.onSwing(() -> ClientFixture.button(designScreen(), "Abandon").doClick());
		assertFalse(String.valueOf(designs().getSelectedItem()).startsWith("Pathfinder"));
		backToBuyScreen();
		assertFalse(rows().contains("Pathfinder Mk I"));
	}

	@Test
	public void g_arrowKeysStepThroughTheDesigns() throws Exception {
		design("Lancer Mk II");
		ClientFixture.onSwing(() -> {
			// From index 1, Up moves to 0; a second Up at 0 leaves it at 0, so the combo does not
			// wrap round.
			designs().setSelectedIndex(1);
			ClientFixture.key(designs(), KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		});
		assertEquals(0, designs().getSelectedIndex());
		ClientFixture.onSwing(() -> ClientFixture.key(designs(), KeyEvent.KEY_PRESSED, KeyEvent.VK_UP));
		assertEquals(0, designs().getSelectedIndex());
	}
}
