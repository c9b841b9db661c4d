/*
 * A paintable that wraps a display unit, which can be read and replaced.
 */
package sm.client.window;

public interface SubPaintable extends Paintable {

    DisplayUnitInterface getUnit();
    
    void setUnit(DisplayUnitInterface unit);
}
