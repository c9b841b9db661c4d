/*
 * Contract for objects that can name the image file that depicts them.
 */
package sm;

public interface Imageable {
	public String getImageFilename();
}
