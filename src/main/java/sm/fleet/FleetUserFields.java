/*
 * Serializable holder for per-fleet player settings: role, flagship id, refuel request and three
 * conditions on speed, cargo use and fleeing. The condition accessors and setupNewFleet are
 * package-private, so only code in sm.fleet reads or changes them.
 */
package sm.fleet;

import java.io.Serializable;

public class FleetUserFields implements Serializable {
	private static final long serialVersionUID = -5156867829501120981L;

	private AssignmentType role;
	private int flagshipId;
	
	private byte cargoUseMax;
	private byte fleeCondition;
	private int  speedCondition;
	private boolean refuelRequested = false;

	public AssignmentType getRole() {
		return role;
	}
	public void setRole(AssignmentType role) {
		this.role = role;
	}
	public int getFlagshipId() {
		return flagshipId;
	}
	public void setFlagshipId(int flagshipId) {
		this.flagshipId = flagshipId;
	}

	byte getCargoUseMax() {
		return cargoUseMax;
	}
	void setCargoUseMax(byte cargoCondition) {
		this.cargoUseMax = cargoCondition;
	}
	byte getFleeCondition() {
		return fleeCondition;
	}
	void setFleeCondition(byte fleeCondition) {
		this.fleeCondition = fleeCondition;
	}
	int getSpeedCondition() {
		return speedCondition;
	}
	void setSpeedCondition(int c) {
		this.speedCondition = c;
	}
	public boolean isRefuelRequested() {
		return refuelRequested;
	}
	public void setRefuelRequested(boolean b) {
		refuelRequested = b;
	}
	/**
	 * Defaults for a newly created fleet; role and flagship id stay at their Java defaults of null
	 * and 0.
	 */
	void setupNewFleet() {
		speedCondition = 2;
		cargoUseMax = 4;
		fleeCondition = 0;
	}
	
}
