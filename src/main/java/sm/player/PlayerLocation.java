/*
 * Tracks a player's level progress. Level, current and previous firepower, salvage mass and value,
 * and an acknowledged fleet or colony id are all quantities in one resource map, read and written
 * through Resource's static helpers. updateLevel keeps the best salvage value per firepower,
 * incLevel moves it into the previous slots and clears it, and the bounty methods pay only at an
 * asteroid field that reports the player's level as current.
 */
package sm.player;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import sm.Resource;
import sm.ResourceHolder;
import sm.ResourceType;
import sm.location.AsteroidField;
import sm.location.Location;

public class PlayerLocation implements ResourceHolder, Serializable {

	private static final long serialVersionUID = 7143371394120867357L;
	private Map<ResourceType, Resource> resources = new HashMap<ResourceType, Resource>();
	
	@Override
	public int getSpareCapacity() {
		return -1;
	}
	
	public int getLevel() {
		// A missing or non-positive level is raised to 1 and written back, so reading the level
		// can change the map.
		int level = (int)getResourceQuantity(ResourceType.LEVEL);
		if (level < 1) {
			level = 1;
			setLevel(1);
		}
		return level;
	}

	public void setLevel(long level) {
		setResourceQuantity(ResourceType.LEVEL, level);
	}

	public void incLevel() {
		// The current values are copied into the previous slots before they are zeroed, since
		// zeroing first would store zeros as the previous result.
		incResourceQuantity(ResourceType.LEVEL, 1);
		setFirepowerPrevious(getFirepower());
		setSalvageMassPrevious(getSalvageMass());
		setSalvageValuePrevious(getSalvageValue());
		setFirepower(0);
		setSalvageMass(0);
		setSalvageValue(0);
	}
	
	public void updateLevel(int fp, int m, long v) {
		// Replaces the stored result when fp is positive and either nothing is stored yet or the
		// new value per firepower beats the stored one, both scaled by 100 with integer division.
		// The first check also avoids dividing by zero. For example, a stored fp of 10 with value
		// 50 gives 500, while a new fp of 20 with value 150 gives 750 and so replaces it.
		if (fp > 0 && (getFirepower() < 1 || 
				(100 * v) / fp > (100 * getSalvageValue()) / getFirepower())) {
			setFirepower(fp);
			setSalvageMass(m);
			setSalvageValue(v);
		}
	}
	
	public long getBountyCredits(Location location) {
		if (location instanceof AsteroidField) {
			// For example, level 3 pays 15000 credits here, and getBountyXP pays 300 XP.
			return ((AsteroidField)location).isCurrentLevel(getLevel()) ? 5000 * getLevel() : 0;
		}
		else {
			return 0;
		}
	}

	public long getBountyXP(Location location) {
		if (location instanceof AsteroidField) {
			return ((AsteroidField)location).isCurrentLevel(getLevel()) ? 100 * getLevel() : 0;
		}
		else {
			return 0;
		}
	}

	public Map<ResourceType, Resource> getResources() {
		return resources;
	}

	public int getFirepower() {
		return (int) getResourceQuantity(ResourceType.FIREPOWER);
	}
	public void setFirepower(int f) {
		setResourceQuantity(ResourceType.FIREPOWER, f);
	}

	public int getFirepowerPrevious() {
		return (int) getResourceQuantity(ResourceType.FIREPOWER_PREV);
	}
	public void setFirepowerPrevious(int f) {
		setResourceQuantity(ResourceType.FIREPOWER_PREV, f);
	}

	public int getSalvageMass() {
		return (int) getResourceQuantity(ResourceType.SALVAGE_MASS);
	}
	public void setSalvageMass(int m) {
		setResourceQuantity(ResourceType.SALVAGE_MASS, m);
	}

	public long getSalvageValue() {
		return  getResourceQuantity(ResourceType.SALVAGE_VALUE);
	}
	public void setSalvageValue(long v) {
		setResourceQuantity(ResourceType.SALVAGE_VALUE, v);
	}

	public int getSalvageMassPrevious() {
		return (int) getResourceQuantity(ResourceType.SALVAGE_MASS_PREV);
	}
	public void setSalvageMassPrevious(int m) {
		setResourceQuantity(ResourceType.SALVAGE_MASS_PREV, m);
	}

	public long getSalvageValuePrevious() {
		return  getResourceQuantity(ResourceType.SALVAGE_VALUE_PREV);
	}
	public void setSalvageValuePrevious(long v) {
		setResourceQuantity(ResourceType.SALVAGE_VALUE_PREV, v);
	}
	
	public long getAcknowledge() {
		return getResourceQuantity(ResourceType.ACKNOWLEDGE);
	}

	public void setAcknowledge(long fleetOrColonyId) {
		setResourceQuantity(ResourceType.ACKNOWLEDGE, fleetOrColonyId);
	}

	@Override
	public long getResourceQuantity(ResourceType resourceId) {
		return Resource.getResourceQuantity(resources, resourceId);
	}

	@Override
	public void setResourceQuantity(ResourceType resourceId, long quantity) {
		Resource.setResourceQuantity(resources, resourceId, quantity);
	}

	@Override
	public long incResourceQuantity(ResourceType resourceId, long inc) {
		return Resource.incResourceQuantity(resources, resourceId, inc);
	}

}
