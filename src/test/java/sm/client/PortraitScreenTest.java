package sm.client;

import static org.junit.Assert.assertSame;

import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import sm.ImagePromptGenerator;
import sm.jclient.ComboBox;
import sm.jclient.gamepanel.portrait.PortraitGamePanel;
import sm.jclient.gamepanel.portrait.PortraitImageComponent;

/**
 * The Portrait screen (test mode): choose options, Create Image, pick the new image and Select
 * Image. The server then holds it, with its options, as the player's portrait.
 */
public class PortraitScreenTest {

	@BeforeClass
	public static void start() throws Exception {
		ClientFixture.start();
		ClientFixture.logon("test", "test");
	}

	@Test
	public void selectedImageBecomesThePortrait() throws Exception {
		ClientFixture.menu("Portrait");
		PortraitGamePanel screen = ClientMainPanel.getPortraitGamePanel();
		@SuppressWarnings("unchecked")
		ComboBox<String> sex = ClientFixture.find(screen, ComboBox.class);
		// The first image component is the selected portrait, the others the created images.
		List<PortraitImageComponent> images = ClientFixture.all(screen, PortraitImageComponent.class);
		String chosen = ImagePromptGenerator.sexes.get(1);

		ClientFixture.onSwing(() -> {
			sex.setSelectedItem(chosen);
			ClientFixture.button(screen, "Create Image").doClick();
		});
		ClientFixture.waitFor(() -> images.get(1).getImage() != null);
		ClientFixture.onSwing(() -> {
			ClientFixture.click(images.get(1), 2, 2, 1);
			ClientFixture.button(screen, "Select Image").doClick();
		});
		assertSame(images.get(1).getPortraitImage(), images.get(0).getPortraitImage());

		// F5 loads the portrait options back from the server into the drop-downs.
		ClientFixture.onSwing(() -> {
			sex.setSelectedIndex(0);
			ClientFixture.key(screen, KeyEvent.KEY_PRESSED, KeyEvent.VK_F5);
		});
		ClientFixture.waitFor(() -> chosen.equals(sex.getSelectedItem()));
	}
}
