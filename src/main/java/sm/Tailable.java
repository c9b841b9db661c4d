/*
 * Describes a directional object drawn with a trailing tail: colour, size, velocity, maximum tail
 * points and whether the colour fades.
 */
package sm;

import java.awt.Color;

public interface Tailable extends Directionable
{
	public Color getTailColor();
	public int getSize();
	public int getVelocity();
	public int getMaxNumTailPoints();
	public boolean fadeTailColor();
}
