package sm.jclient;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import sm.Game;
import sm.client.ClientReferenceData;
import sm.client.ImageLoader;
import sm.player.Player;

/**
 * Portrait of a player, with the player's name as its tooltip.
 */
public class ImagePlayerPortrait extends ImageComponent {
	private static final long serialVersionUID = 1L;

	public ImagePlayerPortrait() {
		super();
		setPreferredSize(ClientReferenceData.imageDimensionStandardUsed);
	}

	public void setPlayer(Player player) {
		setImage(findImage(player));
		setToolTipText(player.getDisplayName());
		repaint();
	}

	/**
	 * The portrait held in the player's profile, else the player's portrait file, else the
	 * picture of the player's house, else a blank image. Never null.
	 */
	public static Image findImage(Player player) {
		ImageIcon portrait = player.getPortrait();
		if (portrait != null) {
			return portrait.getImage();
		}

		Image image = ImageLoader.loadImage(player.getPortraitFilename(), false);
		// ADMINISTRATION has no house picture.
		if (image == null && player.getHouse() != null && !player.getHouse().getPlayerPicture().isEmpty()) {
			image = ImageLoader.loadImage(Game.portraitSubdir + player.getHouse().getPlayerPicture(), false);
		}
		if (image == null) {
			image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		}
		return image;
	}
}
