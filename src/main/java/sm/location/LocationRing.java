/*
 * Declares an empty class with no fields or methods.
 */
package sm.location;

public class LocationRing {
}
