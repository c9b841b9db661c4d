/*
 * Lightweight ship design for the battle view that stores only hull and drive ids and resolves
 * them through ReferenceData on each call. getBattleDrive yields null when the drive id maps to
 * equipment that is not a Drive, and the matched-unit methods keep no state.
 */
package sm.battle;

import sm.NamedObject;
import sm.refdata.ReferenceData;
import sm.technology.equipment.Equipment;
import sm.technology.equipment.drive.Drive;
import sm.technology.hull.Hull;

public class ViewShipDesign extends NamedObject implements MatchedUnit {

	private static final long serialVersionUID = -937604728365812509L;

	private int hullId;
	private int driveId;
	
	public ViewShipDesign(){};
	
	public Hull getHull(){
		return ReferenceData.findHull(hullId);
	}
	
	public void setHullId(int id){
		hullId = id;
	}
	
	public Drive getBattleDrive(){
		Equipment equ = ReferenceData.findEquipment(driveId);
		if(equ instanceof Drive){
			return (Drive)equ;
		}else{
			return null;
		}
	}
	
	public void setDriveId(int id){
		driveId = id;
	}


	public MatchedUnit getMatchedUnit() {
		return null;
	}

	public void setMatchedUnit(MatchedUnit m) {
	}

}
