/*
 * Callback receiving each image that ImageLoader resolves, keyed by its filename.
 */
package sm.client;

import javax.swing.ImageIcon;

public interface ImageLoaderListener {
	void processImageLoaded(String resource, ImageIcon imageIcon);
}
