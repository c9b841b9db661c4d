/*
 * Contract for shapes drawn as a chain of polar vertices about a bearing.
 */
package sm;

import java.util.List;

public interface LineDrawable2D extends Directionable {
	public List<LineDrawPoint2D> getLineDrawPoints();

	public double getBearing();
}
