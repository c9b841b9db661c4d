/*
 * Abstract base for star locations. Every star sits fixed at the system centre (0, 0), is detected
 * by every player, cannot be docked at, and has no starbase, moon, processor or research base.
 * setSize stores the size as the PLANET_SIZE resource. Minimum size, detection, intercept and
 * fleet-hiding ranges are all derived from getSize. The minerals cargo key is built on first
 * request and cached in a transient field, so after deserialization it is simply rebuilt on the
 * next call.
 */
package sm.location;

import sm.Point;
import sm.ResourceType;
import sm.Scaleable;
import sm.cargo.CargoKey;
import sm.cargo.CargoType;
import sm.player.Player;
import sm.refdata.ReferenceData;

public abstract class Star extends Location implements Mineable, Scaleable {

	private static final long serialVersionUID = 1848185152831717362L;
	/**
	 * One shared point instance is returned by both getPoint overloads, so a star never moves with
	 * time and move does nothing.
	 */
	private static final Point starSystemCentre = new Point(0L, 0L);
	
	/**
	 * Transient, so it is null after deserialization until getCargoKeyMinerals recreates it.
	 */
	private transient CargoKey cargoKeyMinerals;
	
	@Override
	public boolean isDetected(Player player) {
		return true;
	}

	@Override
	public int getSurveyXP() {
		return 1000; // Xp to discover a star
	}

	@Override
	public Location getParentLocation() {
		// A star is its own parent, which ends any walk up the parent chain here.
		return this;
	}

	@Override
	public void move(int increment) {		
	}

	@Override
	public boolean dockable() {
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
	public boolean hasResearchBase() {
		return false;
	}
	
	@Override
	public int getSizeMin() {
		// Integer division, for example size 800 gives a minimum of 10, and any size below 80
		// gives 0.
		return getSize() / 80;
	}
	
	public void setSize(int size) {
		setResourceQuantity(ResourceType.PLANET_SIZE, size);
	}

	@Override
	public long getDetection() {
		// Detection grows linearly with size, for example size 400 gives 20000.
		return getSize() * 50;
	}

	@Override
	public Point getPoint() {
		return starSystemCentre;
	}

	@Override
	public Point getPoint(int time) {
		return starSystemCentre;
	}

	@Override
	public boolean incControllerMax() {
		return false;
	}
	
    @Override
    public int getTargetType() {
    	return ReferenceData.LOCATION;
    }
    
    @Override
    public long getInterceptRange() {
        return getSize();
    }
    
    @Override
    public float getMineralsValuePerMass() {
		return CargoType.MINERALS.getBaseValuePerMass() * getMineralMultiplier();
    }
    
    @Override
    public long getHideFleetRange() {
        // Fleets within twice the star's size can hide, for example size 300 gives range 600.
        return getSize() * 2;
    }
    
    @Override
    public int getHideFleetMultiplier() {
        return HIDDEN_MULTIPLIER;
    }

    @Override
	public int getBuildPercentBase() {
		return 5;
	}
    
	@Override
	public boolean isColony() {
		return false;
	}
	
	@Override
	public CargoKey getCargoKeyMinerals() {
		// This doesn't need to be synchronized since it's a one shot operation
		if (cargoKeyMinerals == null) {
			cargoKeyMinerals = new CargoKey(CargoType.MINERALS, this);
		}
		return cargoKeyMinerals;
	}
}
