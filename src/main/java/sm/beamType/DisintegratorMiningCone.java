/*
 * Mining disintegrator cone with the DIS_MINING id and a twenty-degree cover, twice the military
 * cone.
 */
package sm.beamType;

public class DisintegratorMiningCone extends DisintegratorCone {

	public long getId() {
		return DIS_MINING;
	}
	
	// 20 degrees in radians
	public double getConeCover(){
		return 0.3490658503988659;
	}
}
