/*
 * Contract for objects placed on the map, queried now or at a time.
 */
package sm;

public interface Mapable extends Nameable {
	Point getPoint(int time);

	Point getPoint();
}
