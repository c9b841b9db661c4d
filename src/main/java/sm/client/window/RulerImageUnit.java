/*
 * Shows a colony with a crown icon as its image. If the load fails, the error is printed and the
 * image set by the parent constructor stays.
 */
package sm.client.window;

import sm.Colony;
import sm.client.ImageLoader;

public class RulerImageUnit extends ColonyImageUnit {

	public RulerImageUnit(Colony colony) {
		super(colony);
		try {
			setImage(ImageLoader.loadImage("images/icons/crown.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
