/*
 * Beam type that also covers a cone, whose width subclasses give in radians.
 */
package sm.beamType;

public abstract class ConeType extends BeamType {
	
	public abstract double getConeCover();
}
