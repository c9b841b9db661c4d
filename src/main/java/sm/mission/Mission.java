/*
 * Abstract base for every mission: it holds the mission id, a progress counter measured against a
 * quantity goal, the target, the location where the mission started, the patron and contractor
 * players, the rewards and the conditions. Subclasses supply the type id, the target type, the
 * fleet assignment type and a local name, which getName prefixes with "TRAINING: " when the
 * training flag is set. Progress goes through incQuantityComplete, which marks the mission updated
 * and so also clears the cleanup flag. Equality and hashing use the id alone. compareTo puts
 * text-tagged missions first, and createByType builds the subclass that matches a type id.
 */
package sm.mission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import sm.IDable;
import sm.Resource;
import sm.ResourceType;
import sm.TargetableIdable;
import sm.TitleMessageable;
import sm.fleet.AssignmentType;
import sm.location.TradingLocation;
import sm.player.Player;
import sm.player.Playerable;
import sm.refdata.House;
import sm.starsystem.StarSystem;

public abstract class Mission implements Serializable, IDable, TitleMessageable, Playerable, Comparable<Mission> {
	private static final long serialVersionUID = 5524132207743829331L;
	
	public static final int TRANSPORT_GOODS = 1;
	public static final int SALVAGE_LOCATION = 2;
	public static final int MINE_LOCATION = 3;
	public static final int SALVAGE_FIELD = 4;
	public static final int SURVEY_LOCATION = 5;
	public static final int CLEAR_ASTEROIDS = 9;
	public static final int DESTROY_FLEET = 10;
	public static final int DEFEND_LOCATION = 11;
	public static final int ATTACK_LOCATION = 12;
	public static final int ATTACK_FLEET = 13;
	public static final int INTERCEPT = 14;
	public static final int EXPLORE_SYSTEM = 20;
	public static final int FIRST_COLONY = 21;

	/**
	 * Groups the two type ids whose subclasses report ReferenceData.FLEET as their target type.
	 */
	public static final int[] fleetMissionTypes = new int[] { ATTACK_FLEET, DESTROY_FLEET };
	
	protected long id;
	/**
	 * Progress so far, compared against quantityTarget; the mission counts as complete once this
	 * reaches or passes the target.
	 */
	private int quantityComplete = 0;
	private int quantityTarget;
	protected IDable target;
	protected TradingLocation location; // the location where the mission was initiated
	protected StarSystem starSystem;
	protected House house;
	/**
	 * getPlayer and setPlayer read and write contractor, not this field, so the patron is only
	 * reachable through getPatron and setPatron.
	 */
	protected Player patron;
	protected Player contractor;
	private int textId;
	private boolean isNew;
	private boolean isUpdated = false;
	private boolean isAutoDetected = true;
	private boolean isTraining = false;
	private boolean isDisplayed = true;
	/**
	 * Being transient, this comes back false after deserialization, because the initializer to
	 * true runs only when the object is constructed.
	 */
	private transient boolean cleanup = true;
	
	/** REWARDS */
	private ArrayList<MissionReward> rewards = new ArrayList<MissionReward>();
	/**
	 * Conditions keyed by resource type; MissionTransportGoods reads its level from the LEVEL_LOW
	 * entry.
	 */
	private Map<ResourceType, Resource> conditions = new HashMap<ResourceType, Resource>();
	
	public Mission(long id) {
		this.id = id;
	}
	
	@Override
	public long getId() {
		return id;
	}
	
	@Override
	public void setId(long id) {
		this.id = id;
	}
	
	public abstract int getTypeId();
	
	public abstract int getTargetType();
	
	public abstract AssignmentType getAssignmentType();
		
	public abstract String getNameLocal();

	@Override
	public String getName() {
		String s = "";
		if (isTraining)
			s += "TRAINING: ";
		s += getNameLocal();
		return s;
	}

	@Override
	public void setName(String name) {
		// not used
	}

	public StarSystem getStarSystem() {
		return starSystem;
	}

	public void setStarSystem(StarSystem s) {
		starSystem = s;
	}
	
	public House getHouse() {
		return house;
	}

	public void setHouse(House house) {
		this.house = house;
	}
	
	@Override
	public String getDisplayName() {
		return getName();
	}

	/**
	 * Returns -1 when no target is set, so callers can tell "no target" apart from a real id.
	 */
	public long getTargetId() {
		if (target != null)
			return target.getId();
		return -1;
	}
	
	public IDable getTargetIDable() {
		return target;
	}

	/**
	 * Returns null when the target is an IDable that is not a TargetableIdable, so a subclass that
	 * dereferences getTarget() needs a targetable target.
	 */
	public TargetableIdable getTarget() {
		if (target instanceof TargetableIdable)
			return (TargetableIdable)target;
		else
			return null;
	}

	public void setTarget(IDable t) {
		target = t;
	}

	public int getTargetLevel() {
		return 0;
	}

	public TradingLocation getLocation() {
		return location;
	}

