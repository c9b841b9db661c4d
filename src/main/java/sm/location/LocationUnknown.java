/*
 * Models an orbiting location of type UNKNOWN_LOCATION that is worth planet survey XP. Its
 * PLANET_SIZE value drives its detection, intercept range and fleet-hiding range. It has no
 * docking, starbase, moon, processor or research base.
 */
package sm.location;

import sm.ResourceType;
import sm.Scaleable;
import sm.refdata.ReferenceData;

/**
 * An arbitrary unknown location with an orbit. 
 *
 */
public class LocationUnknown extends LocationOrbitable implements Scaleable {

	private static final long serialVersionUID = -1523272432882760875L;

	public int getSurveyXP() {
		return SURVEY_PLANET_XP;
	}

	public int getType() {
		return UNKNOWN_LOCATION;		
	}
	
	public int getSize() {
		return (int) getResourceQuantity(ResourceType.PLANET_SIZE);
	}

	public long getDetection() {
		return getSize();
	}

	public boolean dockable() {
		return false;
	}

	public boolean hasProcessor() {
		return false;
	}
	
	public boolean hasStarbase() {
		return false;
	}

	public boolean hasMoon() {
		return false;
	}

	public boolean hasResearchBase() {
		return false;
	}

	public int getSizeMin() {
		// Integer division, e.g. size 400 gives 5, and any size under 80 gives 0.
		return getSize() / 80;
	}

	public boolean incControllerMax() {
		// Always true, unlike Planet, which requires being its own locale.
		return true;
	}

	@Override
	public int getTargetType() {
		return ReferenceData.LOCATION;
	}

	@Override
	public long getInterceptRange() {
		return getSizeMin();
	}

	@Override
	public long getHideFleetRange() {
		return getInterceptRange();
	}

	@Override
	public int getHideFleetMultiplier() {
		return HIDDEN_MULTIPLIER;
	}

	@Override
	public boolean isColony() {
		return false;
	}

	
}
