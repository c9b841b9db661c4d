/*
 * Orbiting warp point that fleets can dock at. It is never detected or discoverable, gives no
 * survey XP, and has no starbase, moon, processor or research base. Its size, intercept range and
 * detection range are fixed constants rather than resource values. The fleet-hiding range reuses
 * the intercept range.
 */
package sm.location;

import sm.Orbitable;
import sm.TargetableIdable;
import sm.player.Player;
import sm.refdata.ReferenceData;

public class WarpPoint extends LocationOrbitable implements TargetableIdable, Orbitable {
	
	private static final long serialVersionUID = 8526670729796351037L;

	@Override
	public boolean canBeDiscovered() {
		return false;
	}

	@Override
	public int getSurveyXP() {
		return 0;
	}

    @Override
    public int getTargetType() {
    	return ReferenceData.LOCATION;
    }

	@Override
	public int getType() {
		return WARP_POINT;
	}

	@Override
	public boolean dockable() {
		return true;
	}

	@Override
	public boolean hasResearchBase() {
		return false;
	}

	@Override
	public boolean hasProcessor() {
		return false;
	}

	@Override
	public boolean hasStarbase() {
		return false;
	}

	@Override
	public boolean hasMoon() {
		return false;
	}

	@Override
	public boolean isDetected(Player player) {
		return false;
	}

    @Override
    public long getInterceptRange() {
        // Also used as the fleet-hiding range, so changing this changes hiding as well.
        return 50;
    }
    
    public String getImageFilename() {
    	// There is no image file for a warp point; callers get null.
    	return null;
    }
    
    @Override
    public int getSize() {
    	return 5;
    }
    
    @Override
    public long getDetection() {
        return 500;
    }
    
    public boolean isAnimated() {
    	return false;
    }

    @Override
	public boolean incControllerMax() {
		return false;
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
