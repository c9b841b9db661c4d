/*
 * Thumbnail or preview slot that can be selected and also keeps the PortraitImage it shows, so
 * callers can read back its filename and attach options.
 */
package sm.jclient.gamepanel.portrait;

import java.util.Map;

import sm.PortraitPromptCategory;
import sm.jclient.ImageComponentSelectable;
import sm.player.PortraitImage;

public class PortraitImageComponent extends ImageComponentSelectable {
	private static final long serialVersionUID = 3590545687932382298L;
	
	private PortraitImage portraitImage;

	public PortraitImage getPortraitImage() {
		return portraitImage;
	}

	public void setPortraitImage(PortraitImage portraitImage) {
		this.portraitImage = portraitImage;
		setImage(portraitImage.getImageIcon().getImage());
		repaint();
	}

	public void setPortraitOptions(Map<PortraitPromptCategory, String> options) {
		// setPortraitImage must have been called first, because the options are written onto the
		// held image.
		this.portraitImage.setOptions(options);
	}
}
