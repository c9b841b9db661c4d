/*
 * Concrete salvage field with colour tints off, so glowing points are white. It defaults to ten
 * points when no count is given.
 */
package sm.client.window;

import sm.Scaleable;

public class SalvageFieldUnit extends SalvageFieldUnitAbs {
    public SalvageFieldUnit(Scaleable unit) {
        super(unit, 10, false);
    }
    public SalvageFieldUnit(Scaleable unit, int numPoints) {
        super(unit, numPoints, false);
    }
}