	public void setLocation(TradingLocation location) {
		this.location = location;
	}
	
	@Override
	public Player getPlayer() {
		return contractor;
	}
	
	@Override
	public void setPlayer(Player player) {
		this.contractor = player;
	}
	
	public Player getPatron() {
		return patron;
	}

	public void setPatron(Player player) {
		this.patron = player;
	}
	
	public boolean isComplete() {
		// A target of 0 makes a new mission complete at once, since 0 >= 0.
		if (quantityComplete >= quantityTarget)
			return true;
		return false;
	}
		
	public int getQuantityComplete() {
		return quantityComplete;
	}
	
	public void setQuantityComplete(int q) {
		quantityComplete = q;
	}
	
	public void incQuantityComplete(int inc) {
		quantityComplete += inc;
		setUpdated(true);
	}
	
	public int getPctComplete() {
		if (isComplete())
			return 100;
		// Integer division truncates: 7 of 20 gives 35, and 2 of 3 gives 66.
		return 100 * quantityComplete / quantityTarget;
	}
	
	public String getPctCompDesc() {
		// No percentage text for a target of 0, or for a one-step mission until it is done; a
		// target of 1 with 1 complete gives "100% Complete".
		if (quantityTarget > 1 || (quantityTarget == 1 && quantityComplete == 1))
			return getPctComplete() + "% Complete";
		return null;
	}
	
	public int getQuantityTarget() {
		return quantityTarget;
	}
	
	public void setQuantityTarget(int q) {
		quantityTarget = q;
	}
	
	public int getTextId() {
		return textId;
	}
	
	public void setTextId(int textId) {
		this.textId = textId;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean b) {
		isNew = b;
	}

	public boolean isUpdated() {
		return isUpdated;
	}

	public void setUpdated(boolean b) {
		isUpdated = b;
		// Clearing cleanup happens for any argument, including false.
		cleanup = false;
	}

	public boolean isDisplayed() {
		return isDisplayed;
	}

	public void setDisplayed(boolean b) {
		isDisplayed = b;
	}

	public boolean isTraining() {
		return isTraining;
	}

	public void setTraining(boolean b) {
		isTraining = b;
	}

	public boolean isTargetAutoDetected() {
		return isAutoDetected;
	}

	public void setTargetAutoDetected(boolean b) {
		isAutoDetected = b;
	}

	public boolean isCleanup() {
		return cleanup;
	}

	public void setCleanup(boolean cleanup) {
		this.cleanup = cleanup;
	}

	public ArrayList<MissionReward> getRewards() {
		return rewards;
	}
	
	public void addReward(MissionReward reward) {
		rewards.add(reward);
	}

	public Map<ResourceType, Resource> getConditions() {
		return conditions;
	}

	@Override
	public String toString() {
		return getName();
	}
	
	@Override
	public boolean equals(Object object) {

		if (this == object)
			return true;
		if (!(object instanceof Mission))
			return false;
		// Only the id is compared, so two missions of different subclasses with the same id are
		// equal.
		if (id == ((Mission)object).getId())
			return true;
		return false;
	}
	
	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by XORing its high and low halves, matching equals on
		// id.
		return (int)(id ^ (id >>> 32));
	}
	
	@Override
	public boolean equals2(Object o) {
		return equals(o);
	}

	public static Mission createByType(long id, int typeId) {
		// Any id without a branch here returns null, including SURVEY_LOCATION and FIRST_COLONY.
		if (typeId == TRANSPORT_GOODS)
			return new MissionTransportGoods(id);
		if (typeId == SALVAGE_LOCATION)
			return new MissionSalvageLocation(id);
		if (typeId == SALVAGE_FIELD)
			return new MissionSalvageField(id);
		if (typeId == MINE_LOCATION)
			return new MissionMineLocation(id);
		if (typeId == CLEAR_ASTEROIDS)
			return new MissionClearAsteroids(id);
		if (typeId == INTERCEPT)
			return new MissionIntercept(id);
		if (typeId == DESTROY_FLEET)
			return new MissionDestroyFleet(id);
		if (typeId == ATTACK_FLEET)
			return new MissionAttackFleet(id);
		if (typeId == DEFEND_LOCATION)
			return new MissionDefendLocation(id);
		if (typeId == ATTACK_LOCATION)
			return new MissionAttackLocation(id);
		if (typeId == EXPLORE_SYSTEM)
			return new MissionExploreSystem(id);
		return null;
	}

	/** missions with a text id first, by text id; the rest highest id first */
	@Override
	public int compareTo(Mission o) {
		// Example: text ids 3 and 5 give -2. Ids 7 and 9 with no text id give a positive value, so
		// 9 sorts ahead of 7.
		if (textId != 0) {
			if (o.textId != 0)
				return textId - o.textId;
			else
				return -1;
		}
		else {
			if (o.textId != 0)
				return 1;
			else
				return Long.compare(o.id, id); // descending (largest id first)
		}
	}
}
