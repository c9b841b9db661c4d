/*
 * Disintegrator cone with the DISINTEGRATOR id and a ten-degree cover.
 */
package sm.beamType;

public class DisintegratorMilitary extends DisintegratorCone {

	public long getId() {
		return DISINTEGRATOR;
	}
	
	// 10 degrees in radians
	public double getConeCover(){
		return 0.17453292519943295;
	}
}
