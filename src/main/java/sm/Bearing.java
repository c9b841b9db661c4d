/*
 * Three bearings; toString shows REAR as Rear.
 */
package sm;

public enum Bearing {
    FRONT, SIDE, REAR;

    @Override
    public String toString() {
        return name().substring(0, 1) + name().substring(1).toLowerCase();
    }
}
