/*
 * Mapable that also reports a Position at a given time.
 */
package sm;

public interface Moveable extends Mapable {
	public Position getPosition(int time);
}
