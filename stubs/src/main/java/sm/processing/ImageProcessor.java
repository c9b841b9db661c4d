// Stand-in for the game server (not part of the game): images and portraits.
package sm.processing;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import javax.swing.ImageIcon;

import sm.ActiveData;
import sm.PortraitPromptCategory;
import sm.SMException;
import sm.player.Player;
import sm.player.PortraitImage;

/**
 * Stand-in for the game server: serves getImageHandler, getImageProcessor and
 * getDAOPlayerPortraitOption. Images come from the class path, the same files the client has.
 * There is no image generator: a created portrait is the house's picture.
 */
public class ImageProcessor {

	private final ProcessorManager manager;

	ImageProcessor(ProcessorManager manager) {
		this.manager = manager;
	}

	/** The image, or null when there is no such file. */
	public ImageIcon loadImage(String filename) throws IOException {
		URL url = ImageProcessor.class.getClassLoader().getResource(filename);
		return url == null ? null : new ImageIcon(url);
	}

	/** The portraits and their options are held on the player already. */
	public void getByPlayer(ActiveData ad, boolean withOptions) {
	}

	public PortraitImage createPortrait(long playerId, int index, Map<PortraitPromptCategory, String> options)
			throws IOException {
		Player player = manager.world().player(playerId);
		String filename = "portraits/p" + playerId + "_" + index + ".jpg";
		ImageIcon image = loadImage("portraits/" + player.getHouse().getPlayerPicture());
		PortraitImage portrait = new PortraitImage(filename, options, image);
		manager.world().portraits.put(filename, portrait);
		return portrait;
	}

	/** The chosen created portrait becomes the player's portrait. */
	public void updatePortrait(long playerId, String filename) throws SMException {
		PortraitImage portrait = manager.world().portraits.get(filename);
		if (portrait == null) {
			throw new SMException("Portrait not found");
		}
		manager.world().player(playerId).getPortraits().put(1, portrait);
	}
}
