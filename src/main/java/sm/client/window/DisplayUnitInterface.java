package sm.client.window;

import java.awt.Color;

import sm.Mapable;
import sm.Nameable;
import sm.Point;

/**
 * A paintable that shows one game object on a map: DisplayUnit, or a DisplayUnitDecorator wrapped
 * around one.
 */
public interface DisplayUnitInterface extends Paintable {

	Nameable getUnit();

	void setUnit(Nameable unit);

	/**
	 * The hover label; null shows none.
	 */
	String getName();

	boolean isOnScreen();

	void setOnScreen(boolean onScreen);

	boolean isHighlighted();

	void setHighlight(boolean on);

	/**
	 * Places and sizes the unit on screen for the map's zoom ratio, time and top-left world point.
	 */
	void setCoordinates(double ratio, int time, long topLeftX, long topLeftY);

	/**
	 * The unit to use when seen relative to another map object.
	 */
	DisplayUnitInterface getCorrectDisplayUnit(Mapable clickedOn);

	void playCreationSound();

	double getRatio();

	Point getPoint(int time);

	Color calcColorShade(Color colorBase);

	DisplayUnitInterface clone() throws CloneNotSupportedException;
}
