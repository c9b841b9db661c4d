/*
 * Research item worth 1000 on reference modifier type 24. It also exposes a static credit cost for
 * moving a fleet, derived from the fleet's mass.
 */
package sm.technology.modifier;

import sm.DataManager;
import sm.fleet.Fleet;
import sm.modifiertype.ModifierType;
import sm.refdata.ReferenceData;

public class StarGate extends TechnologyModifier {
	
/**
 * None of these three constants is read inside this class. The description states 150 as literal
 * text.
 */
public static final int shipyardLevelsMin = 15;
public static final int shipyardLevelsMax = 150;
public static final int hyperDriveId = 291;
//Credit cost: 1000*sqrt(mass).
private static final int costToUse = 1000;
	@Override
	public String getName() {
		return "Star Gate";
	}
	@Override
	public int getModifier() {
		return 1000;	
	}
	@Override
	public ModifierType getModifierType() {
		return ReferenceData.MODIFIER_TYPES.get(24);
	}
	@Override
	public String getDescription() {
		String revText = "The stargate allows fleets to travel to nearby stars. "
						+"The fleet must be docked at a starbase where players "
						+"have shipyard levels totalling 150.";
		revText += "\n";
		revText += super.getDescription();
		return revText;
	}
	
	@Override
	public int getId() {
		return TechnologyModifier.STARGATE;
	}
	
	//Credit cost: 1000*sqrt(mass)
	public static long costToUse(Fleet fleet){
		return DataManager.sigFig((long) (costToUse*Math.pow(fleet.getMass(),0.5)));
	}

}
