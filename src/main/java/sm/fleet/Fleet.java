/*
 * Models a player's fleet. It keeps the fleet's ship objects, cargo, resource counters and an
 * assignment list, and recalc derives speed, fuel, cargo, carrier, detection and bounty figures
 * from the ships after initialise clears them. initialiseTarget picks the assignment that can run
 * now and rotates the list into assignmentsOrdered, which fixes the target that positions,
 * intercepts and status text rely on. getInterceptWFuel replays those assignments with the inner
 * PositionWCargo and cuts speed until the projected fuel suffices. Its result sets the fleet's
 * velocity in calculateSpeedAndValidateFuel, judges new assignments in validateAssignment and
 * estimates earnings. Transient caches are rebuilt lazily, and the update flags record which
 * groups of stored fields changed.
 */
package sm.fleet;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiPredicate;

import sm.AsteroidFieldGeneratable;
import sm.Colony;
import sm.DataManager;
import sm.Game;
import sm.IDable;
import sm.MapToolbox;
import sm.Mapable;
import sm.Moveable;
import sm.Orbit;
import sm.OrbitWithStarSystem;
import sm.Point;
import sm.Position;
import sm.Resource;
import sm.ResourceHolder;
import sm.ResourceType;
import sm.SMException;
import sm.Salvage;
import sm.Ship;
import sm.ShipInterface;
import sm.Tailable;
import sm.Targetable;
import sm.TargetableWithStarSystem;
import sm.Targeting;
import sm.TitleMessageable;
import sm.TradeCargo;
import sm.Unit;
import sm.asteroidType.AsteroidSize;
import sm.asteroidType.AsteroidType;
import sm.building.Shipyard;
import sm.cargo.Cargo;
import sm.cargo.CargoHolder;
import sm.cargo.CargoKey;
import sm.location.AsteroidField;
import sm.location.Location;
import sm.location.LocationFinder;
import sm.location.Planet;
import sm.location.SalvageField;
import sm.location.Starbase;
import sm.location.TradeCost;
import sm.location.TradingLocation;
import sm.mission.Mission;
import sm.mission.MissionTransportGoods;
import sm.player.Player;
import sm.player.PlayerLocation;
import sm.player.Playerable;
import sm.refdata.House;
import sm.refdata.ReferenceData;
import sm.starsystem.StarSystem;
import sm.technology.equipment.interstellarDrive.InterstellarDrive;
import sm.technology.hull.Hull;
import sm.technology.modifier.StarGate;

/**
 * Most scalar state lives in calcFields, userFields or the resources map rather than in fields of
 * its own, so many accessors below only delegate to one of those three.
 */
public class Fleet extends Unit implements Moveable, Targeting, Cloneable, TargetableWithStarSystem, ResourceHolder,
		CargoHolder, Playerable, Tailable, TitleMessageable {
	private static final long serialVersionUID = -7939119588508806579L;
	/**
	 * Upper bound on the assignment list: validateAssignment refuses a new one once the list holds
	 * this many, whether or not the new one would be appended.
	 */
	private static final int MAX_ASSIGNMENTS = 20;
	/**
	 * Speed used for search fuel while salvaging in getFuelUseSearch, and the scale of the
	 * velocity term in getFuelCostPerCargoMass.
	 */
	private static final int searchSpeed = 50;
	private static final Color tailColorDefault = new Color(100, 100, 0);
	public static final int coloniseResourceCreditsSpendDivider = 2;
	public static final int commBaseRange = 2500;
	/**
	 * Detection limit above which a fleet docked at a blockaded location, or aiming at one, is
	 * restricted in validateAssignment.
	 */
	public static final int maxLocalAttackDetection = 30000;
	public static final int garrisonAttackCost = 20000;
	/**
	 * Distance from any garrisoned location within which an ATTACKING interception point is
	 * refused.
	 */
	private static final int garrisonProtectionRange = 2500;
	/**
	 * Floor for the summed salvage rate in recalc, itself capped by cargo capacity.
	 */
	private static final int minSalvageRate = 15;
	public static final int commandPointsRequired = 20;
	/**
	 * Divisor in calcMaintenanceCost.
	 */
	private static final long itemMaintRate = 36000L;
	/**
	 * Fuel units per credit: fuel is charged as fuelUse / fuelPerResource credits, truncated, so
	 * 25,000 fuel costs 2 credits.
	 */
	public static final int fuelPerResource = 10000;
	/**
	 * Divisor in calcFuelUse, together with the fleet's fuel efficiency.
	 */
	private static final long fuelRangePerMass = 6000;
	private static final long hyperspaceFuelUsePerMass = 50;
	/**
	 * getFleetRadius returns at least this, after adding additionalFleetRadius to the measured
	 * spread of ships.
	 */
	private static final long defaultFleetRadius = 10000;
	private static final long additionalFleetRadius = 1000;
	/**
	 * Floor for fleet speed in recalc and for getMinSpeed.
	 */
	public static final int minSpeed = 50;
	public static final int baseFleeCondition = 4;
	/**
	 * Caps a fleet's bounty at this many credits per point of firepower.
	 */
	private static final int maximumBountyPerFirepower = 100000;
	/**
	 * Smallest radius createFleetOrbit accepts.
	 */
	private static final long minOrbit = 1000;
	/**
	 * Cap on radiusPerTurn in createFleetOrbit.
	 */
	private static final double maxRadiusPerTurn = 0.3141592653589793;
	/**
	 * Floor for getInterceptRange.
	 */
	public static final int minInterceptRange = 50;

	private Player player;
	private StarSystem starSystem;
	/**
	 * Location the fleet left or is docked at; getPosition reads it while docked or controlling a
	 * location, and createAssignment uses it as the default origin.
	 */
	private Location origin;
	private Position position = new Position();
	/**
	 * Every fleet object, ships and any other ShipInterface types; ships below is a filtered view
	 * of this list.
	 */
	private ArrayList<ShipInterface> fleetObjects = new ArrayList<ShipInterface>();
	/**
	 * Hull and quantity items read by getSummaryText and by the unstreamlined-hull message in
	 * validateAssignment; recalc does not rebuild it.
	 */
	private List<FleetSummaryItem> fleetSummary = new ArrayList<FleetSummaryItem>();
	/**
	 * Values recalc derives from the ships; most numeric getters and setters below delegate to it.
	 */
	private FleetCalcFields calcFields = new FleetCalcFields();
	/**
	 * Values the player chooses, such as flagship id, role, speed condition and cargo use.
	 */
	private FleetUserFields userFields = new FleetUserFields();
	/**
	 * Assignments in the order given; assignmentsOrdered holds the order in which they run.
	 */
	private List<Assignment> assignments = new ArrayList<Assignment>();

	private boolean docked;
	private boolean streamlined;
	/**
	 * Fleets that escaped this one in battle; addEvadedFleet keeps it free of duplicates and
	 * validateAssignment refuses attacks on its members.
	 */
	private List<Fleet> evadedFleets = new ArrayList<Fleet>();
	/**
	 * Backing store, keyed by ResourceType, for many scalar values such as hyperspeed, subspace
	 * cargo, trade costs and mining state.
	 */
	private Map<ResourceType, Resource> resources = new HashMap<ResourceType, Resource>();
	/**
	 * Cargo carried, one TradeCargo per CargoKey; getCargo sums their masses.
	 */
	private Map<CargoKey, TradeCargo> cargos = new HashMap<CargoKey, TradeCargo>();

	/**
	 * Change flags, each marking a group of stored fields as changed: recalc sets
	 * updateCalculated, and velocity or fuel changes set updatePosition.
	 */
	private boolean updateCalculated = false;
	private boolean updatePosition = false;
	private boolean updateOrigin = false;
	private boolean updateUserDefined = false;
	private boolean updateFleetEvade = false;
	private boolean updateSummary = false;
	private boolean updateAssignments = false;

	/**
	 * Not serialized; isNew stops isDummy from treating a fleet with a negative id as a dummy.
	 */
	private transient boolean isNew = false;
	private transient boolean toBeDeleted = false;

	/**
	 * Cache of the Ship entries of fleetObjects, built on the first getShips call; being
	 * transient, it is rebuilt after deserialization.
	 */
	private transient List<Ship> ships;
	/**
	 * Cache that getFlagShip resolves from the stored flagship id.
	 */
	private transient Ship flagship;
	/**
	 * Set by initialiseTarget from the current assignment, or from fallbacks when there is none.
	 */
	private transient TargetableWithStarSystem target;
	private transient TargetableWithStarSystem targetIntercepted;
	/**
	 * Stays null until initialiseTarget runs; getAssignmentsOrdered builds it on first use but
	 * does not rebuild it when assignments change afterwards.
	 */
	private transient List<Assignment> assignmentsOrdered;
	/**
	 * carrierPortion is carried base size over carrier capacity. carrierPercentage is its integer
	 * percentage, or 101 when no further candidate ship fits. recalc sets both.
	 */
	private transient double carrierPortion;
	private transient int carrierPercentage;
	/**
	 * Location this fleet garrisons or blockades; while it is set, getPosition pins the fleet to
	 * its origin and initialiseTarget may clear the target.
	 */
	private transient TradingLocation controlLocation = null;
	private transient boolean doAction = false;
	private transient int hidden = 1;
	private transient boolean battleFought = false;

	public Fleet() {
		super();
	}

	public Fleet(long fleetId) {
		setId(fleetId);
	}

	public Fleet(long fleetId, String fleetName) {
		setId(fleetId);
		setName(fleetName);
	}

	public Fleet(long fleetId, Player player) {
		setId(fleetId);
		this.player = player;
	}

	/**
	 * Copies only id, name, player and star system; ships, cargo, assignments and calculated
	 * fields start empty. With notDummyPlayer false, the player is replaced by a new Player built
	 * from the same id with false as second argument.
	 */
	public Fleet(Fleet f, boolean notDummyPlayer) {
		setId(f.getId());
		setName(f.getName());
		if (notDummyPlayer) {
			this.player = f.player;
		} else {
			this.player = new Player(f.player.getId(), false);
		}
		this.starSystem = f.starSystem;
	}

	/**
	 * Builds the ship cache on the first call from fleetObjects, keeping only Ship instances, and
	 * as a side effect removes null entries from fleetObjects itself. Later calls return the same
	 * list, so objects added to fleetObjects without going through addShip do not show up here.
	 */
	public List<Ship> getShips() {
		if (ships == null) {
			ships = new ArrayList<Ship>();
			Iterator<ShipInterface> it = fleetObjects.iterator();
			while (it.hasNext()) {
				ShipInterface fo = it.next();
				// remove null objects
				if (fo == null) {
					it.remove();
					continue;
				}
				if (fo instanceof Ship) {
					ships.add((Ship) fo);
				}
			}
		}
		return ships;
	}

	/**
	 * getShips runs first so that a cold cache is built before the new ship reaches fleetObjects;
	 * in the other order the rebuild would pick the ship up from fleetObjects and the add would
	 * then list it twice.
	 */
	public void addShip(Ship ship) {
		getShips().add(ship);
		addFleetObject(ship);
	}

	/**
	 * Removes the object from both the cache and fleetObjects so the two stay in step.
	 */
	public void removeShip(FleetObject ship) {
		getShips().remove(ship);
		fleetObjects.remove(ship);
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	/**
	 * Role is kept in the user fields; getRange halves the range for roles that require a return.
	 */
	public AssignmentType getRole() {
		return getUserFields().getRole();
	}

	public void setRole(AssignmentType role) {
		getUserFields().setRole(role);
	}

	/**
	 * Caches the ship and stores its id, narrowed to int, in the user fields, which is what
	 * getFlagShip looks up when the cache is empty.
	 */
	public void setFlagShip(Ship ship) {
		this.flagship = ship;
		userFields.setFlagshipId((int) ship.getId());
	}

	/**
	 * getShips never returns null, so the outer test always passes. The stored id is looked up
	 * through DataManager.findObjectInList with a probe Ship that carries that id.
	 */
	public Ship getFlagShip() {
		if (getShips() != null) {
			if (flagship == null) {
				flagship = DataManager.findObjectInList(getShips(), new Ship(this, userFields.getFlagshipId()));
			}
			// Fallback when the stored id matches nothing. Each strictly higher firepower becomes
			// flagship, so the first ship with the top firepower wins ties, and the user fields
			// are flagged as changed. An empty fleet returns null.
			if (flagship == null) {
				// try ship with the highest firepower
				int highFp = -1;
				for (Ship ship : getShips()) {
					int fp = ship.getShipDesign().getFirepower();
					if (fp > highFp) {
						setFlagShip(ship);
						updateUserDefined = true;
						highFp = fp;
					}
				}
			}
		}
		return flagship;
	}

	public int getFlagShipId() {
		return userFields.getFlagshipId();
	}

	@Override
	public String getDisplayName() {
		// Appends the owner's name in brackets for every house except NEUTRAL.
		String name = super.getName();
		if (getPlayer().getHouse() != House.NEUTRAL) {
			name += " [" + getPlayer().getName() + "]";
		}
		return name;
	}

	@Override
	public StarSystem getStarSystem() {
		return starSystem;
	}

	public void setStarSystem(StarSystem s) {
		this.starSystem = s;
	}

	public boolean getDocked() {
		return docked;
	}

	public void setDocked(boolean docked) {
		this.docked = docked;
	}

	public boolean isStreamlined() {
		return streamlined;
	}

	public void setStreamlined(boolean streamlined) {
		this.streamlined = streamlined;
	}

	@Override
	public int getTargetType() {
		return ReferenceData.FLEET;
	}

	@Override
	public Player getPlayer() {
		return player;
	}

	@Override
	public void setPlayer(Player player) {
		this.player = player;
	}

	/**
	 * Returns the live list, so changes made through it change the fleet.
	 */
	public ArrayList<ShipInterface> getFleetObjects() {
		return fleetObjects;
	}

	/**
	 * Gives the object the next sequential id, size plus one, so with three objects present it
	 * gets id 4, and links it back to this fleet. The ships cache is not touched.
	 */
	public void addFleetObjectNew(ShipInterface o) {
		o.setId(fleetObjects.size() + 1);
		o.setFleet(this);
		fleetObjects.add(o);
	}

	/**
	 * Adds without assigning an id, linking the fleet or updating the ships cache.
	 */
	public void addFleetObject(FleetObject o) {
		fleetObjects.add(o);
	}

	public List<FleetSummaryItem> getSummary() {
		return fleetSummary;
	}

	public void addSummary(FleetSummaryItem fsi) {
		fleetSummary.add(fsi);
	}

	public void setSummary(List<FleetSummaryItem> list) {
		fleetSummary = list;
	}

	/**
	 * Joins items as hull name, " X ", quantity, separated by commas, then always adds a comma and
	 * the formatted fleet value. Two items give "A X 2, B X 1, value", and an empty summary gives
	 * ", value".
	 */
	public String getSummaryText() {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (FleetSummaryItem item : fleetSummary) {
			if (first) {
				first = false;
			} else {
				sb.append(", ");
			}
			sb.append(item.getHull().getName());
			sb.append(" X ");
			sb.append(item.getQuantity());
		}
		sb.append(", ");
		sb.append(Game.formatCredits(getValue(), true));
		return sb.toString();
	}

	public List<Fleet> getEvadedFleets() {
		return evadedFleets;
	}

	public boolean getUpdateCalculated() {
		return updateCalculated;
	}

	public void setUpdateCalculated(boolean b) {
		updateCalculated = b;
	}

	public boolean getUpdateSummary() {
		return updateSummary;
	}

	public void setUpdateSummary(boolean b) {
		updateSummary = b;
	}

	public boolean getUpdatePosition() {
		return updatePosition;
	}

	public void setUpdatePosition(boolean b) {
		updatePosition = b;
	}

	public boolean getUpdateOrigin() {
		return updateOrigin;
	}

	public void setUpdateOrigin(boolean b) {
		updateOrigin = b;
	}

	public boolean getUpdateUserDefined() {
		return updateUserDefined;
	}

	public void setUpdateUserDefined(boolean b) {
		updateUserDefined = b;
	}

	public boolean getUpdateFleetEvade() {
		return updateFleetEvade;
	}

	public void setUpdateFleetEvade(boolean b) {
		updateFleetEvade = b;
	}

	// *** START USER FIELDS ***

	public FleetUserFields getUserFields() {
		return userFields;
	}

	// *** END USER FIELDS ***
	// *** START CALC FIELDS ***

	/**
	 * Mass excluding cargo
	 */
	public int getMass() {
		return calcFields.getMass();
	}

	public void setMass(int mass) {
		calcFields.setMass(mass);
	}

	public void incMass(int mass) {
		calcFields.incMass(mass);
	}

	/**
	 * With no cargo
	 */
	public int getSpeedMax() {
		return calcFields.getSpeedMax();
	}

	public void setSpeedMax(int s) {
		calcFields.setSpeedMax(s);
	}

	/**
	 * With full cargo
	 */
	public int getSpeedMaxLaden() {
		return calcFields.getSpeedMaxLaden();
	}

	public void setSpeedMaxLaden(int s) {
		calcFields.setSpeedMaxLaden(s);
	}

	/**
	 * With current cargo
	 */
	public int getSpeedMaxCurrent() {
		// Interpolates between unladen and laden top speed by cargo portion: max 1000, laden 600
		// and portion 0.5 give 1000 - 400 * 0.5 = 800.
		return (int) (getSpeedMax() - (getSpeedMax() - getSpeedMaxLaden()) * getCargoPortion());
	}

	/**
	 * Set by recalc to the fleet's mass-weighted average efficiency, or 0 for a fleet without
	 * speed; fuel methods treat 0 as using no fuel.
	 */
	public long getFuelEff() {
		return calcFields.getFuelEff();
	}

	public void setFuelEff(long f) {
		calcFields.setFuelEff(f);
	}

	public void incFuelEff(long f) {
		calcFields.incFuelEff(f);
	}

	/**
	 * Summed in recalc from surviving ships that are neither fleeing nor on the cargo strategy.
	 */
	public long getFuelUseBattle() {
		return calcFields.getFuelUseBattle();
	}

	public void setFuelUseBattle(long f) {
		calcFields.setFuelUseBattle(f);
	}

	public void incFuelUseBattle(long f) {
		calcFields.incFuelUseBattle(f);
	}

	// *** END CALC FIELDS ***

	/**
	 * @return Minimum intercept range
	 */
	@Override
	public long getInterceptRange() {
		// Half the current velocity, but at least minInterceptRange: velocity 80 gives 40, raised
		// to 50, and velocity 300 gives 150.
		long vel = this.position.getVelocity() / 2;
		return (vel > minInterceptRange ? vel : minInterceptRange);
	}

	public boolean isAssignmentsUpdated() {
		return updateAssignments;
	}

	public void setUpdateAssignments(boolean b) {
		updateAssignments = b;
	}

	/**
	 * Unlike addAssignment(Assignment), this marks the assignment list as changed.
	 */
	public void clearAssignments() {
		this.updateAssignments = true;
		this.assignments.clear();
	}

	public List<Assignment> getAssignments() {
		return assignments;
	}

	public void setAssignments(List<Assignment> list) {
		this.assignments = list;
	}

	/**
	 * Appends as given, without setting updateAssignments or computing an origin or mission.
	 */
	public void addAssignment(Assignment assignment) {
		assignments.add(assignment);
	}

	public void addAssignment(AssignmentType type, TargetableWithStarSystem target) {
		addAssignment(type, target, -1);
	}

	/**
	 * A negative index appends; any other index inserts there. In both cases the origin comes from
	 * the assignments before that position.
	 */
	public void addAssignment(AssignmentType type, TargetableWithStarSystem target, int index) {
		Assignment a = createAssignment(type, target, index);
		if (index < 0) {
			assignments.add(a);
		} else {
			assignments.add(index, a);
		}
		updateAssignments = true;
	}

	/**
	 * The origin is the target of the nearest TradingLocation assignment before the insertion
	 * point, else the fleet's origin. Appending to [A to planet P, B to a field] scans B, then A,
	 * and takes P. Index 0 scans nothing and keeps the fleet's origin. The mission is asked of the
	 * player for this target, type and origin.
	 */
	public Assignment createAssignment(AssignmentType type, TargetableWithStarSystem target, int index) {
		Location origin = getOrigin(); // default
		int j;
		// Appending, or an empty list, starts from the last entry; an empty list gives -1, so the
		// loop is skipped.
		if (index < 0 || assignments.isEmpty()) {
			j = assignments.size() - 1;
		} else {
			j = index - 1;
		}
		for (int i = j; i >= 0; i--) {
			Assignment previous = assignments.get(i);
			if (previous.getTarget() instanceof TradingLocation) {
				origin = (TradingLocation) previous.getTarget();
				break;
			}
		}
		Assignment a = new Assignment(origin, type, target, player.getMission(target, type, origin));
		return a;
	}

	/**
	 * initialiseTarget fills assignmentsOrdered on first use; after assignments change,
	 * initialiseTarget has to run again for this list to follow.
	 */
	public List<Assignment> getAssignmentsOrdered() {
		if (assignmentsOrdered == null) {
			initialiseTarget();
		}
		return assignmentsOrdered;
	}

	public int getCargoCapacity() {
		return calcFields.getCargoCapacity();
	}

	public void setCargoCapacity(int cap) {
		calcFields.setCargoCapacity(cap);
	}

	public void incCargoCapacity(int inc) {
		calcFields.incCargoCapacity(inc);
	}

	/**
	 * Subspace capacity is kept in the resources map. recalc adds the capacity of each ship with a
	 * subspace bay, and getExpectedCargoMass subtracts it.
	 */
	int getSubspaceCargo() {
		return (int) getResourceQuantity(ResourceType.SUBSPACE_CARGO);
	}

	void setSubspaceCargo(int subspaceCargo) {
		setResourceQuantity(ResourceType.SUBSPACE_CARGO, subspaceCargo);
	}

	void incSubspaceCargo(int inc) {
		incResourceQuantity(ResourceType.SUBSPACE_CARGO, inc);
	}

	/**
	 * Usable cargo is capacity times cargoUseMax quarters, multiplied before dividing so the
	 * integer division loses little. Capacity 1000 with cargoUseMax 2 gives 1000 * 2 * 25 / 100 =
	 * 500, and 4 gives the full 1000.
	 */
	public int getCargoUsage() {
		return getCargoCapacity() * getCargoUseMax() * 25 / 100;
	}

	@Override
	public int getSpareCapacity() {
		// Room left below the usable cargo, clamped to 0 when cargo already exceeds it.
		int spareCapacity = getCargoUsage() - getCargo();
		return spareCapacity < 0 ? 0 : spareCapacity;
	}

	public int getTradeArrivalTime() {
		return (int) getResourceQuantity(ResourceType.TRADE_ARRIVAL_TIME);
	}

	public void setTradeArrivalTime(long turn) {
		setResourceQuantity(ResourceType.TRADE_ARRIVAL_TIME, turn);
	}

	/**
	 * The owner always detects its own fleets. Any other player detects this fleet only if one of
	 * its visible-fleet entries equals it, found by a linear scan.
	 */
	@Override
	public boolean isDetected(Player player) {
		if (player.equals(this.player)) {
			return true;
		}
		for (FleetDetect fd : player.getVisibleFleets()) {
			if (fd.getFleet().equals(this)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fleets are equal when their ids match. A copy made by the copy constructor or by
	 * createDummyNoAssignments therefore equals its source, and contains and indexOf on fleet
	 * lists rely on this.
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof Fleet)) {
			return false;
		} else {
			if (((Fleet) object).getId() == this.getId()) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean equals2(Object object) {
		return equals(object);
	}

	/**
	 * Needs a non-null starSystem.
	 */
	public boolean isInHyperspace() {
		return starSystem.equals(StarSystem.HYPERSPACE);
	}

	public Location getOrigin() {
		return origin;
	}

	/**
	 * A null location is rejected by throwing and catching an SMException inside the method. The
	 * stack trace is printed, origin keeps its old value and the caller receives no exception.
	 */
	public void setOrigin(Location location) {
		try {
			if (location == null) {
				throw new SMException("setOrigin(null) : " + this + " id=" + this.getId());
			} else {
				origin = location;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Point getPoint() {
		return getPosition();
	}

	@Override
	public Point getPoint(int time) {
		return getPosition(time);
	}

	public Position getPosition() {
		return getPosition(0);
	}

	/**
	 * While docked or controlling a location, the fleet sits at its origin's point for the given
	 * time, with the stored position's vector set on that copy. Otherwise the stored position is
	 * projected to the given time.
	 */
	@Override
	public Position getPosition(int time) {
		if (docked || getControlLocation() != null) {
			if (origin == null) {
				Game.debugMsg("fleetId=" + getId());
			}
			Position p = new Position(origin.getPoint(time));
			p.setVector(this.position);
			return p;
		} else {
			return position.getNewPosition(time);
		}
	}

	/**
	 * Returns the stored position object itself, whereas getPosition may return a projection or a
	 * position built from the origin.
	 */
	public Position getPositionActual() {
		return position;
	}

	public void setPosition(Position position) {
		this.position = position;
	}

	/**
	 * Sums the masses of all cargo entries into an int; an empty map gives 0.
	 */
	public int getCargo() {
		int mass = 0;
		for (Cargo cargo : getCargos().values()) {
			mass += cargo.getMass();
		}
		return mass;
	}

	public String getCargoFormat() {
		return getCargo() + " / " + calcFields.getCargoCapacity();
	}

	public String getSpeed() {
		return position.getVelocity() + "";
	}

	/**
	 * returns cargo without subspace cargo
	 */
	public int getExpectedCargoMass() {
		// While docked with a current TRADING assignment, the fleet is assumed to load up to its
		// usable cargo; otherwise its present cargo counts. Subspace capacity is then subtracted,
		// floored at 0: usage 800 with 300 subspace gives 500, and 200 cargo with 300 subspace
		// gives 0.
		int m = -1;
		if (docked && this.getCurrentAssignment() != null
				&& this.getCurrentAssignment().getType() == AssignmentType.TRADING) {
			m = getCargoUsage();
		}
		if (m < 0) {
			m = getCargo();
		}
		if (m > getSubspaceCargo()) {
			return m - getSubspaceCargo();
		} else {
			return 0;
		}
	}

	/**
	 * Share of total capacity filled by expected cargo, e.g. 500 of 1000 gives 0.5. The result is
	 * 0 without capacity, which avoids dividing by zero.
	 */
	public double getCargoPortion() {
		if (getCargoCapacity() > 0) {
			return (double) getExpectedCargoMass() / getCargoCapacity();
		} else {
			return 0D;
		}
	}

	public TradingLocation getControlLocation() {
		return controlLocation;
	}

	public void setControlLocation(TradingLocation location) {
		this.controlLocation = location;
	}

	/**
	 * Controller slot held at the controlled location; it feeds the garrison estimates for a
	 * garrison attack.
	 */
	public int getControlPosition() {
		return (int) getResourceQuantity(ResourceType.CONTROL_POSITION);
	}

	public void setControlPosition(int position) {
		setResourceQuantity(ResourceType.CONTROL_POSITION, position);
	}

	public int getControlCPs() {
		return (int) getResourceQuantity(ResourceType.CONTROL_CPS);
	}

	public void setControlCPs(int cps) {
		setResourceQuantity(ResourceType.CONTROL_CPS, cps);
	}

	public void incControlCPs(int inc) {
		incResourceQuantity(ResourceType.CONTROL_CPS, inc);
	}

	/**
	 * Ignores null and fleets already present, where presence uses the id-based equals.
	 */
	public void addEvadedFleet(Fleet fleet) {
		if (fleet != null && !evadedFleets.contains(fleet)) {
			evadedFleets.add(fleet);
		}
	}

	public boolean doAction() {
		return doAction;
	}

	public void setDoAction(boolean doAction) {
		this.doAction = doAction;
	}

	public int getCarrierPercentage() {
		return carrierPercentage;
	}

	public boolean getBattleFought() {
		return battleFought;
	}

	public void setBattleFought(boolean b) {
		battleFought = b;
	}

	/**
	 * In orbit when the distance to the orbit's centre differs from the radius by no more than one
	 * turn of velocity: radius 5000, distance 5040 and velocity 50 give 40, which counts.
	 */
	public boolean isInOrbit() {
		Orbit orbit = getTargetOrbit();
		if (orbit != null) {
			long distanceFromOrbit = Math.abs(position.getDistance(orbit.getCentre().getPoint(0)) - orbit.getRadius());
			if (distanceFromOrbit <= position.getVelocity()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Static, so switching it changes toString for every fleet at once.
	 */
	public static boolean includePlayerInToString = false;

	@Override
	public String toString() {
		if (includePlayerInToString) {
			return super.getName() + " [" + getPlayer().toString() + "]";
		} else {
			return super.getName();
		}
	}

	/**
	 * 1st of two parts of the fleet's calculated fields: resets them.
	 */
	public void initialise() {
		// setup calculated fields
		calcFields.initialise();
		// Hyperspeed and subspace cargo live in this fleet's resources map rather than in
		// calcFields, so they are cleared separately; other resources such as FUEL_BOOST keep
		// their values.
		setHyperSpeed(0);
		setSubspaceCargo(0);
	}

	/**
	 * 2nd of two parts of the fleet's calculated fields: recalculates them from the ships.
	 */
	public void recalc() {
		Game.debugMsg("Doing recalc of " + getName() + " id=" + getId());
		// Marks the calculated fields as changed, then runs initialise so every sum below starts
		// from zero.
		updateCalculated = true;
		initialise();
		int colonyShips = 0;
		long detectionHigh = 0;
		long detectionTotal = 0;
		int carrierCapacity = 0;
		int carried = 0;
		int salvageRate = 0;
		int worstCarrierDrive = -1;
		// Starts true and is cleared by any surviving ship whose design is not streamlined.
		streamlined = true;
		// add details for each ship of fleet
		for (Ship ship : getShips()) {
			// Every ship, destroyed or not, is marked uncarried so the carrier pass below starts
			// fresh.
			ship.setCarried(false);
			// add parts that are not destroyed
			if (!ship.isDestroyed()) {
				// *** START ADDITION ***
				// mass
				int thisMass = ship.getShipDesign().getMass();
				incMass(thisMass);
				// fuel
				incFuelMax(ship.getShipDesign().getFuel());
				incFuelScoopRate(ship.getShipDesign().getFuelScoopRate());
				// hyperspace speed
				int hyperSpeed = ship.getShipDesign().getHyperSpeed();
				// Fleet hyperspeed is the slowest positive hyperspeed. Ships with 0 are ignored,
				// so designs with 3, 0 and 5 give 3, and a fleet with none stays at 0 and cannot
				// enter hyperspace.
				if (hyperSpeed > 0 && (hyperSpeed < getHyperSpeed() || getHyperSpeed() == 0)) {
					setHyperSpeed(hyperSpeed);
				}
				// cargo
				int cargoCapacity = ship.getShipDesign().getCargoCapacity();
				incCargoCapacity(cargoCapacity);
				// Subspace-bay capacity counts both toward total capacity and toward
				// SUBSPACE_CARGO, which getExpectedCargoMass subtracts from the mass that slows
				// the fleet.
				if (ship.getShipDesign().hasSubspaceCargoBay()) {
					incSubspaceCargo(cargoCapacity);
				}
				// carrier
				int thisCarrierCapacity = ship.getShipDesign().getCarrierCapacity();
				if (thisCarrierCapacity > 0) {
					carrierCapacity += thisCarrierCapacity;
					// worstCarrierDrive ends as the lowest fuel-efficiency value among surviving
					// carriers; -1 means no carrier has been seen yet.
					int thisCarrierDrive = ship.getShipDesign().getFuelEfficiency();
					if (thisCarrierDrive < worstCarrierDrive || worstCarrierDrive == -1) {
						worstCarrierDrive = thisCarrierDrive;
					}
				}
				// salvage rate
				salvageRate += ship.getShipDesign().getSalvageRate();
				// det
				long detection = ship.getShipDesign().getSystemDetection();
				if (detection > detectionHigh) {
					detectionHigh = detection;
				}
				detectionTotal += detection;
				// scan
				int tempScan = ship.getShipDesign().getSensors();
				if (getScan() < tempScan) {
					setScan(tempScan);
				}
				// and add sums
				calcFields.incValue(ship.getValue());
				calcFields.incFirepower(ship.getFirepower());
				calcFields.incXp(ship.getXp());
				calcFields.incCps(ship.getShipDesign().getCommandPointsRequired());
				// calcFleeing runs before the armed and battle-fuel checks so both see this ship's
				// current fleeing state.
				ship.calcFleeing();
				// arms
				if (!ship.getFleeing() && ship.getShipDesign().isArmed()) {
					setArmed(true);
				}
				// *** START BELOW SPEED STUFF REQUIRING CARGO ***
				// fuel used in battle
				if (!ship.getFleeing() && ship.getStrategy() != Ship.STRATEGY_CARGO) {
					// getCargoPortion is evaluated inside the loop, so it divides by the cargo and
					// subspace capacity of the ships summed so far, not of the whole fleet.
					incFuelUseBattle(ship.getShipDesign().getFuelUseThrusters(getCargoPortion()));
				}
				// track trade income
				incResourceQuantity(ResourceType.TRADE_INCOME, ship.getShipDesign().getTradeIncome());
				if (ship.getShipDesign().isColonyShip()) {
					colonyShips++;
				}
				if (!ship.getShipDesign().isStreamlined()) {
					streamlined = false;
				}
			}
		}
		// set the fleet detection at the highest one plus 1/10 of the rest
		setDetection(detectionHigh + ((detectionTotal - detectionHigh) / 10L));
		// A sum below minSalvageRate is raised to it, but not past cargo capacity: 0 with capacity
		// 10 gives 10, and with capacity 0 gives 0. A sum of 15 or more is kept as it is.
		if (salvageRate < minSalvageRate) {
			salvageRate = minSalvageRate;
			if (salvageRate > getCargoCapacity()) {
				salvageRate = getCargoCapacity();
			}
		}
		setSalvageRate(salvageRate);
		setResourceQuantity(ResourceType.COLONY_SHIPS, colonyShips);
		// *** END BELOW SPEED STUFF ***
		// add fuel depleted at location
		if (getDocked()) {
			// FUEL_BOOST is refreshed only while docked; in flight, the boost stored at the last
			// dock is added again because initialise leaves it alone. calcBonusFuel caps the boost
			// against fuelMax before the boost itself is added.
			setResourceQuantity(ResourceType.FUEL_BOOST, calcBonusFuel(getOrigin()));
		}
		incFuelMax(getResourceQuantity(ResourceType.FUEL_BOOST));
		// check not above max
		if (getFuel() > getFuelMax()) {
			// Fuel above the new maximum, e.g. after losing a ship, is clamped, and the position
			// is flagged as changed.
			updatePosition = true;
			this.setFuel(getFuelMax());
		}
		// scan
		calcFields.incScan(getPlayer().getModifierTypeAdvancement(3));
		// resize cargo if required
		int cargo = getCargo();
		// Cargo above capacity rescales every cargo entry. With no capacity left the factor is 0,
		// which empties each entry's mass and value but keeps its key in the map.
		if (cargo > getCargoCapacity()) {
			// need to recalc cargos
			if (this.getCargoCapacity() > 0) {
				double portion = (double) cargo / getCargoCapacity();
				recalcCargoByPortion(portion);
			} else {
				// ship must of lost all its cargo bays! Totally depreciate the cargo.
				recalcCargoByPortion(0);
			}
		}
		// Carriers take non-carrier ships whose fuel efficiency is below the worst carrier drive, lowest efficiency
		// first.
		if (carrierCapacity > 0) {
			// Works on a copy so that candidates can be pruned without touching the ship list.
			// Only surviving non-carriers whose fuel efficiency is strictly below
			// worstCarrierDrive are kept.
			List<Ship> shipsCopy = new ArrayList<Ship>(getShips());
			Iterator<Ship> it = shipsCopy.iterator();
			while (it.hasNext()) {
				Ship ship = it.next();
				if (!ship.isDestroyed() && ship.getShipDesign().getCarrierCapacity() <= 0
						&& ship.getShipDesign().getFuelEfficiency() < worstCarrierDrive) {
					continue;
				} else {
					it.remove();
				}
			}
			// Each pass takes the lowest fuel-efficiency value left and loads every ship with that
			// value that fits; a ship that does not fit and is larger than the smallest candidate
			// is dropped. Take capacity 10 and ships (eff 1, size 4), (eff 1, size 8) and (eff 2,
			// size 3). Pass one carries the 4 and drops the 8, and pass two carries the 3, so 7 is
			// carried.
			int smallestCarriedShip = 0;
			while (!shipsCopy.isEmpty()) {
				if (carrierCapacity - carried >= smallestCarriedShip) {
					// find best fuel efficiency available = lowest number
					int lowestEff = -1;
					for (Ship ship : shipsCopy) {
						if (lowestEff == -1 || ship.getShipDesign().getFuelEfficiency() < lowestEff) {
							lowestEff = ship.getShipDesign().getFuelEfficiency();
						}
						int mass = ship.getShipDesign().getBaseSize();
						// smallestCarriedShip only ever decreases, starting from the first size
						// seen.
						if (mass < smallestCarriedShip || smallestCarriedShip == 0) {
							smallestCarriedShip = mass;
						}
					}
					// add all ships that match the fuel efficiency if enough room
					Iterator<Ship> it1 = shipsCopy.iterator();
					while (it1.hasNext()) {
						Ship ship = it1.next();
						if (ship.getShipDesign().getFuelEfficiency() == lowestEff) {
							int size = ship.getShipDesign().getBaseSize();
							if (carried + size <= carrierCapacity) {
								carried += size;
								ship.setCarried(true);
								it1.remove();
							} else if (size > smallestCarriedShip) {
								// A ship that does not fit but is no larger than the smallest
								// stays in the list. Since it could not fit, the room left is now
								// below the smallest size, and the next check ends the loop.
								it1.remove();
							}
						}
					}
				} else {
					break;
				}
			}
			// In the example above, 7 of 10 gives portion 0.7; room 3 is not below the smallest
			// size 3, so the percentage is 70. With 8 of 10 carried and smallest size 3, the room
			// is 2 and the percentage becomes 101. With no candidates nothing is carried and the
			// percentage is 0.
			carrierPortion = (double) carried / carrierCapacity;
			if (carrierCapacity - carried < smallestCarriedShip) {
				carrierPercentage = 101;
			} else {
				carrierPercentage = 100 * carried / carrierCapacity;
			}
		} else {
			carrierPortion = 0D;
			carrierPercentage = 0;
		}
		// set speed to max that can be achieved by any ship
		int fleetSpeed = 0;
		// Fleet speed is the slowest positive speed among surviving, uncarried ships. A ship
		// reporting 0 is taken only while nothing positive has been seen, so any later positive
		// speed replaces it. A fleet with no mass keeps 0.
		int fleetSpeedLaden = 0;
		if (getMass() > 0) {
			for (Ship ship : getShips()) {
				// check there are engines
				if (!ship.isDestroyed() && !ship.isCarried()) {
					// check speed
					int shipSpeed = ship.getShipDesign().getSystemSpeed(0D, carrierPortion,
							getPlayer().getBonus(ResourceType.BONUS_SHIP_SPEED));
					if (fleetSpeed <= 0 || (shipSpeed > 0 && shipSpeed < fleetSpeed)) {
						fleetSpeed = shipSpeed;
					}
					int shipSpeedLaden = ship.getShipDesign().getSystemSpeed(1D, carrierPortion,
							getPlayer().getBonus(ResourceType.BONUS_SHIP_SPEED));
					if (fleetSpeedLaden <= 0 || (shipSpeedLaden > 0 && shipSpeedLaden < fleetSpeedLaden)) {
						fleetSpeedLaden = shipSpeedLaden;
					}
					// set fuel efficiency
					if (shipSpeed > 0) {
						// Efficiency is summed weighted by each moving ship's total mass, with
						// cargo and carrier portions, and divided by fleet mass further down to
						// give an average.
						long shipMass = ship.getShipDesign().getMassTotal(getCargoPortion(), carrierPortion);
						incFuelEff(shipMass * ship.getShipDesign().getFuelEfficiency());
					}
				}
			}
			// Floors at minSpeed, then the player's fleet-speed bonus adds a percentage: 200 with
			// a bonus of 10 gives 220.
			if (fleetSpeed < minSpeed) {
				fleetSpeed = minSpeed;
			}
			if (fleetSpeedLaden < minSpeed) {
				fleetSpeedLaden = minSpeed;
			}
			int bonus = this.player.getBonus(ResourceType.BONUS_FLEET_SPEED);
			if (bonus > 0) {
				fleetSpeed += (fleetSpeed * bonus) / 100;
				fleetSpeedLaden += (fleetSpeedLaden * bonus) / 100;
			}
		}
		// Speeds and, below, efficiency are stored before calculateSpeedAndValidateFuel runs,
		// because its fuel simulation reads them and may lower the velocity.
		setSpeedMax(fleetSpeed);
		setSpeedMaxLaden(fleetSpeedLaden);
		if (fleetSpeed > 0) {
			// Mass-weighted average efficiency: ships weighing 100 and 300 with efficiencies 10
			// and 20 give (1000 + 6000) / 400 = 17 when there is no cargo. Player advancement and
			// the fleet-speed bonus then add percentages, and the result is floored at 1.
			long efficiency = getFuelEff() / (getMass() + getExpectedCargoMass());
			efficiency += (efficiency * getPlayer().getModifierTypeAdvancement(2) / 100L);
			int bonus = getPlayer().getBonus(ResourceType.BONUS_FLEET_SPEED);
			if (bonus > 0) {
				efficiency += (efficiency * (long) bonus / 100L);
			}
			if (efficiency < 1) {
				efficiency = 1;
			}
			setFuelEff(efficiency);
		} else {
			setFuelEff(0L);
		}
		// reset the RequiresFuel to fix whether fleet can get enough fuel
		calculateSpeedAndValidateFuel();
		int scan = getScan();
		int bonus = getPlayer().getBonus(ResourceType.BONUS_FLEET_SENSOR);
		if (bonus > 0) {
			scan += (scan * bonus) / 100;
			setScan(scan);
		}
		// Non-neutral fleets get a share of the player's bounty in proportion to firepower, capped
		// per point of firepower. A bounty of 1,000,000 with 20 of 100 firepower gives 200,000,
		// under the 2,000,000 cap. Garrisons, and players with no total firepower, get 0. Neutral
		// fleets are not assigned a bounty here.
		if (player.getId() != House.NEUTRAL.getId()) {
			long bounty;
			if (player.getTotalFirepower() > 0 && !isGarrison()) {
				bounty = player.getBounty() * getFirepower() / player.getTotalFirepower();
				if (bounty > maximumBountyPerFirepower * getFirepower()) {
					bounty = maximumBountyPerFirepower * getFirepower();
				}
			} else {
				bounty = 0;
			}
			setBounty(bounty);
		}
	}

	/**
	 * Scales each cargo's mass and value by the same factor, truncating both toward zero.
	 */
	private void recalcCargoByPortion(double portion) {
		for (TradeCargo cargo : getCargos().values()) {
			cargo.setMassValue((long) (cargo.getMass() * portion), (long) (cargo.getValue() * portion));
		}
	}

	/**
	 * True only when docked at a Starbase with an active gate and the player has advanced modifier
	 * 24. The simulation charges such a fleet no hyperspace fuel.
	 */
	public boolean isAtStargate() {
		if (docked && getOrigin() instanceof Starbase && ((Starbase) getOrigin()).isStargateActive()
				&& getPlayer().getModifierTypeAdvancement(24) > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Calculates the current status of the fleet
	 */
	public String getStatus(Player player, boolean full) {
		// The player argument, not the owner field, decides the detail: only the owner learns
		// whether a docked fleet is refuelling. A fleet with zero calculated mass reports as empty
		// even when docked.
		StringBuilder status = new StringBuilder();
		// If it is empty, notify
		if (calcFields.getMass() == 0) {
			return "Empty fleet at " + getOrigin();
		} else {
			if (docked) {
				status.append("Docked at " + getOrigin());
				if (full && this.player.equals(player)) {
					if (getFuel() < getFuelMax())
						status.append(", refueling");
					else
						status.append(", ready");
				}
			} else {
				status.append("In flight");
			}
		}
		return status.toString();
	}

	/**
	 * Requires an origin. A garrison with no target replaces the whole text with Standing By.
	 */
	public String getTargetString() {
		String s;
		// Start string
		s = "From " + getOrigin().getName();
		if (getTarget() != null) {
			s += " to " + getTarget().getName();
		} else {
			if (this.isGarrison()) {
				s = "Standing By";
			} else {
				s += " to NO TARGET";
			}
		}
		return s;
	}

	/**
	 * Speed set by the speed condition, raised to the highest speed below the next condition with the same fuel use
	 */
	private int getMinSpeed() {
		// With max 1000 and condition 4, s starts at 400 and the next condition is 500. Because
		// calcFuelUse truncates, neighbouring speeds often share a fuel use. s is stepped up while
		// the use stays equal and below 500, then stepped back once, giving the fastest speed
		// under 500 that costs the same as 400. Speeds at or below minSpeed return minSpeed, and
		// condition 10 returns the plain value.
		int s = getSpeedMaxCurrent() * getSpeedCondition() / 10;
		if (s <= Fleet.minSpeed) {
			return Fleet.minSpeed;
		} else if (getSpeedCondition() == 10) {
			return s;
		} else {
			int nextSpeed = (getSpeedMaxCurrent() * (getSpeedCondition() + 1) / 10);
			long fuelUseAtSpeed = getFuelUseMove(s);
			do {
				s++;
			} while (getFuelUseMove(s) == fuelUseAtSpeed && s < nextSpeed);
			s--;
			return s;
		}
	}

	/**
	 * Validate that current fuel is OK and adjusts speed accordingly
	 */
	public boolean calculateSpeedAndValidateFuel() {
		// Simulates only up to the first leg. Away from a dock, fuel is required when it is
		// negative or when the simulation runs short or cannot reach a target; the simulated speed
		// is then forced to the minimum speed.
		PositionWCargo intercept = getInterceptWFuel(getAssignmentsOrdered(), null, 1);
		boolean fuelRequired = !docked
				&& (getFuel() < 0 || intercept.fuelUse < 0 || intercept.insufficentFuel);
		if (fuelRequired) {
			// set speed to lowest possible
			intercept.position.setVelocity(getMinSpeed());
		}
		// If nothing else has already marked the fields as changed, they count as changed exactly
		// when the fuel-required flag flips.
		if (!updateCalculated) {
			updateCalculated = fuelRequired ^ this.isFuelRequiredBoolean();
		}
		this.setFuelRequiredBoolean(fuelRequired);
		// Copies the simulated velocity to the fleet and returns true only when it differs; an
		// idle or empty fleet is simulated at its current top speed.
		if (intercept.position.getVelocity() != this.position.getVelocity()) {
			this.position.setVelocity(intercept.position.getVelocity());
			setUpdatePosition(true);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Mass is only set by recalc, so a fleet not yet recalculated counts as empty.
	 */
	public boolean isEmpty() {
		if (getMass() <= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the fuel used, final position, credits and cargo after following the assignments and the optional new
	 * assignment, lowering the speed until the fuel suffices.
	 */
	private PositionWCargo getInterceptWFuel(List<Assignment> assignments, Assignment newAssignment, int numLegs) {
		// if empty then always works
		if (isEmpty()) {
			// Empty and idle fleets return at once at current top speed with miningAttempts -1,
			// without flagging insufficient fuel and without any fuel charge.
			PositionWCargo empty = new PositionWCargo(this, getSpeedMaxCurrent(), getFuel(), -1);
			return empty;
		}
		// if there are no assignments then always works
		if (newAssignment == null && (assignments == null || assignments.isEmpty())) {
			PositionWCargo idle = new PositionWCargo(this, getSpeedMaxCurrent(), getFuel(), -1);
			return idle;
		}
		// set initial fuel
		long initialFuel;
		// A docked fleet is simulated from its maximum fuel rather than its current fuel.
		if (getDocked()) {
			initialFuel = getFuelMax();
		} else {
			initialFuel = getFuel();
			// check colony fuel
			if (newAssignment != null && newAssignment.getTarget().isColony() && isTargetColony()) {
				PositionWCargo intercept = new PositionWCargo(this, position.getVelocity(), getFuel(), -1);
				intercept.incFuelOnly(getTarget());
				long minFuel = (long) (intercept.fuelUse * 1.1);
				intercept.fuelUse = 0L;
				if (minFuel > initialFuel) {
					initialFuel = minFuel;
				}
			}
		}
		// set intercept
		int speed = getSpeedMaxCurrent();
		// getMinSpeed is the floor for every pass, docked or not.
		int minSpeed = getMinSpeed(); // min speed always the same, docked or not
		int miningAttempts = -1;
		boolean requiresFuel = this.isFuelRequired();
		boolean insufficientFuel = false;
		Assignment curAss = getCurrentAssignment();
		long fuelUsePrevious = Long.MAX_VALUE;
		// Each pass replays the whole route from the start at the current trial speed. At most
		// maxLooper passes run, and legValuesList records every speed cut for the diagnostic
		// below.
		int maxLooper = 100;
		int looper = 1;
		List<LegValues> legValuesList = new ArrayList<LegValues>(maxLooper);
		PositionWCargo intercept;
		while (true) {
			Assignment lastAss = null;
			int legs = 0;
			boolean finalDock = false;
			intercept = new PositionWCargo(this, speed, initialFuel, miningAttempts);
			// first add current dock
			if (requiresFuel) {
				// A fleet that already needs fuel first goes to its next dock, which counts as one
				// leg.
				intercept.nextDock(curAss);
				finalDock = true;
				legs++;
			}
			// then add existing assignments
			if (assignments != null) {
				for (Assignment ass : assignments) {
					lastAss = ass;
					// add dock if cargo full for mission
					if (!intercept.docked) {
						if (!assignmentCargoCheckOK(ass, intercept.cargo, intercept.cargoUsage)) {
							intercept.nextDock(ass);
							finalDock = true;
							legs++;
							if (legs >= numLegs && numLegs >= 0) {
								break;
							}
						}
					}
					intercept.incByAssignment(this, ass, ass == curAss);
					// fuelUse of -1 marks an unreachable target; the partial result is returned at
					// once, without the final fuel charge.
					if (intercept.fuelUse < 0) {
						return intercept;
					}
					// Reaching a TradingLocation ends a leg. Unless the leg limit stops the run
					// there, the simulation docks, which refills fuel and clears cargo and per-leg
					// credits.
					if (ass.getTarget() instanceof TradingLocation) {
						// docking so can dock without check
						finalDock = true;
						legs++;
						if (legs >= numLegs && numLegs >= 0) {
							break;
						} else {
							intercept.dock((TradingLocation) ass.getTarget());
						}
					} else {
						finalDock = false;
					}
				}
			}
			// add new assignment
			if (newAssignment != null) {
				// A new assignment is simulated after the existing ones, never as the current one,
				// and skips the laden-dock check.
				lastAss = newAssignment;
				intercept.incByAssignment(this, newAssignment, false);
				if (intercept.fuelUse < 0) {
					return intercept;
				}
				finalDock = (newAssignment.getTarget() instanceof TradingLocation);
				if (finalDock) {
					legs++;
				}
			}
			// add a final leg if not already docking
			if (!finalDock) {
				// add fuel and fee to reach the nearest colony
				TradingLocation dock = getNearestColony(intercept.getPosition(), intercept.getPosition().getETA());
				// A route that does not end docked is charged the fuel and docking fee to reach
				// the nearest colony from its end point; the leg counts even when no colony is
				// found.
				if (dock != null) {
					intercept.incFuelOnly(dock);
					long fee = getDockingFee(dock);
					intercept.credits -= fee;
					intercept.creditsSum -= fee;
				}
				legs++;
			}
			// exit if travelling as slow as possible
			if (speed <= minSpeed) {
				// This check comes before the fuel comparison, so a pass already at minimum speed
				// ends the search without itself setting insufficientFuel.
				break;
			}
			if (intercept.fuelUse > intercept.fuel) {
				// insufficient fuel
				if (!getDocked() && newAssignment != null) {
					// In flight, a new assignment from the fleet's origin whose type does not
					// require an origin is retried with a leading dock leg. requiresFuel stays
					// true afterwards, so the retry happens only once and neither cuts speed nor
					// counts as a pass.
					if (!requiresFuel && newAssignment.getOrigin().equals(origin)
							&& !newAssignment.getType().requiresOrigin()) {
						// when travelling and adding a new dock assignment, the
						// getRequiresFuel should only be triggered by the new assignment.
						requiresFuel = true;
						continue;
					}
				}
				// report insufficient fuel
				if (!(fuelUsePrevious >= intercept.fuelUse)) {
					insufficientFuel = true;
					break;
				}
				// recalculate the speed
				double modifier;
				// The first four cuts scale speed by the square root of the fuel left for movement
				// over the fuel used: fuel 900 with no mining or launch fuel and a use of 1600
				// gives 0.75, so speed 400 becomes 300. Later cuts use a fixed 0.95.
				if (looper <= 4) {
					modifier = Math.pow((double) (intercept.fuel - intercept.fuelUseMining - intercept.fuelUseLaunch)
							/ intercept.fuelUse, 0.5);
				} else {
					modifier = 0.95;
				}
				LegValues legValues = new LegValues(looper, lastAss, speed, intercept.fuelUseMove,
						intercept.miningAttempts, intercept.fuelUse, intercept.fuelUseLaunch, intercept.fuelUseMining,
						intercept.fuel, intercept.fuelMax, intercept.insufficentFuel, modifier);
				legValuesList.add(legValues);
				int oldSpeed = speed;
				speed = (int) (speed * modifier);
				// Below the minimum speed, mining is cut instead: attempts are scaled by the fuel
				// left after movement over the total use, and speed is restored. With 10 attempts,
				// fuel 1000, use 1500 and mining 800, movement takes 700, and 300 / 1500 = 0.2
				// gives 2 attempts. With no mining to cut, fuel is flagged insufficient and the
				// next pass runs at minimum speed.
				if (speed < minSpeed) {
					// too slow, so reduce the mining attempts and reset the speed
					if (intercept.miningAttempts > 1) {
						long fuelUseMove = intercept.fuelUse - intercept.fuelUseMining;
						modifier = (double) (intercept.fuel - fuelUseMove) / intercept.fuelUse;
						legValues.setModifier(modifier);
						miningAttempts = (int) (intercept.miningAttempts * modifier);
						if (miningAttempts < 1)
							miningAttempts = 1;
						speed = oldSpeed;
					} else {
						insufficientFuel = true;
						speed = minSpeed;
					}
				}
				looper++;
			}
			// Another pass runs only while fuel is still short and looper has not passed
			// maxLooper.
			if (!(intercept.fuelUse > intercept.fuel && looper <= maxLooper)) {
				break;
			}
		}
		// More than 20 cuts are reported as an error that lists the fleet, its assignments, the
		// new assignment and every recorded step.
		if (looper > 20) {
			String s = "getInterceptWFuel() looper=" + looper + "\n" + this;
			for (Assignment a : getAssignments()) {
				s += "\n" + a;
			}
			if (newAssignment != null) {
				s += "\n" + newAssignment;
			}
			for (LegValues legValues : legValuesList) {
				s += "\n" + legValues;
			}
			Game.errorMsg(s);
		}
		intercept.insufficentFuel = insufficientFuel;
		// The fuel of the final stretch since the last dock is charged in credits once here,
		// truncated: 25,000 fuel costs 2 credits.
		long fuelCost = intercept.fuelUse / fuelPerResource;
		intercept.credits -= fuelCost;
		intercept.creditsSum -= fuelCost;
		return intercept;
	}

	/**
	 * Snapshot of one speed cut, kept only for the diagnostic message; setModifier overwrites the
	 * factor when mining attempts are cut instead.
	 */
	private class LegValues {
		private int looper;
		private Assignment curAssignment;
		private int velocity;
		private long fuelUseMove;
		private int miningAttempts;
		private long fuelUse;
		private long fuelUseLaunch;
		private long fuelUseMining;
		private long fuel;
		private long fuelMax;
		private boolean insufficientFuel;
		private double modifier;

		public LegValues(int looper, Assignment curAssignment, int velocity, long fuelUseMove, int miningAttempts,
				long fuelUse, long fuelUseLaunch, long fuelUseMining, long fuel, long fuelMax,
				boolean insufficientFuel, double modifier) {
			super();
			this.looper = looper;
			this.curAssignment = curAssignment;
			this.velocity = velocity;
			this.fuelUseMove = fuelUseMove;
			this.miningAttempts = miningAttempts;
			this.fuelUse = fuelUse;
			this.fuelUseLaunch = fuelUseLaunch;
			this.fuelUseMining = fuelUseMining;
			this.fuel = fuel;
			this.fuelMax = fuelMax;
			this.insufficientFuel = insufficientFuel;
			this.modifier = modifier;
		}

		public void setModifier(double modifier) {
			this.modifier = modifier;
		}

		@Override
		public String toString() {
			return "legValues [looper=" + looper + ", curAssignment=" + curAssignment + ", velocity=" + velocity
					+ ", fuelUseMove=" + fuelUseMove + ", miningAttempts=" + miningAttempts + ", fuelUse=" + fuelUse
					+ ", fuelUseLaunch=" + fuelUseLaunch + "," + ", fuelUseMining=" + fuelUseMining + ", fuel=" + fuel
					+ ", fuelMax=" + fuelMax + ", insufficientFuel=" + insufficientFuel + ", modifier=" + modifier + "]";
		}
	}

	/**
	 * In flight, a leg straight back to the nearest colony from the current position is accepted
	 * without simulation. Otherwise the new assignment is simulated with no leg limit after the
	 * given list, which may be null to simulate it alone.
	 */
	public boolean validateFuelForNewAssignment(List<Assignment> assignments, Assignment assignment) {
		// if its a short journey back to the nearest colony then always true
		if (!getDocked() && assignment.getTarget().equals(getNearestColony(getPosition(), 0))) {
			return true;
		}
		// call getInterceptWFuel with the new assignment
		PositionWCargo intercept = getInterceptWFuel(assignments, assignment, -1);
		if (intercept.insufficentFuel == false && intercept.fuelUse != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns null when the empty fleet may move; the own-colony rule applies only on the initial
	 * check and only to TradingLocation targets.
	 */
	public String validateMoveEmptyFleet(TargetableWithStarSystem target, boolean initialCheck) {
		if (!this.isEmpty()) {
			return "This fleet is not empty";
		}
		if (this.getOrigin().equals(target)) {
			return "Fleet already there";
		}
		if (initialCheck && target instanceof TradingLocation
				&& this.getPlayer().getColony((TradingLocation) target) == null) {
			return "Can only move empty fleets to your colonies";
		}
		return null;
	}

	/**
	 * STOP is treated as no type, so the default type is used. A requested type that fails is
	 * replaced by the default only if the default passes. If both fail, the result keeps the
	 * requested, possibly converted, type with the default's message.
	 */
	public ValidatedTarget validateTargetWithDefault(Map<Long, Location> locations, AssignmentType assType,
			TargetableWithStarSystem target, boolean initialCheck, boolean append) {
		ValidatedTarget vt;
		String message;
		if (assType == AssignmentType.STOP) {
			assType = null;
		}
		// Use default or validate suggestion first.
		if (assType == null) {
			assType = getDefaultAssignmentType(target, append); // get default assignment type;
			message = validateAssignment(locations, assType, target, initialCheck, append);
			vt = new ValidatedTarget(assType, message);
		} else {
			vt = validateTarget(locations, assType, target, initialCheck, append);
			// if failed, use default assignment
			if (vt.message != null) {
				AssignmentType at = getDefaultAssignmentType(target, append);
				vt.message = validateAssignment(locations, at, target, initialCheck, append);
				if (vt.message == null) {
					vt.assType = at;
				}
			}
		}
		return vt;
	}

	/**
	 * When the target is a fleet, location-based types become their fleet-based forms: blockading
	 * becomes blockade attack, garrison becomes garrison attack and exploring becomes scouting.
	 */
	public ValidatedTarget validateTarget(Map<Long, Location> locations, AssignmentType assType,
			TargetableWithStarSystem target, boolean initialCheck, boolean append) {
		if (assType == null) {
			return new ValidatedTarget(assType, "No role specified");
		}
		// if can attack via targeting a fleet, then convert it to attack fleet target
		if (target instanceof Fleet) {
			if (assType == AssignmentType.BLOCKADING) {
				assType = AssignmentType.BLOCKADE_ATTACK;
			} else if (assType == AssignmentType.GARRISON) {
				assType = AssignmentType.GARRISON_ATTACK;
			} else if (assType == AssignmentType.EXPLORING) {
				assType = AssignmentType.SCOUTING;
			}
		}
		String message = validateAssignment(locations, assType, target, initialCheck, append);
		return new ValidatedTarget(assType, message);
	}

	/**
	 * Checks run in order and the first failure's message is returned; null means the assignment
	 * is allowed. On the initial check the fleet's position one time unit ahead is used, several
	 * extra checks run, and the fuel simulation runs last.
	 */
	public String validateAssignment(Map<Long, Location> locations, AssignmentType type,
			TargetableWithStarSystem target, boolean initialCheck, boolean append) {
		if (equals(target)) {
			return "Can not target self";
		}
		if (type == AssignmentType.STOP) {
			return "Not a valid assignment";
		}
		if (assignments.size() >= MAX_ASSIGNMENTS) {
			return "Can not have more than " + MAX_ASSIGNMENTS + " assignments";
		}
		if (!(target instanceof Targetable)) {
			return "This can not be targeted";
		}
		// target must be detected
		if (!target.isDetected(getPlayer())) {
			return "Target can not be detected";
		}
		// if target location is not surveyed, then only exploring or mining OK
		if (target instanceof Location && type != AssignmentType.EXPLORING && type != AssignmentType.MINING) {
			if (!((Location) target).isSurveyed(getPlayer())) {
				return "Target must be explored";
			}
		}
		// An empty fleet that is travelling skips every later check, fuel included.
		if (type == AssignmentType.TRAVELLING && this.isEmpty()) {
			return validateMoveEmptyFleet(target, initialCheck);
		}
		Position startPosition = this.getPosition(initialCheck ? 1 : 0);
		// Interception point from the start position; a negative ETA from getIntercept means the
		// target cannot be reached.
		Position intercept = startPosition.getIntercept(target);
		// if cannot intercept then return false
		if (intercept.getETA() < 0) {
			return "Target can not be intercepted by this fleet";
		}
		// if in hyperspace then can not retarget
		if (this.isInHyperspace() && initialCheck) {
			return "Fleets in hyperspace can not retarget";
		}
		// targeting another star system requires inter-stellar travel
		if (!this.starSystem.equals(StarSystem.HYPERSPACE) && !this.starSystem.equals(target.getStarSystem())) {
			// Leaving the current system needs a Location target and hyperspace ability, and at an
			// active star gate the player must also afford its cost. On the initial check, the
			// straight distance between the two systems' points must be within hyper range. An
			// unpopulated system needs a colony ship.
			if (!(target instanceof Location)) {
				return "Only stars, planets and installations can be targeted from other systems";
			} else if (!this.isAbleToHyperspace()) {
				return "This fleet can not do inter-stellar travel";
			}
			// check if Star Gate and sufficient credits to use it
			long cost = StarGate.costToUse(this);
			// check if at gate, then price to jump
			if (isAtStargate() && this.getPlayer().getCredits() < cost) {
				return "You need " + Game.formatCredits(cost, true) + " to use the Star Gate";
			}
			// check if its in range
			if (initialCheck
					&& this.getHyperRange() < this.starSystem.getPoint(0).getDistance(target.getStarSystem().getPoint(0))) {
				return "Star system out of hyperspace range";
			}
			if (!target.getStarSystem().isPopulated()) {
				if (getColonyShipCount() < 1) {
					return "You can not travel to an unpopulated star system without a construction ship";
				}
			}
		}
		TradingLocation tloc = null; // used below both fleet tracking and tagged locations
		// A docked fleet cannot be targeted. A free fleet that will reach a planet this player can
		// detect before the interception is also refused.
		if (target instanceof Fleet) {
			Fleet targetFleet = (Fleet) target;
			if (targetFleet.getDocked()) {
				return "Target is docked";
			}
			if (targetFleet.getControlLocation() == null) {
				if (intercept.getETA() > targetFleet.position.getETA() && targetFleet.getTargetPlanet() != null
						&& targetFleet.getTargetPlanet().isDetected(player)) {
					return "Target will dock before you intercept it";
				}
			}
		} else if (target instanceof TradingLocation) {
			tloc = (TradingLocation) target;
			// Locations without a colony accept only colonising and exploring.
			if (!tloc.isColony() && type != AssignmentType.COLONISING && type != AssignmentType.EXPLORING) {
				return target.getName() + " has no colony";
			}
			// Planets refuse unstreamlined fleets except for garrison, blockade and colonising.
			// The message names each unstreamlined hull in the summary, the first as written and
			// the rest lowercased, all pluralised with s and joined by commas and a final and;
			// hulls A and B give "As and bs can not land on planets".
			if (tloc instanceof Planet && !this.isStreamlined() && type != AssignmentType.GARRISON
					&& type != AssignmentType.BLOCKADING && type != AssignmentType.COLONISING) {
				if (this.getSummary().isEmpty()) {
					return "Fleet has unstreamlined ships that can not land on planets";
				} else {
					List<Hull> unHulls = new ArrayList<Hull>(this.getSummary().size());
					for (FleetSummaryItem fsi : this.getSummary()) {
						if (!fsi.getHull().isStreamlined())
							unHulls.add(fsi.getHull());
					}
					String s = "";
					for (int i = 0; i < unHulls.size(); i++) {
						if (i > 0) {
							s += i == unHulls.size() - 1 ? " and " : ", ";
						}
						String name = unHulls.get(i).getName();
						s += (i == 0 ? name : name.toLowerCase()) + "s";
					}
					s += " can not land on planets";
					return s;
				}
			}
		}
		// if current location is blockaded then can only attack blockaders
		// if detection is too high then can not leave this location
		if (getDocked() && getOrigin() instanceof TradingLocation) {
			// At a blockaded origin, a fleet with detection over maxLocalAttackDetection may only
			// attack the blockade. Garrison attacks on the origin's controllers pass, plain
			// attacks are refused, and any other type gets the detection message. Fleets at or
			// below the limit are unaffected.
			TradingLocation origin = (TradingLocation) getOrigin();
			if (origin.isBlockaded()) {
				if (getDetection() > maxLocalAttackDetection) {
					if (type == AssignmentType.GARRISON_ATTACK && !origin.getControllers().contains(target)) {
						return "Origin is blockaded; you can only attack the blockade";
					} else if (type == AssignmentType.ATTACKING) {
						return "Origin is blockaded; you can only attack the blockade";
					} else if (type != AssignmentType.GARRISON_ATTACK) {
						return "Origin is blockaded and your fleet is too detectable; Maximum detection is "
								+ Game.DEFAULT_FORMAT.format(maxLocalAttackDetection);
					}
				}
			}
		}
		// if target is blockaded and detection is too high then can not target it
		if (type.getTargetType() == ReferenceData.LOCATION && getDetection() > maxLocalAttackDetection && tloc != null
				&& tloc.isBlockaded() && !type.isBlockade()) {
			// A location-type assignment to a blockaded location needs detection within the limit,
			// unless the type is itself a blockade.
			return "Target is blockaded and your fleet is too detectable. Maximum detection is "
					+ Game.DEFAULT_FORMAT.format(maxLocalAttackDetection);
		}
		// Firepower and cargo needs come from the assignment type.
		if (type.requiresFirepower() && !isArmed()) {
			return "Your fleet has no combat ships so can not " + type.getName().toLowerCase();
		}
		if (type.requiresCargo() && getCargoUsage() <= 0) {
			return "Your fleet has no cargo capacity";
		}
		if (type == AssignmentType.MINING) {
			if (!(target instanceof AsteroidFieldGeneratable)) {
				return "You can not mine this target";
			}
		} else if (type == AssignmentType.TRADING) {
			// check if current cargo is empty and at colony and with no origin then invalid
			if (getCargos().isEmpty() && getDocked() && getOrigin() instanceof TradingLocation) {
				TradingLocation oloc = (TradingLocation) getOrigin();
				if (!oloc.isColony()) {
					return "There are no colonies here";
				}
			}
			// The target must be a TradingLocation; the check above additionally needs a colony at
			// the origin when a docked fleet has no cargo.
			if (tloc == null) {
				return "You can not trade with this target";
			}
		} else if (type == AssignmentType.SALVAGING) {
			if (!(target instanceof SalvageField)) {
				return "You can not salvage this target";
			} else if (getSalvageRate() <= 0) {
				return "Your fleet can not salvage";
			}
		} else if (type == AssignmentType.TRAVELLING) {
			if (!(target instanceof Location)) {
				return "You can not travel to this target";
			}
		} else if (type == AssignmentType.EXPLORING) {
			if (!(target instanceof Location)) {
				return "You can not explore this target";
			} else if (((Location) target).isSurveyed(getPlayer())) {
				return "You have already fully explored this location";
			}
		} else if (type == AssignmentType.SCOUTING) {
			if (!(target instanceof Fleet)) {
				return "You can not scout this target";
			}
			Fleet targetFleet = (Fleet) target;
			if (targetFleet.getControlLocation() != null) {
				return "You can not scout a garrison";
			} else if (targetFleet.getTarget() != null) {
				return "You can not scout fleets with known targets";
			}
		} else if (type == AssignmentType.BUY_SHIPS) {
			if (!(target instanceof TradingLocation)) {
				return "You can not buy ships from here";
			} else if (!this.getPlayer().getColoniesMap().containsKey(target)) {
				return "You have no colony here";
			}
		} else if (type == AssignmentType.ATTACKING || type == AssignmentType.BLOCKADE_ATTACK
				|| type == AssignmentType.GARRISON_ATTACK) {
			// check if target is not of the same house, and is an enemy or neutral
			if (target instanceof Fleet) {
				// Attacks need a fleet target that is neither the player's own, nor allied, nor in
				// evadedFleets. Except for garrison attacks, a target controlling a location that
				// one of this player's fleets also controls is refused.
				Fleet targetFleet = (Fleet) target;
				if (this.getPlayer().equals(targetFleet.getPlayer())) {
					return "Target belongs to you";
				} else if (player.isAlly(targetFleet.getPlayer())) {
					return "Target is currently an ally";
				} else if (evadedFleets.contains(targetFleet)) {
					return "Target has already evaded this fleet in battle; "
							+ "You may target it again after docking";
				} else {
					if (type != AssignmentType.GARRISON_ATTACK) {
						// must not be part of fleet where the player already has a blockade
						if (targetFleet.getControlLocation() != null) {
							for (IDable o : targetFleet.getControlLocation().getControllers()) {
								if (o instanceof Fleet) {
									Fleet f = (Fleet) o;
									if (f.getPlayer().equals(this.getPlayer())) {
										return "You can not blockade a location where you already have a garrison";
									}
								}
							}
						}
					}
					// check if interception is near a garrison
					if (type == AssignmentType.ATTACKING) {
						// A plain attack cannot hit a fleet that controls a location, nor
						// intercept within garrisonProtectionRange of any garrisoned location in
						// the supplied map. Blockade and garrison attacks instead need the target
						// to control a location and must pass maxControllerCheck for it.
						if (targetFleet.getControlLocation() != null) {
							String garrisonWord = targetFleet.isBlockading() ? "blockade" : "garrison";
							return "Can not attack a " + garrisonWord + " in open space";
						}
						for (Location l : locations.values()) {
							if (l instanceof TradingLocation) {
								TradingLocation location = (TradingLocation) l;
								if (location.isGarrisoned()) {
									if (location.getPoint(0).getDistance(intercept) < garrisonProtectionRange) {
										return "Interception is protected by a garrison";
									}
								}
							}
						}
					} else {
						tloc = targetFleet.getControlLocation();
						if (tloc == null) {
							return "Target is not part of a " + type.getName().toLowerCase();
						}
						return maxControllerCheck(tloc);
					}
				}
			} else {
				return "You can not attack this target";
			}
		} else if (type == AssignmentType.GARRISON || type == AssignmentType.BLOCKADING) {
			// tloc was set above, since the target is a TradingLocation here. A maximum of 0 means
			// the location cannot be garrisoned or blockaded, and a location whose controller
			// count has reached its maximum is full.
			if (!(target instanceof TradingLocation) || ((TradingLocation) target).getMaxControllers() == 0) {
				return "This target can not be " + type.getPastParticiple();
			}
			if (tloc.getMaxControllers() > 0 && tloc.getMaxControllers() <= tloc.getControllersCount()) {
				return "The target already has its maximum number of garrisons";
			}
			return maxControllerCheck(tloc);
		} else if (type == AssignmentType.COLONISING || type == AssignmentType.CHANGING_BASE) {
			if (!(target instanceof TradingLocation)) {
				return "Target can not be colonised";
			}
			// Colonising needs no existing colony here and a colony ship, and on the initial check
			// the command points for one colony.
			if (type == AssignmentType.COLONISING) {
				if (getPlayer().getColony(tloc) != null) {
					return "You already have a colony here";
				} else if (getColonyShipCount() < 1) {
					return "You require a colony ship in this fleet";
				} else if (initialCheck) {
					// test for colony CPs
					int cpRqd = player.getColonyCPCost(1);
					if (player.getCommandPointsAvailable() < cpRqd) {
						return "You require " + cpRqd + " Command Points";
					}
				}
			} else if (type == AssignmentType.CHANGING_BASE) {
				// Changing base must start at the current base, go somewhere else and carry a
				// colony ship.
				if (!this.getOrigin().equals(this.getPlayer().getBaseLocation())) {
					return "You must begin at your current base";
				} else if (target.equals(this.getPlayer().getBaseLocation())) {
					return "This is already your base";
				} else if (1 > this.getColonyShipCount()) {
					return "You require 1 colony ships in this fleet";
				}
			}
		} else if (type == AssignmentType.REFUELING) {
			// Own fleets can always be refuelled; other players' fleets only if they asked for it,
			// and that is checked only on the initial check.
			if (!(target instanceof Fleet)) {
				return "You can not refuel this target";
			} else {
				Fleet targetFleet = (Fleet) target;
				// another player's fleet must have requested refuel
				if (this.getPlayer().equals(targetFleet.getPlayer())) {
					// own fleets can always be refueled
				} else if (initialCheck && !targetFleet.getUserFields().isRefuelRequested()) {
					return "Target has not requested refuel";
				}
			}
		} else if (type == AssignmentType.COMBINING) {
			if (!(target instanceof Fleet)) {
				return "You can not join this target";
			} else {
				Fleet targetFleet = (Fleet) target;
				if (!this.getPlayer().equals(targetFleet.getPlayer())) {
					return "Target must belong to you";
				}
			}
		}
		// The fuel simulation runs only on the initial check. Appending simulates the new
		// assignment after the ordered list, otherwise alone. It is created with index 0, so its
		// origin is always the fleet's origin.
		if (initialCheck) {
			// test fuel OK after journey
			AssignmentType assType;
			if (append) {
				assType = type;
			} else {
				assType = null;
			}
			if (!validateFuelForNewAssignment(assType == null ? null : getAssignmentsOrdered(),
					createAssignment(type, target, 0))) {
				return "Insufficient fuel to complete the journey";
			}
		}
		return null;
	}

	/**
	 * The main player is exempt. For others, every other fleet of this player that controls a
	 * location is counted against the star system's maximum, whatever system it is in. The limit
	 * message wins over the per-location message for the fleet that reaches the count. With a
	 * maximum of 2, a first other controller at the same location gives the per-location message,
	 * and a second controller anywhere gives the limit message.
	 */
	private String maxControllerCheck(TradingLocation tloc) {
		if (!this.getPlayer().isMainPlayer()) {
			int controllerCount = 0;
			int max = this.getStarSystem().getMaxControllers();
			for (Fleet f: this.getPlayer().getFleets().values()) {
				if (f.getControlLocation() != null && !equals(f)) {
					controllerCount++;
					if (controllerCount >= max ) {
						String plural = max > 1 ? "s" : "";
						return "You can only have " + max + " " + "garrison" + plural + " / " + "blockade" + plural + " in this star system";
					} else if (tloc.equals(f.getControlLocation())) {
						return "You can only have one garrison or blockade per location";
					}
				}
			}
		}
		return null;
	}

	/**
	 * Pair of type and message, where a null message means the type was accepted;
	 * validateTargetWithDefault updates its fields in place.
	 */
	public class ValidatedTarget {
		private AssignmentType assType;
		private String message;

		public ValidatedTarget(AssignmentType assType, String message) {
			super();
			this.assType = assType;
			this.message = message;
		}

		public AssignmentType getAssType() {
			return assType;
		}

		public String getMessage() {
			return message;
		}
	}

	/**
	 * Set by recalc from the colony ships among surviving ships.
	 */
	public long getColonyShipCount() {
		return getResourceQuantity(ResourceType.COLONY_SHIPS);
	}

	/**
	 * Preference order: empty fleets travel, unsurveyed locations are explored, asteroid fields
	 * are mined, colonies are traded with when cargo suits, salvage fields are salvaged, hostile
	 * fleets are attacked, orbits are orbited, and anything else is travelled to.
	 */
	public AssignmentType getDefaultAssignmentType(TargetableWithStarSystem target, boolean append) {
		// convert to not appending if there is nothing to append to
		if (assignments.isEmpty()) {
			// Appending with no assignments counts as not appending, which also keeps the
			// last-element lookup below in range.
			append = false;
		}
		if (this.isEmpty()) {
			return AssignmentType.TRAVELLING;
		} else if (target instanceof Location && !((Location) target).isSurveyed(this.getPlayer())) {
			return AssignmentType.EXPLORING;
		} else if (target instanceof AsteroidFieldGeneratable) {
			return AssignmentType.MINING;
		} else if (target instanceof TradingLocation && target.isColony()
				// if appending then if previous is tloc or not appending then if
				// docked and has cargo or in space and has cargo then trading
				&& (append && (assignments.get(assignments.size() - 1).getTarget() instanceof TradingLocation)
						|| !append && (getDocked() && getCargoUsage() > 0) || !append && !getDocked() && getCargo() > 0)) {
			// Trading is chosen when appending after an assignment that ends at a TradingLocation,
			// or when not appending and either docked with usable cargo or in flight carrying
			// cargo.
			return AssignmentType.TRADING;
		} else if (target instanceof SalvageField) {
			return AssignmentType.SALVAGING;
		}

		// Hostile fleets controlling a location get garrison attack, others plain attack; own and
		// allied fleets fall through to the orbit and travel cases.
		if (target instanceof Fleet && !((Fleet) target).getPlayer().equals(this.player)
				&& !this.player.isAlly(((Fleet) target).getPlayer())) {
			// need to know whether the target is a blockading or garrisoning fleet
			return ((Fleet) target).getControlLocation() == null ? AssignmentType.ATTACKING
					: AssignmentType.GARRISON_ATTACK;
		} else if (target instanceof Orbit) {
			return AssignmentType.ORBITING;
		} else {
			return AssignmentType.TRAVELLING;
		}
	}

	/**
	 * In hyperspace only a target is needed. Otherwise the fleet must not need fuel, unless the
	 * target is a colony or it is colonising a TradingLocation. Cargo must not be full for types
	 * that dock when laden, the dock speed check must pass where the type asks for it, and
	 * firepower types need arms.
	 */
	private boolean otherChecksOK(Assignment a) {
		// must have a target and, unless in hyperspace, fuel, cargo space, dock speed and arms as required
		if (a.getTarget() != null && (isInHyperspace() || ((!isFuelRequired() || a.getTarget().isColony())
				|| a.getType() == AssignmentType.COLONISING && a.getTarget() instanceof TradingLocation)
				&& assignmentCargoCheckOK(a, getCargo(), getCargoUsage())
				&& (!a.getType().dockSpeedCheck() || dockSpeedCheckOK())
				&& (!a.getType().requiresFirepower() || isArmed()))) {
			return true;
		}
		return false;
	}

	/**
	 * Fails only after the fleet has acted, and then only when velocity is at or below the minimum
	 * speed or below DOCK_SPD_CHK_PCT percent of top speed. Top speed 1000, 30 percent and
	 * velocity 250 give 25,000 < 30,000, which fails.
	 */
	private boolean dockSpeedCheckOK() {
		if (isActionDone() && (position.getVelocity() <= getMinSpeed()
				|| 100 * position.getVelocity() < getSpeedMax()
						* getResourceQuantity(ResourceType.DOCK_SPD_CHK_PCT))) {
			return false;
		}
		return true;
	}

	/**
	 * Only types that dock when laden can fail, and only when there is usable cargo and it is
	 * full.
	 */
	private boolean assignmentCargoCheckOK(Assignment a, int cargo, int cargoUsage) {
		if (!a.getType().dockWhenLaden()) {
			return true;
		} else if (cargoUsage > 0 && cargo >= cargoUsage) {
			return false;
		} else {
			return true;
		}

	}

	public Mission getCurrentMission() {
		return getCurrentAssignment() == null ? null : getCurrentAssignment().getMission();
	}

	/**
	 * Prefers the first assignment that starts at the fleet's origin and passes the checks.
	 * Failing that, it takes the first passing assignment that does not require an origin,
	 * otherwise null.
	 */
	public Assignment calcCurrentAssignment() {
		Assignment firstAssignment = null;
		// check for assignment where origin matches and can progress
		for (Assignment a : assignments) {
			if (a.getOrigin().equals(origin) && otherChecksOK(a)) {
				firstAssignment = a;
				break;
			}
		}
		if (firstAssignment == null) {
			for (Assignment a : assignments) {
				if (!a.getType().requiresOrigin() && otherChecksOK(a)) {
					return a;
				}
			}
		}
		return firstAssignment;
	}

	/**
	 * Returns the current assignment.
	 */
	public Assignment getCurrentAssignment() {
		// May build the ordered list on first use.
		return getAssignmentsOrdered().size() >= 1 ? getAssignmentsOrdered().get(0) : null;
	}

	public AssignmentType getAssignmentType() {
		Assignment a = this.getCurrentAssignment();
		return a != null ? a.getType() : null;
	}

	public boolean isBlockading() {
		if (this.getAssignmentType() == null || !this.getAssignmentType().isBlockade()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * A circuit needs at least two assignments and either a first one that requires an origin or a
	 * last target equal to the first origin; P to Q followed by Q to P qualifies.
	 */
	public boolean hasAssignmentCircuit() {
		if (assignments.size() > 1 && (assignments.get(0).getType().requiresOrigin() || assignments.get(0).getOrigin()
				.equals(assignments.get(assignments.size() - 1).getTarget()))) {
			return true;
		}
		return false;
	}

	@Override
	public TargetableWithStarSystem getTarget() {
		return target;
	}

	private boolean isTargetColony() {
		if (target != null && target.isColony()) {
			return true;
		} else {
			return false;
		}
	}

	public TargetableWithStarSystem getTargetIntercepted() {
		return targetIntercepted;
	}

	public void setTargetIntercepted(TargetableWithStarSystem targetIntercepted) {
		this.targetIntercepted = targetIntercepted;
	}

	/**
	 * Validates current target and sets up target.
	 */
	public void initialiseTarget() {
		initialiseTarget(null);
	}

	/**
	 * Validates current target and sets up target.
	 */
	public void initialiseTarget(Player relativePlayer) {
		// The current assignment leads, followed by every later one. Earlier ones are added only
		// when the last target returns to the first origin. For [A, B, C] with B current, this
		// gives [B, C, A] if C ends where A starts, else [B, C].
		Assignment assignment = calcCurrentAssignment();
		if (assignment != null) {
			assignmentsOrdered = new ArrayList<Assignment>(assignments.size());
			assignmentsOrdered.add(assignment);
			Assignment lastAssignment = assignment;
			int startIndex = assignments.indexOf(assignment);
			int i = startIndex;
			while (++i < assignments.size()) {
				lastAssignment = assignments.get(i);
				assignmentsOrdered.add(lastAssignment);
			}
			if (startIndex > 0 && lastAssignment.getTarget().equals(assignments.get(0).getOrigin())) {
				i = 0;
				do {
					assignmentsOrdered.add(assignments.get(i));
				} while (++i < startIndex);
			}
			TargetableWithStarSystem t = assignment.getTarget();
			// garrison overriding target
			if (getControlLocation() != null && getControlLocation().equals(t)
					&& (assignment.getType() == AssignmentType.GARRISON
							|| assignment.getType() == AssignmentType.BLOCKADING)) {
				// A garrison or blockade of the location already controlled sets no target, so the
				// fleet stays where it is.
				t = null;
			}
			target = t;
		} else {
			// With no runnable assignment, fleets in hyperspace target their origin and
			// controlling fleets get no target. Fleets in flight, when seen by their owner or with
			// no viewer given, head to the nearest colony or location. Docked fleets, or other
			// viewers, get no target.
			assignmentsOrdered = new ArrayList<Assignment>(0);
			// setup target if there is no current assignment
			// if hyperspace then target is origin
			if (this.getStarSystem().equals(StarSystem.HYPERSPACE)) {
				this.target = getOrigin();
			} else if (getControlLocation() != null) {
				this.target = null;
			} else if (!getDocked() && (relativePlayer == null || relativePlayer.equals(this.getPlayer()))) {
				target = getNearestColonyOrLocation(position, 0);
			} else {
				target = null;
			}
		}
	}

	public Fleet getTargetFleet() {
		if (getTarget() instanceof Fleet) {
			return (Fleet) getTarget();
		} else {
			return null;
		}
	}

	public TradingLocation getTargetPlanet() {
		if (getTarget() instanceof TradingLocation) {
			return (TradingLocation) getTarget();
		} else {
			return null;
		}
	}

	public Location getTargetLocation() {
		if (getTarget() instanceof Location) {
			return (Location) getTarget();
		} else {
			return null;
		}
	}

	public Salvage getTargetSalvage() {
		if (getTarget() instanceof Salvage) {
			return (Salvage) getTarget();
		} else {
			return null;
		}
	}

	public Orbit getTargetOrbit() {
		if (getTarget() instanceof Orbit) {
			return (Orbit) getTarget();
		} else {
			return null;
		}
	}

	/**
	 * Largest weapon range among surviving ships, using the owner's damage and ship-speed bonuses;
	 * 0 when none survive.
	 */
	public long getWeaponRange() {
		long weaponRange = 0L;
		for (Ship ship : getShips()) {
			// add parts that are not destroyed
			if (!ship.isDestroyed()) {
				long r = ship.getShipDesign().getWeaponRange(player.getBonus(ResourceType.BONUS_DAMAGE),
						player.getBonus(ResourceType.BONUS_SHIP_SPEED));
				if (r > weaponRange) {
					weaponRange = r;
				}
			}
		}
		return weaponRange;
	}

	/**
	 * An empty fleet does not count as destroyed; otherwise every ship must be destroyed.
	 */
	public boolean isDestroyed() {
		return getShips().isEmpty() ? false : getShips().stream().allMatch(ship -> ship.isDestroyed());
	}

	/**
	 * Measured spread of the ships around their central point plus additionalFleetRadius, at least
	 * defaultFleetRadius: a spread of 12,000 gives 13,000, and 5,000 gives 10,000.
	 */
	public long getFleetRadius() {
		long radius = defaultFleetRadius;

		long d = MapToolbox.calcRadiusFromPoint(getShips(), MapToolbox.calcCentralPoint(getShips(), 0));
		d += additionalFleetRadius;
		if (d > radius) {
			radius = d;
		}
		return radius;
	}

	/**
	 * (mass + value / 50) * velocity / 36,000 in integer arithmetic: mass 1000, value 50,000 and
	 * velocity 100 give 2000 * 100 / 36,000 = 5.
	 */
	public long calcMaintenanceCost() {
		return ((calcFields.getMass() + calcFields.getValue() / 50L) * position.getVelocity()
				/ itemMaintRate);
	}

	/**
	 * Normal-space move fuel is 0 in hyperspace; the simulation charges hyperspace travel
	 * separately through calcHyperspaceFuelUse.
	 */
	public long getFuelUseMove() {
		return isInHyperspace() ? 0L : getFuelUseMove(position.getVelocity());
	}

	public long getFuelUseSearch() {
		return getFuelUseMove(searchSpeed);
	}

	/**
	 * A fleet without positive efficiency uses no fuel, which also keeps calcFuelUse from dividing
	 * by zero.
	 */
	public long getFuelUseMove(long speed) {
		if (getFuelEff() <= 0) {
			return 0L;
		} else {
			return calcFuelUse(getMass() + getCargo(), speed, getFuelEff());
		}
	}

	/**
	 * Same with an explicit mass, which the simulation uses to cost a fleet carrying its simulated
	 * cargo.
	 */
	private long getFuelUseMove(int mass, long speed) {
		if (getFuelEff() <= 0) {
			return 0L;
		} else {
			return calcFuelUse(mass, speed, getFuelEff());
		}
	}

	/**
	 * Call this from fleet to evaluate fuel
	 */
	public static long calcFuelUse(long mass, long speed, long fuelEff) {
		// Fuel per time unit grows with the square of speed: mass 1000, speed 300 and efficiency
		// 15 give 90,000,000 / 90,000 = 1000. Results below 1 are raised to 1.
		long use = (mass * speed * speed) / (fuelEff * fuelRangePerMass);
		if (use < 1)
			use = 1;
		return use;
	}

	public static long calcHyperspaceFuelUse(long mass, long speed, long fuelEff) {
		// Linear in mass and in the second argument, speed or distance: mass 1000, 200 and
		// efficiency 20 give 1000 * 200 * 50 / 20 = 500,000, with a floor of 1.
		long use = (mass * speed * hyperspaceFuelUsePerMass) / fuelEff;
		if (use < 1)
			use = 1;
		return use;
	}

	public static long calcRange(long speed, long fuel, long use) {
		// Speed times the number of whole steps the fuel lasts, rounded up: fuel 10 with use 3
		// gives 4 steps, and fuel 9 gives 3. Java truncates toward zero, so fuel 0 still gives one
		// step.
		return speed * ((fuel - 1) / use + 1);
	}

	public long getFuel() {
		return calcFields.getFuel();
	}

	public void setFuel(long f) {
		calcFields.setFuel(f);
	}

	/**
	 * @return New fuel level
	 */
	public long incFuel(long i) {
		// A negative increment is also recorded, as a positive amount, in fuel used.
		if (i < 0) {
			calcFields.incFuelUsed(-i);
		}
		return calcFields.incFuel(i);
	}

	public long getFuelUsed() {
		return calcFields.getFuelUsed();
	}

	public void setFuelUsed(long f) {
		calcFields.setFuelUsed(f);
	}

	public long getFuelMax() {
		return calcFields.getFuelMax();
	}

	public void setFuelMax(long max) {
		calcFields.setFuelMax(max);
	}

	public void incFuelMax(long inc) {
		calcFields.incFuelMax(inc);
	}

	public long getFuelScoopRate() {
		return calcFields.getFuelScoopRate();
	}

	public void setFuelScoopRate(long rate) {
		calcFields.setFuelScoopRate(rate);
	}

	public void incFuelScoopRate(long rate) {
		calcFields.incFuelScoopRate(rate);
	}

	public int getCps() {
		return calcFields.getCps();
	}

	public void setCps(int cps) {
		calcFields.setCps(cps);
	}

	public void incCps(int cps) {
		calcFields.incCps(cps);
	}

	public int getXp() {
		return calcFields.getXp();
	}

	public void setXp(int xp) {
		calcFields.setXp(xp);
	}

	/**
	 * Launch fuel from the current origin.
	 */
	public long getFuelUseLaunch() {
		return getFuelUseLaunch(getOrigin());
	}

	/**
	 * Calculate the fuel to lift off from a location
	 */
	public long getFuelUseLaunch(Location location) {
		// planet to orbit and back
		if (getFuelEff() <= 0 || !(location instanceof Planet)) {
			return 0L;
		}
		// Only planets cost launch fuel: four times the move fuel, with half the planet's size as
		// speed, at current mass and cargo.
		return 4 * calcFuelUse(getMass() + getCargo(), location.getSize() / 2, getFuelEff());
	}

	public long getFuelUseAttacker() {
		return getFuelUseAttacker(position.getVelocity());
	}

	/**
	 * Attacker fuel is movement at the given velocity plus battle fuel; a defender pays battle
	 * fuel only.
	 */
	public long getFuelUseAttacker(int velocity) {
		return getFuelUseMove(velocity) + getFuelUseBattle();
	}

	public long getFuelUseDefender() {
		return getFuelUseBattle();
	}

	/**
	 * The general range algorithm is range = speed * (fuel/use) However when we are docked, we have to subtract the
	 * launch fuel. Therefore: docked range = speed * ((fuel - launchfuel)/use) rearranged docked range = speed *
	 * ((fuel/use) - (launchfuel/use)) = speed * (fuel/use) - speed * (launchfuel/use) = undocked range - speed *
	 * (launchfuel/use) = undocked range - speed * launchfuel * use^-1
	 * 
	 * Note: due to rounding up, we need to use the general formula rather than the quicker method above.
	 * 
	 */
	public long getRange() {
		return getRange(getFuel());
	}

	/**
	 * Range on full tanks.
	 */
	public long getRangeMax() {
		return getRange(getFuelMax());
	}

	/**
	 * Docked fleets first lose launch fuel. Range is minimum speed times (fuel over its use plus
	 * one): minimum 100, fuel 1000 and use 30 give 100 * 34 = 3400, halved to 1700 for roles that
	 * require a return. A fleet with no efficiency has use 0 and range 0.
	 */
	private long getRange(long fuel) {
		// docked range
		if (getDocked()) {
			fuel -= getFuelUseLaunch();
		}
		int minSpeed = getMinSpeed();
		long use = getFuelUseMove(minSpeed);
		long range = use > 0 ? minSpeed * (fuel / use + 1) : 0;
		if (getRole() != null && getRole().isReturnRequired()) {
			range /= 2;
		}
		return range;
	}

	public String getETATitle() {
		return docked ? "Ready in..." : "ETA";
	}

	public String getETA() {
		// An ETA of 0 reads Ready when docked and Arrived otherwise.
		if (position.getETA() == 0) {
			return docked ? "Ready" : "Arrived";
		} else {
			return Game.formatTime(position.getETA(), true);
		}
	}

	/**
	 * Convenience method to call getInterceptWFuel() with single assignment list.
	 * 
	 * If includeAssignments if false then just returns the end position and credits of the single assignment. If
	 * includeAssignments is true then includes fleet's existing assignments.
	 */
	public PositionWCargo getInterceptAssignmentBox(Assignment assignment, boolean includeAssignments) {
		// numLegs -1 simulates the whole route; without includeAssignments the given assignment is
		// simulated alone.
		return getInterceptWFuel(includeAssignments ? this.getAssignmentsOrdered() : null, assignment, -1);
	}

	/**
	 * Get intercept with fuel for existing assignments
	 */
	public PositionWCargo getAssignmentIntercepts(int legs) {
		return getInterceptWFuel(getAssignmentsOrdered(), null, legs);
	}

	/**
	 * Mutable state for one simulated route: position and time, fuel, cargo, and the credits,
	 * experience and command points it would earn. As an inner class, unqualified calls such as
	 * getMass, getFuelEff, getSalvageRate and getCargos, and the player field, resolve to the
	 * enclosing fleet. Every caller here passes that same fleet as the fleet argument.
	 */
	public class PositionWCargo {
		private StarSystem starSystem;
		private Location port;
		private Position position;
		Map<CargoKey, TradeCargo> cargos = new HashMap<>();
		int cargo = 0;
		/**
		 * credits holds earnings since the last simulated dock and is cleared by dock; creditsSum
		 * keeps the total for the whole route.
		 */
		long credits = 0;
		long creditsPerHour = 0;
		long creditsSum = 0;
		long tradeCost = 0;
		boolean moreTradeCargo = false;
		int xp = 0;
		int xpPerHour = 0;
		int CPs = 0;
		int shipyard = 0;
		int pirateLevel = 0;
		/**
		 * fuelUse counts fuel since the last departure and is -1 once a target proves unreachable.
		 * fuelUseLaunch and fuelUseMining are the launch and mining parts of it.
		 */
		long fuelUse = 0;
		long fuelUseLaunch = 0;
		long fuelUseMining = 0;
		boolean docked;
		int miningAttempts;
		/**
		 * Fuel available for the current stretch, refilled by dock to fuelMax plus any shipyard
		 * bonus.
		 */
		long fuel;
		boolean insufficentFuel = false;
		final int cargoUsage;
		final long fuelMax;
		/**
		 * Move fuel per time unit at the simulated speed and cargo, refreshed by calcFuelUseMove
		 * after each assignment.
		 */
		long fuelUseMove;

		/**
		 * Constructor used for intercept starting point at the given velocity.
		 */
		private PositionWCargo(Fleet fleet, int velocity, long initialFuel, int miningAttempts) {
			// init for constructor
			this.starSystem = fleet.starSystem;
			// Entries from the fleet's map are put in first and then overwritten with each value's
			// clone(); the simulation changes this map, not the fleet's own.
			this.cargos.putAll(getCargos());
			this.cargoUsage = fleet.getCargoUsage();
			this.cargo = fleet.getCargo();
			this.fuel = initialFuel;
			this.fuelMax = getFuelMax();
			// The start position comes from getPosition(0); its velocity is then set to the trial
			// speed and its ETA reset to 0, so all ETAs below count from now.
			this.position = fleet.getPosition(0);
			// set starting speed
			this.position.setVelocity(velocity);
			this.position.setETA(0);
			this.miningAttempts = miningAttempts;
			this.docked = fleet.getDocked();
			// A docked fleet's origin must be a TradingLocation, or this cast fails.
			this.port = this.docked ? (TradingLocation) fleet.getOrigin() : null;
			tradeCost = fleet.getTradeCost();
			for (Map.Entry<CargoKey, TradeCargo> cargoEntry : fleet.getCargos().entrySet()) {
				this.cargos.put(cargoEntry.getKey(), cargoEntry.getValue().clone());
			}
			calcFuelUseMove();
		}

		public int getCargo() {
			return cargo;
		}

		public long getCredits() {
			return credits;
		}

		public long getCreditsSum() {
			return creditsSum;
		}

		public boolean isMoreTradeCargo() {
			return moreTradeCargo;
		}

		public int getXp() {
			return xp;
		}

		public Position getPosition() {
			return position;
		}

		public long getFuelUse() {
			return fuelUse;
		}

		public int getETA() {
			return position.getETA();
		}

		public long getCreditsPerHour() {
			return creditsPerHour;
		}

		public int getXpPerHour() {
			return xpPerHour;
		}

		public int getCPs() {
			return CPs;
		}

		public int getShipyard() {
			return shipyard;
		}

		public int getPirateLevel() {
			return pirateLevel;
		}

		/**
		 * Movement fuel for fleet mass plus simulated cargo at the simulated velocity; launch fuel
		 * is charged separately.
		 */
		private void calcFuelUseMove() {
			// Assume ignore launch fuel
			fuelUseMove = getFuelUseMove(getMass() + cargo, position.getVelocity());
		}

		/**
		 * Does the docking paramaters of the method that do not change fuel or time of intercept.
		 */
		private void dock(Location port) {
			// Clears cargo, leg credits and trade costs but not creditsSum, and refills to fuelMax
			// plus the shipyard bonus at the port.
			cargo = 0;
			cargos.clear();
			credits = 0;
			moreTradeCargo = false;
			tradeCost = 0;
			fuel = fuelMax + calcBonusFuel(port);
			docked = true;
			this.port = port;
		}

		/**
		 * Move to target without progressing target
		 */
		private void incFuelOnly(Targetable target) {
			// Charges move fuel for the time to reach the target from the simulated time, but
			// leaves the position where it was.
			Position p = position.getIntercept(target, position.getETA());
			if (p.getETA() >= 0) {
				fuelUse += fuelUseMove * p.getETA();
			} else {
				fuelUse = -1;
			}
		}

		private void incIntercept(Targetable target) {
			// The ETA from getIntercept is relative, so the current time is added to keep it
			// absolute. The position is replaced even when the target is unreachable and fuelUse
			// becomes -1.
			Position p = position.getIntercept(target, position.getETA());
			if (p.getETA() >= 0) {
				fuelUse += fuelUseMove * p.getETA();
				// accumulate absolute ETA
				p.incETA(position.getETA());
			} else {
				fuelUse = -1;
			}
			position = p;
		}

		/**
		 * getNextDock searches the fleet's stored assignment list, not the list being simulated,
		 * for the next colony from a onward.
		 */
		private void nextDock(Assignment a) {
			// add new leg
			Location port = getNextDock(a, position);
			incIntercept(port);
			// return fuel and cargo space
			dock(port);
		}

		/**
		 * Moves this interception to new assignment.
		 */
		private void incByAssignment(Fleet fleet, Assignment a, boolean isCurAss) {
			// sell trade, add fuel usage for leaving port and pay docking fee
			if (docked) {
				// Leaving a dock, TRADING and COLONISING trade for the room left, after which
				// cargo is set to the usable amount. The previous stretch's fuel is charged in
				// credits, and fuelUse restarts at the launch fuel, so the later comparison with
				// fuel covers only the stretch since this dock. In flight, carried cargo is sold
				// instead, net of trade costs.
				if (a.getType() == AssignmentType.TRADING || a.getType() == AssignmentType.COLONISING) {
					long tradeIncome = getTradeIncome(fleet, a, isCurAss, cargoUsage - cargo, -1l,
							a.getType() == AssignmentType.COLONISING);
					credits += tradeIncome;
					creditsSum += tradeIncome;
					cargo = cargoUsage;
				}
				docked = false;
				long fuelCost = fuelUse / fuelPerResource;
				credits -= fuelCost;
				creditsSum -= fuelCost;
				fuelUseLaunch = getFuelUseLaunch(port);
				fuelUse = fuelUseLaunch;
			} else {
				// sell
				credits -= tradeCost;
				creditsSum -= tradeCost;
				long tradeIncome = fleet.calcTradeIncome(cargos, a.getMission());
				credits += tradeIncome;
				creditsSum += tradeIncome;
			}
			// if not in the same system as next target then we jump to it
			if (!starSystem.equals(a.getTarget().getStarSystem())) {
				// Changing system outside hyperspace, and not from a star gate, costs hyperspace
				// fuel over the galactic distance plus warm-up time at the current move fuel. Time
				// grows by 36 times the hyperspace intercept ETA, and the position moves to a
				// point derived from the target's point and the drive's arrival range.
				if (!fleet.isAtStargate() && !starSystem.equals(StarSystem.HYPERSPACE)) {
					// get galactic distance
					long galacticDistance = starSystem.getPoint().getDistance(a.getTarget().getStarSystem().getPoint());
					fuelUse += calcHyperspaceFuelUse(fleet.getMass(), galacticDistance, getFuelEff());
					// time cost
					fuelUse += fleet.getHyperDrive().getWarmUpTime() * fuelUseMove;
				}
				// set the hyperspace position
				Position hyperPos = fleet.isInHyperspace() ? fleet.getPosition(0).getNewPosition(0)
						: new Position(starSystem.getPoint(0));
				hyperPos.setVelocity(fleet.getHyperDrive().getSpeed());
				position.incETA(36 * hyperPos.getIntercept(a.getTarget().getStarSystem()).getETA());
				position.setPoint(a.getTarget().getPoint(0)
						.getNewPoint(0.0, fleet.getHyperDrive().getArrivalRange()));
				starSystem = a.getTarget().getStarSystem();
			}
			// always incIntercept to get new starting position for calculations
			incIntercept(a.getTarget());
			if (fuelUse < 0) {
				return;
			}
			// Every TradingLocation target charges the docking fee.
			if (a.getTarget() instanceof TradingLocation) {
				long fee = getDockingFee((TradingLocation) a.getTarget());
				credits -= fee;
				creditsSum -= fee;
			}
			// scout and travel cost only fuel
			if (a.getType() == AssignmentType.TRAVELLING || a.getType() == AssignmentType.EXPLORING) {
				// Travel and exploring earn survey experience and take survey time only while the
				// location is below full discovery; the target must be a Location here.
				Location tLoc = (Location) a.getTarget();
				if (tLoc.canBeSurveyed()) {
					PlayerLocation pl = fleet.getPlayer().getPlayerLocation(tLoc);
					if (pl.getResourceQuantity(ResourceType.DISCOVERY) < Location.DISCOVER_SURVEY) {
						xp += tLoc.getSurveyXP();
						int t = tLoc.getSurveyXP() / Location.SURVEY_RATE;
						this.position.incETA(t);
					}
				}
			} else if (a.getType() == AssignmentType.SALVAGING) {
				// Salvage fills the spare cargo up to the field's mass and earns the field's
				// credits per ton.
				int mf = cargoUsage - cargo;
				int ms = ((SalvageField) a.getTarget()).getMass(null);
				if (mf > ms) {
					mf = ms;
				}
				long income = (long) (((SalvageField) a.getTarget()).getCreditsPerTon() * mf);
				credits += income;
				creditsSum += income;
				incSalvage(mf);
			} else if (a.getType() == AssignmentType.MINING) {
				// An estimate is used when the current or previous level has no stored salvage
				// value yet; otherwise the stored values scaled by firepower are used.
				int mf = cargoUsage - cargo;
				// get mining value from asteroid field for that level of mining
				AsteroidField asteroidField = (AsteroidField) a.getTarget();
				PlayerLocation locLvl = fleet.getPlayer().getPlayerLocation(asteroidField.getPrimaryLocation());
				boolean isCurrentLvl = asteroidField.isCurrentLevel(locLvl.getLevel());
				boolean miningNew = ((isCurrentLvl && locLvl.getSalvageValue() <= 0)
						|| (!isCurrentLvl && locLvl.getSalvageValuePrevious() <= 0));
				Salvage salvage = miningNew ? generateMiningSalvageEstimate(asteroidField, locLvl, new Random())
						: generateMiningSalvage(asteroidField, locLvl, 0, new Random());
				if (salvage.getMass() > 0 && salvage.getValue() > 0) {
					// calculate income and turns to mine
					long income;
					// With attempts unset, attempts are spare cargo over salvage mass, rounded up:
					// 250 spare and 100 per attempt give 3 attempts and an income of value * 250 /
					// 100. A fixed count from a speed cut instead gives value and mass per
					// attempt.
					if (miningAttempts == -1) {
						miningAttempts = mf / salvage.getMass();
						if (mf % salvage.getMass() > 0) {
							miningAttempts++;
						}
						income = salvage.getValue() * mf / salvage.getMass();
					} else {
						income = salvage.getValue() * miningAttempts;
						mf = salvage.getMass() * miningAttempts;
					}
					credits += income;
					creditsSum += income;
					// add to turns and mining time
					int t = (miningAttempts - 1) * 6;
					// Each attempt after the first adds 6 time units.
					this.position.incETA(t);
					// calc fuel
					long fuelUseT1 = fuelUse;
					// A new level costs one defender battle's fuel to find it and a sixtieth of
					// that per further attempt; a known level costs a sixtieth per attempt. Each
					// attempt after the first also adds half the average of laden and current move
					// fuel.
					long miningFuelUse = (fleet.getFuelUseDefender() / 60);

					if (miningNew) {
						// fuel to find new level
						fuelUse += fleet.getFuelUseDefender();
						// fuel to mine from new level
						fuelUse += (miningAttempts - 1) * miningFuelUse;
					} else {
						// fuel to mine
						fuelUse += miningAttempts * miningFuelUse;
					}
					// and add to move fuel used
					long fuelUseMoveTemp = (getFuelUseMove(getMass() + mf, this.position.getVelocity()) + fuelUseMove)
							/ 2l;
					// single trip fuel
					fuelUse += (miningAttempts - 1) * (fuelUseMoveTemp / 2);

					// fuelUseMining is the part added by mining, which the speed cuts leave out of
					// their ratio.
					fuelUseMining = fuelUse - fuelUseT1;

					// Bounty credits, experience and pirate level come only from the field's
					// current level.
					if (isCurrentLvl) {
						long bounty = locLvl.getBountyCredits(asteroidField);
						credits += bounty;
						creditsSum += bounty;
						xp += locLvl.getBountyXP(asteroidField);
						pirateLevel = asteroidField.getPirateLevel(locLvl.getLevel());
					}
				}
				incSalvage(mf);
			} else if (a.getType() == AssignmentType.ATTACKING || a.getType() == AssignmentType.GARRISON_ATTACK
					|| a.getType() == AssignmentType.BLOCKADE_ATTACK) {
				// Attacks earn the target's bounty plus a tenth of its value, salvage up to half
				// its mass within spare cargo, and its experience, and they cost the attacker's
				// move and battle fuel.
				Fleet target = (Fleet) a.getTarget();
				int mf = cargoUsage - cargo;
				// salvage gained is 50% of cargo and up to 50% of value (50% of 20% is used)
				int ms = (int) (((Fleet) a.getTarget()).getMass() * 0.5);
				if (mf > ms) {
					mf = ms;
				}
				long bounty = target.getBounty();
				bounty += target.getValue() * 0.2 * 0.5;
				credits += bounty;
				creditsSum += bounty;
				fuelUse += fleet.getFuelUseAttacker(position.getVelocity());
				xp += target.getXp();
				incSalvage(mf);
				// account for aid to garrison if not already garrisoned
				if (a.getType() == AssignmentType.GARRISON_ATTACK && target.getControlLocation() != null) {
					// need to check if targeting the same garrison or not
					boolean prospect = !target.getControlLocation().equals(getControlLocation());
					// A garrison attack on a controlling fleet also estimates the garrison
					// returns; prospect is true unless the target controls the location this fleet
					// already controls.
					calcGarrisonValues(target.getControlLocation(), prospect, target.getControlPosition());
				}
			} else if (a.getType() == AssignmentType.GARRISON) {
				TradingLocation target = (TradingLocation) a.getTarget();
				// need to check if targeting the same garrison or not
				boolean prospect = !target.equals(getControlLocation());
				// A new garrison takes the slot after the current controllers; re-garrisoning
				// keeps this fleet's own slot.
				int position = prospect ? target.getControllersCount() + 1 : getControlPosition();
				calcGarrisonValues(target, prospect, position);
			} else if (a.getType() == AssignmentType.COLONISING) {
				// Colonising spends the player's command-point cost for one colony, recorded as a
				// negative value.
				CPs = -player.getColonyCPCost(1);
			}
			calcFuelUseMove();
		}

		/**
		 * Income and research rates are scaled by 10; command points and production are taken as
		 * given.
		 */
		private void calcGarrisonValues(TradingLocation targetLocation, boolean prospect, int position) {
			creditsPerHour = 10L * targetLocation.getControlIncome(position, prospect);
			CPs = targetLocation.getCommand(position, prospect);
			shipyard = targetLocation.getProduction(position, prospect);
			xpPerHour = 10 * targetLocation.getControlResearch(position, prospect);
		}

		/**
		 * Salvaging takes mass over salvage rate plus one time units, each costing search fuel:
		 * 250 mass at rate 100 takes 3. Nothing happens for a mass of 0 or less.
		 */
		private void incSalvage(int mass) {
			if (mass <= 0)
				return;
			int t = ((mass / getSalvageRate()) + 1);
			this.position.incETA(t);
			fuelUse += t * getFuelUseSearch();
			cargo += mass;
		}

		/**
		 * Works with current time and assignment for cargoses.
		 */
		private long getTradeIncome(Fleet fleet, Assignment a, boolean isCurAss, int tradeCargo,
				long maxCost, boolean colonise) {
			// Buys cargo from origin to target through calcTradeCargo and subtracts its cost. It
			// then values the cargo with the assignment's own mission when that is the current one
			// and the fleet is in flight, else with the player's trading mission for the route.
			// Both origin and target must be TradingLocations.
			TradingLocation origin = (TradingLocation) a.getOrigin();
			TradingLocation target = (TradingLocation) a.getTarget();
			long income = 0;
			// Sell existing carried assignment cargoses and buy the new ones
			Colony originColony = fleet.getPlayer().getColony(origin);
			Colony destColony = fleet.getPlayer().getColony(target);
			TradeCost tc = origin.calcTradeCargo(originColony, target, destColony, cargos, tradeCargo, maxCost, colonise,
					false, fleet.getTraderLevel(), getFuelCostPerCargoMass(fuelUse, position.getVelocity(), target));
			income -= tc.getCost();
			moreTradeCargo = tc.isUpdated();
			// add income
			Mission m = a.getMission();
			if (!getDocked() && isCurAss) {
				m = a.getMission();
			} else {
				m = player.getMission(target, AssignmentType.TRADING, origin);
			}
			income += fleet.calcTradeIncome(cargos, m);
			return income;
		}

		@Override
		public String toString() {
			return "PositionWCargo [starSystem=" + starSystem + ", port=" + port + ", position=" + position
					+ ", cargos=" + cargos + ", cargo=" + cargo + ", credits=" + credits + ", creditsSum=" + creditsSum
					+ ", creditsPerHour=" + creditsPerHour + ", tradeCost=" + tradeCost + ", moreTradeCargo="
					+ moreTradeCargo + ", xp=" + xp + ", xpPerHour=" + xpPerHour + ", CPs=" + CPs + ", shipyard="
					+ shipyard + ", pirateLevel=" + pirateLevel + ", fuelUse=" + fuelUse + ", docked=" + docked
					+ ", miningAttempts=" + miningAttempts + ", fuel=" + fuel + ", insufficentFuel=" + insufficentFuel
					+ ", cargoUsage=" + cargoUsage + ", fuelMax=" + fuelMax + ", fuelUseMove=" + fuelUseMove + "]";
		}
	}

	/**
	 * @return bonus fuel of the player's shipyard at the location, or 0 if there is none
	 */
	public long calcBonusFuel(Location location) {
		// 0 when this player has no shipyard at the location; otherwise the shipyard's bonus,
		// capped at the current fuelMax.
		Shipyard shipyard = this.getPlayer().getShipyard(location);
		return (shipyard != null ? calcBonusFuel(shipyard) : 0l);
	}

	public long calcBonusFuel(Shipyard shipyard) {
		long fuelBonus = shipyard.getBonusFuel(0);
		if (fuelBonus > getFuelMax()) {
			fuelBonus = getFuelMax();
		}
		return fuelBonus;
	}

	/**
	 * Each cargo's value times its multiplier, truncated per cargo. For a transport mission the
	 * total is multiplied by the mission's trade multiplier, converted to long first, and the
	 * mission's credits are then added.
	 */
	public long calcTradeIncome(Map<CargoKey, TradeCargo> cargos, Mission mission) {
		long income = 0;
		for (TradeCargo cargo : cargos.values()) {
			float vm = cargo.getValueMultiplier();
			long value = cargo.getValue();
			income += (long) (value * vm);
		}
		if (mission instanceof MissionTransportGoods) {
			income *= (long) ((MissionTransportGoods) mission).getTradeMultiplier();
			income += (long) ((MissionTransportGoods) mission).getCredits();
		}
		return income;
	}

	/**
	 * Scans from startAss, inclusive, to the end of the list for a colony target, without wrapping
	 * to earlier entries. If none is found, or startAss is not in the list, the nearest colony or
	 * location from the given position and time is used.
	 */
	public Location getNextDock(Assignment startAss, Position position) {
		// check for first location
		boolean found = false;
		for (Assignment ass : this.assignments) {
			// if found starting or skipped starting, then from there until get next dock
			if (found || ass.equals(startAss)) {
				found = true;
				if (ass.getTarget().isColony()) {
					return (TradingLocation) ass.getTarget();
				}
			}
		}
		return getNearestColonyOrLocation(position, position.getETA());
	}
	
	/**
	 * Falls back to the nearest location in the system that is not a blockaded TradingLocation.
	 */
	public Location getNearestColonyOrLocation(Position position, int ETA) {
		Location nearest = getNearestColony(position, ETA);
		if (nearest == null) {
			BiPredicate<Location, Player> isNotBlockaded = (l, p) ->
				!(l instanceof TradingLocation) || !((TradingLocation) l).isBlockaded();
			nearest = getNearestLocation(position, ETA, isNotBlockaded);
		}
		return nearest;
	}
	
	/**
	 * Credits of fuel plus the docking fee, raised by an efficiency factor and a velocity factor,
	 * then spread over usable cargo. Fuel 20,000 and fee 3 give 5, efficiency 10,000 multiplies by
	 * 1.5, velocity 25,000 multiplies by 2.5, and 100 usable cargo gives 0.1875 per unit.
	 */
	private float getFuelCostPerCargoMass(long fuelUse, float velocity, TradingLocation port) {
		float fcpr = 0f;
		fcpr = fuelUse / (float) fuelPerResource;
		fcpr += (float) getDockingFee(port);
		fcpr *= 1f + (float) getFuelEff() / (float) (fuelPerResource + getFuelEff());
		fcpr *= 1f + 3f * velocity / (searchSpeed * 500f + velocity);
		fcpr /= getCargoUsage();
		return fcpr;
	}

	/**
	 * Simulates a single trade leg from the origin with no existing assignments and costs it per
	 * unit of cargo.
	 */
	public float getFuelCostPerCargoMass(TradingLocation destination) {
		PositionWCargo intercept = getInterceptWFuel(null,
				new Assignment(getOrigin(), AssignmentType.TRADING, destination, null), 1);
		return getFuelCostPerCargoMass(intercept.getFuelUse(), intercept.position.getVelocity(), destination);
	}

	/**
	 * Make fleet orbit a point.
	 */
	public OrbitWithStarSystem createFleetOrbit(Mapable centre, long radius) {
		// Radius is at least minOrbit. The angle starts at the fleet's bearing from the centre,
		// and the step per turn is velocity over circumference, capped by maxRadiusPerTurn:
		// velocity 100 at radius 1000 gives about 0.0159.
		if (radius < minOrbit) {
			radius = minOrbit;
		}
		OrbitWithStarSystem orbit = new OrbitWithStarSystem();
		orbit.setStarSystem(this.starSystem);
		orbit.setCentre(centre);
		orbit.setAngle(centre.getPoint(0).getBearing(getPoint(0)));
		orbit.setRadius(radius);
		double radiusPerTurn = getPosition(0).getVelocity() / (Math.PI * 2 * radius);
		if (radiusPerTurn > maxRadiusPerTurn) {
			radiusPerTurn = maxRadiusPerTurn;
		}
		orbit.setRadiusPerTurn(radiusPerTurn);
		return orbit;
	}

	/**
	 * Moves the ship start positions so that the flagship is at the centre.
	 */
	public void recentreFlagship() {
		// Shifts every ship's start position, the flagship's included, by the negative of the
		// flagship's point: a flagship at (200, -50) moves all ships by (-200, 50). Nothing
		// happens when the flagship is already at the origin or there are no ships.
		long dx, dy;
		if (!getShips().isEmpty() && getFlagShip() != null) {
			if (getFlagShip().getPoint(0).getX() != 0 || getFlagShip().getPoint(0).getY() != 0) {
				dx = -getFlagShip().getPoint(0).getX();
				dy = -getFlagShip().getPoint(0).getY();
				for (Ship ship : getShips()) {
					ship.getStartPosition().incX(dx);
					ship.getStartPosition().incY(dy);
					ship.setUpdateUserDefined(true);
				}
			}
		} else {
			return;
		}
	}

	/**
	 * Returns the last TradingLocation target in the assignment list, else the origin.
	 */
	public Location getLastOrigin() {
		// Matches where createAssignment takes the origin when appending.
		for (int i = assignments.size() - 1; i >= 0; i--) {
			Assignment a = assignments.get(i);
			if (a.getTarget() instanceof TradingLocation) {
				return (TradingLocation) a.getTarget();
			}
		}
		return getOrigin();
	}

	/**
	 * True when the bounty exceeds half the fleet's value.
	 */
	public boolean isHighBounty() {
		if (getBounty() > getValue() / 2) {
			return true;
		}
		return false;
	}

	public boolean isAbleToHyperspace() {
		return getHyperRange() > 0 ;
	}

	/**
	 * Every fleet uses the same interstellar drive entry from the reference data.
	 */
	private InterstellarDrive getHyperDrive() {
		return (InterstellarDrive) ReferenceData.findEquipment(293);
	}

	/**
	 * Fuel is first reduced by the warm-up not yet spent, at current top speed, and by crossing
	 * the arrival range at minimum speed; the remainder is then converted into hyperspace range.
	 * An arrival range of 1000 at minimum speed 100 takes 1000 / 100 + 1 = 11 time units.
	 */
	public long getHyperRange() {
		if (this.getHyperSpeed() > 0) {
			long fuel = getFuel();
			long warmUp = getHyperWarmUpTime() - getResourceQuantity(ResourceType.HYPER_WARMUP);
			if (warmUp > 0) {
				long fuelUseMove = calcFuelUse(getMass(), getSpeedMaxCurrent(), getFuelEff());
				fuel -= fuelUseMove * warmUp;
			}
			// subtract the fuel to travel the arrival range
			long arrivalRange = getHyperArrivalRange();
			long fuelUseMove = calcFuelUse(getMass(), getMinSpeed(), getFuelEff());
			long arrivalTime = arrivalRange / (long) getMinSpeed() + 1l;
			fuel -= fuelUseMove * arrivalTime;
			long use = calcHyperspaceFuelUse(getMass(), getHyperSpeed(), getFuelEff());
			return calcRange(getHyperSpeed(), fuel, use);
		} else {
			return 0L;
		}
	}

	public long getHyperArrivalRange() {
		return getHyperDrive().getArrivalRange();
	}

	public int getHyperWarmUpTime() {
		return getHyperDrive().getWarmUpTime();
	}

	public int getHyperSpeed() {
		return (int) getResourceQuantity(ResourceType.HYPER_SPEED);
	}

	public void setHyperSpeed(int hyperSpeed) {
		setResourceQuantity(ResourceType.HYPER_SPEED, hyperSpeed);
	}

	/**
	 * Returns a dummy copy with no assignments.
	 */
	public Fleet createDummyNoAssignments() {
		// Clones this fleet, then gives the copy a new Player with the same id, a LocationFinder
		// built from the origin's id, the same flagship id and an empty assignment list. Failures
		// print the stack trace and return null.
		Fleet fleet;
		try {
			fleet = (Fleet) this.clone();
			fleet.setPlayer(new Player(this.player.getId(), false));
			fleet.setOrigin(new LocationFinder(origin.getId()));
			fleet.getUserFields().setFlagshipId(this.userFields.getFlagshipId());
			fleet.assignments = new ArrayList<Assignment>();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return fleet;
	}

	/**
	 * Percentage of top speed, 0 when top speed is 0: velocity 250 of 1000 shows 25%.
	 */
	public String getFleetSpeedMessage() {
		int originalPercentage = this.calcFields.getSpeedMax() > 0
				? 100 * this.position.getVelocity() / this.calcFields.getSpeedMax() : 0;
		return "Speed set to " + this.position.getVelocity() + " (" + originalPercentage + "%)";
	}

	/**
	 * One more than the id of the last ship in the list, or 1 when there are none.
	 */
	public long getNextShipId() {
		if (getShips().isEmpty()) {
			return 1;
		} else {
			return getShips().get(getShips().size() - 1).getId() + 1;
		}
	}

	/**
	 * Lines up ships that are neither the flagship nor placed by the user in a formation offset
	 * from the flagship by twice its size, then stores their new start positions. The flagship
	 * field must already be resolved, e.g. by getFlagShip, since its size is read.
	 */
	public List<Ship> repositionNonMovedShips() {
		ArrayList<Ship> nonMovedShips = new ArrayList<Ship>();
		for (Ship ship : getShips()) {
			// check the ship has not been moved and is not flagship
			if (flagship != ship && !ship.isUserPosition()) {
				nonMovedShips.add(ship);
			}
		}
		MapToolbox.setWallFormation(nonMovedShips, 2, new Point(0L, 2L * flagship.getSize()));
		// store the new position
		for (Ship ship : nonMovedShips) {
			ship.setStartPosition(ship.getPosition().getNewPosition(0));
		}
		return nonMovedShips;
	}

	@Override
	public int getSizeMin() {
		return 5;
	}

	@Override
	public int getSize() {
		return 5;
	}

	@Override
	public boolean isColony() {
		return false;
	}

	@Override
	public double getBearing() {
		return getPosition(0).getBearing();
	}

	@Override
	public int getVelocity() {
		return getPosition(0).getVelocity();
	}

	@Override
	public int getMaxNumTailPoints() {
		return 10;
	}

	@Override
	public boolean fadeTailColor() {
		return true;
	}

	/**
	 * Uses the flagship's battle drive colour when it has one, else the default.
	 */
	@Override
	public Color getTailColor() {
		if (getFlagShip() != null && getFlagShip().getShipDesign().getBattleDrive() != null) {
			return getFlagShip().getShipDesign().getBattleDrive().getTailColor();
		} else {
			return tailColorDefault;
		}
	}

	/**
	 * Returns the first failing condition's message, or null when both fleets are distinct, docked
	 * at the same location and owned by the same player.
	 */
	public String canTransferTo(Fleet target) {
		if (this.equals(target)) {
			return "Can not transfer ships to itself";
		} else if (!this.getDocked()) {
			return this.getName() + " is not docked";
		} else if (!target.getDocked()) {
			return target.getName() + " is not docked";
		} else if (!this.getOrigin().equals(target.getOrigin())) {
			return "Fleets must be at the same location";
		} else if (!this.getPlayer().equals(target.getPlayer())) {
			return "Fleets must belong to the same player";
		} else {
			return null;
		}
	}

	public int getFirepower() {
		return calcFields.getFirepower();
	}

	public void setFirepower(int firepower) {
		calcFields.setFirepower(firepower);
	}

	// *** START IMPLEMENT ResourceHolder ***
	@Override
	public long getResourceQuantity(ResourceType resourceId) {
		// Scalar values in the resources map are read and written through Resource's static
		// helpers.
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

	public Map<ResourceType, Resource> getResources() {
		return resources;
	}

	// *** END IMPLEMENT ResourceHolder ***

	// *** START IMPLEMENT CargoHolder ***
	public long getCargoMass(CargoKey cargoType) {
		// Missing cargo types read as 0; the setters below create an empty TradeCargo on first
		// use.
		return cargos.containsKey(cargoType) ? cargos.get(cargoType).getMass() : 0;
	}

	public long getCargoValue(CargoKey cargoType) {
		return cargos.containsKey(cargoType) ? cargos.get(cargoType).getValue() : 0;

	}
	
	public long getCargoValue() {
		long v = 0;
		for (Cargo cargo: this.getCargos().values()) {
			v += cargo.getValue();
		}
		return v;
	}
	
	public float getTradeMultiplier(CargoKey cargoType) {
		return cargos.containsKey(cargoType) ? cargos.get(cargoType).getValueMultiplier() : 0f;
	}

	public void setTradeMultiplier(CargoKey cargoType, float m) {
		cargos.computeIfAbsent(cargoType, t -> new TradeCargo()).setValueMultiplier(m);
	}

	public void setCargoMassValue(CargoKey cargoType, long mass, long value) {
		cargos.computeIfAbsent(cargoType, t -> new TradeCargo()).setMassValue(mass, value);
	}

	public void incCargoMassValue(CargoKey cargoType, long incMass, long incValue) {
		cargos.computeIfAbsent(cargoType, t -> new TradeCargo()).incMassValue(incMass, incValue);
	}

	@Override
	public Map<CargoKey, TradeCargo> getCargos() {
		return cargos;
	}

	public void setCargos(Map<CargoKey, TradeCargo> cargos) {
		this.cargos = cargos;
	}

	/**
	 * A fleet requires no cargo per day, and every cargo type may use the full capacity.
	 */
	@Override
	public long getCargoRequiredPerDay(CargoKey cargoKey, TradingLocation targetUnused) {
		return 0;
	}

	@Override
	public long getCargoMax(CargoKey cargoKey) {
		return getCargoCapacity();
	}

	// *** END IMPLEMENT CargoHolder ***

	public int getSalvageRate() {
		return calcFields.getSalvageRate();
	}

	public void setSalvageRate(int rate) {
		calcFields.setSalvageRate(rate);
	}

	public long getValue() {
		return calcFields.getValue();
	}

	public void setValue(long v) {
		calcFields.setValue(v);
	}

	public long getBounty() {
		return calcFields.getBounty();
	}

	public void setBounty(long v) {
		calcFields.setBounty(v);
	}

	public void incBounty(long inc) {
		calcFields.incBounty(inc);
	}

	public int getScan() {
		return calcFields.getScan();
	}

	public void setScan(int s) {
		calcFields.setScan(s);
	}

	public long getDetection() {
		return calcFields.getDetection();
	}

	public void setDetection(long d) {
		calcFields.setDetection(d);
	}

	/**
	 * Counted in quarters of capacity by getCargoUsage.
	 */
	public byte getCargoUseMax() {
		return userFields.getCargoUseMax();
	}

	public void setCargoUseMax(byte cargoCondition) {
		userFields.setCargoUseMax(cargoCondition);
	}

	public byte getFleeCondition() {
		return userFields.getFleeCondition();
	}

	public void setFleeCondition(byte fleeCondition) {
		userFields.setFleeCondition(fleeCondition);
	}

	/**
	 * Speed condition in tenths of fleet's maximum speed where 4 means speed condition is 40%
	 */
	public int getSpeedCondition() {
		return userFields.getSpeedCondition();
	}

	public void setSpeedCondition(int c) {
		userFields.setSpeedCondition(c);
	}

	public void setupNewFleet() {
		this.userFields.setupNewFleet();
	}

	/**
	 * A negative id marks a dummy unless the fleet is flagged as new.
	 */
	public boolean isDummy() {
		if (getId() < 0 && !isNew) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Trade costs carried with the cargo; the simulation subtracts them when it sells in flight.
	 */
	public long getTradeCost() {
		return getResourceQuantity(ResourceType.TRADE_COSTS);
	}

	public void setTradeCost(long cost) {
		setResourceQuantity(ResourceType.TRADE_COSTS, cost);
	}
	
	public void incTradeCost(long inc) {
		incResourceQuantity(ResourceType.TRADE_COSTS, inc);
	}
	
	public int getTutorialId() {
		return (int) getResourceQuantity(ResourceType.TUTORIAL);
	}

	public void setTutorialId(int id) {
		setResourceQuantity(ResourceType.TUTORIAL, id);
	}

	public int getFleetAI() {
		return (int) getResourceQuantity(ResourceType.FLEET_AI);
	}

	public void setFleetAI(int id) {
		setResourceQuantity(ResourceType.FLEET_AI, id);
	}
	
	public boolean isMissionOnly() {
		return calcFields.isMissionOnly();
	}
	
	public void setMissionOnly(boolean b) {
		calcFields.setMissionOnly(b);
	}

	/**
	 * A controlling fleet counts as a garrison only when its current assignment is GARRISON or
	 * GARRISON_ATTACK, so blockading fleets do not; recalc gives garrisons no bounty.
	 */
	public boolean isGarrison() {
		if ((getControlLocation() != null) && (getAssignmentType() == AssignmentType.GARRISON || getAssignmentType() == AssignmentType.GARRISON_ATTACK)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Neutral fleets use their TradingLocation origin; others use the nearest qualifying colony
	 * from the current position, else the player's base.
	 */
	public TradingLocation getBaseLocation() {
		if (this.getPlayer().getHouse() == House.NEUTRAL && getOrigin() instanceof TradingLocation) {
			return (TradingLocation) getOrigin();
		} else {
			TradingLocation base = getNearestColony(position, 0); 
			if (base == null) {
				base = this.getPlayer().getBaseLocation();
			}
			return  base; 
		}
	}
	
	public boolean isDeleteOnDock() {
		return calcFields.isDeleteOnDock();
	}

	public void setDeleteOnDock(boolean b) {
		calcFields.setDeleteOnDock(b);
	}
	
	public boolean isStationary() {
		return calcFields.isStationary();
	}
	
	public void setStationary(boolean b) {
		calcFields.setStationary(b);
	}
	
	public boolean isRefueling() {
		return calcFields.isRefueling();
	}
	
	public void setRefueling(boolean b) {
		calcFields.setRefueling(b);
	}
	
	/**
	 * A docked fleet never requires fuel; otherwise negative fuel, or the flag set by
	 * calculateSpeedAndValidateFuel, makes it require fuel.
	 */
	public boolean isFuelRequired() {
		return !docked && (getFuel() < 0 || isFuelRequiredBoolean());
	}

	public boolean isFuelRequiredBoolean() {
		return calcFields.isFuelRequiredBoolean();
	}

	public void setFuelRequiredBoolean(boolean b) {
		calcFields.setFuelRequiredBoolean(b);
	}
	
	public boolean getDiplomaticImmunity() {
		return calcFields.getDiplomaticImmunity();
	}

	public void setDiplomaticImmunity(boolean b) {
		calcFields.setDiplomaticImmunity(b);
	}
	
	public boolean isArmed() {
		return calcFields.isArmed();
	}
	
	public void setArmed(boolean armed) {
		calcFields.setArmed(armed);
	}

	public long getGarrisonIncome() {
		return getResourceQuantity(ResourceType.GARRISON_INCOME);
	}

	public void setGarrisonIncome(long income) {
		setResourceQuantity(ResourceType.GARRISON_INCOME, income);
	}
	
	public void incGarrisonIncome(long inc) {
		incResourceQuantity(ResourceType.GARRISON_INCOME, inc);
	}
	
	/**
	 * Stored as 1 or 0 in the resources map.
	 */
	public boolean isActionDone() {
		if (getResourceQuantity(ResourceType.ACTION_PERFORMED) > 0) {
			return true;
		} else {
			return false;
		}
	}

	public void setActionDone(boolean b) {
		setResourceQuantity(ResourceType.ACTION_PERFORMED, b ? 1 : 0);
	}

	public int getTraderLevel() {
		return getPlayer().getTraderLevel();
	}
	
	public long getAsteroidMiningLastId() {
		return getResourceQuantity(ResourceType.ASTEROIDS_ID);
	}

	public void setAsteroidMiningLastId(long asteroidFieldId) {
		setResourceQuantity(ResourceType.ASTEROIDS_ID, asteroidFieldId);
	}

	public int getAsteroidMiningLastLevel() {
		return (int) getResourceQuantity(ResourceType.ASTEROIDS_LEVEL);
	}

	public void setAsteroidMiningLastLevel(int asteroidFieldLevel) {
		setResourceQuantity(ResourceType.ASTEROIDS_LEVEL, asteroidFieldLevel);
	}

	public int getAsteroidMiningTurn() {
		return (int) getResourceQuantity(ResourceType.NEXT_MINING);
	}

	public void setAsteroidMiningTurn(long turns) {
		setResourceQuantity(ResourceType.NEXT_MINING, turns);
	}

	public void incAsteroidMiningTurn(long turns) {
		incResourceQuantity(ResourceType.NEXT_MINING, turns);
	}

	public boolean isAsteroidMiningNewLevel() {
		if (getResourceQuantity(ResourceType.ASTEROIDS_NEW) > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public void setAsteroidMiningNewLevel(boolean b) {
		setResourceQuantity(ResourceType.ASTEROIDS_NEW, b ? 1 : 0);
	}
	
	/**
	 * Resets the last field, the level and the new-level flag, but not the mining turn.
	 */
	public void clearAsteroidMining() {
		setAsteroidMiningLastId(0L);
		setAsteroidMiningLastLevel(0);
		setAsteroidMiningNewLevel(false);
	}

	public boolean isToBeDeleted() {
		return toBeDeleted;
	}

	public void setToBeDeleted(boolean toBeDeleted) {
		this.toBeDeleted = toBeDeleted;
	}

	public long getBountyEarned() {
		return getResourceQuantity(ResourceType.BOUNTY_EARNED);
	}

	public void setBountyEarned(long bountyEarned) {
		setResourceQuantity(ResourceType.BOUNTY_EARNED, bountyEarned);
	}
	
	public void incBountyEarned(long inc) {
		incResourceQuantity(ResourceType.BOUNTY_EARNED, inc);
	}

	/**
	 * Stored as ordinal plus one so that 0 means no suggestion: ordinal 3 is stored as 4 and read
	 * back through values()[3].
	 */
	public AssignmentType getSuggestion()  {
		int i = (int) getResourceQuantity(ResourceType.SUGGESTION);
		return  i > 0 ? AssignmentType.values()[i-1] : null;
	 }

	public void setSuggestion(AssignmentType suggestion) {
		 setResourceQuantity(ResourceType.SUGGESTION, suggestion != null? suggestion.ordinal() + 1 : 0);
	 }
	
	public int getHidden() {
		 return hidden;
	}

	public void setHidden(int hidden) {
		 this.hidden = hidden;
	}

	/**
	 * Rough estimate for a level with no stored yield: mass grows linearly with the location level
	 * from a small iron asteroid, value is that mass times the field's mineral value and iron's
	 * value, and the result is cycled at turn 0.
	 */
	public Salvage generateMiningSalvageEstimate(AsteroidField miningField, PlayerLocation locLvl, Random rnd) {
		Salvage salvage = new Salvage(miningField, rnd);
		int m = locLvl.getLevel() * AsteroidFieldGeneratable.calcMiniscules(AsteroidSize.SMALL, AsteroidType.IRON) * 2 * AsteroidType.IRON.getMineablePct();
		long v = (long) (m * miningField.getMineralsValuePerMass() * AsteroidType.IRON.getValue());
		salvage.setMass(m);
		salvage.setValue(v);
		return calcMiningSalvage(salvage, 0);
	}
	
	/**
	 * Estimate the mining values including imposing the fleet's strength on mining.
	 */
	public Salvage generateMiningSalvage(AsteroidField miningField, PlayerLocation locLvl,int miningTurn, Random rnd) {
		// set up a salvage for this location
		Salvage salvage = new Salvage(miningField, rnd);
		int m;
		long v;
		if (miningField.isCurrentLevel(locLvl.getLevel())) {
			m = locLvl.getSalvageMass();
			v = locLvl.getSalvageValue();
		} else {
			m = locLvl.getSalvageMassPrevious();
			v = locLvl.getSalvageValuePrevious();
		}
		// limit mining to fleet's firepower
		float portion = (float) getFirepower() / locLvl.getFirepower();
		if (portion > 1f) {
			portion = 1f;
		} else if (portion < 0.001f) {
			portion = 0.001f;
		}
		m = (int) (m * portion);
		v = (long) (v * portion);
		salvage.setMass(m);
		salvage.setValue(v);
		return calcMiningSalvage(salvage, miningTurn);
	}

	/**
	 * Runs mass and value through DataManager.calcCycleValue with the mining turn and 60, writes
	 * the results onto salvage.clone() and returns that.
	 */
	public Salvage calcMiningSalvage(Salvage salvage, int miningTurn) {
		// compute totals
		Salvage miningSalvage = salvage.clone();
		int m = DataManager.calcCycleValue(salvage.getMass() * 1, miningTurn, 60);
		long v = DataManager.calcCycleValue(salvage.getValue() * 1L, miningTurn, 60);
		miningSalvage.setMass(m);
		miningSalvage.setValue(v);
		return miningSalvage;
	}

	/**
	 * Build multiplier times command points over 20: a multiplier of 2 and 30 command points give
	 * 3.
	 */
	public long getDockingFee(TradingLocation port) {
		return (long) (port.getBuildMultiplier() * getCps()/20f);
	}

	/**
	 * Nearest by intercept ETA among the star system's locations that pass the condition; the
	 * first one wins ties, and null comes back when none passes.
	 */
	private Location getNearestLocation(Position position, int time, BiPredicate<Location, Player> condition) {
		int nearestETA = -1;
		Location nearestLocation = null;
		for (Location target : this.getStarSystem().getLocations().values()) {
			if (condition.test(target, this.getPlayer())) {
				int ETA = position.getIntercept(target, time).getETA();
				if (ETA < nearestETA || nearestETA == -1) {
					nearestLocation = target;
					nearestETA = ETA;
				}
			}
		}
		return nearestLocation;
	}

	/**
	 * A TradingLocation qualifies when it has a colony or the fleet carries a colony ship. A
	 * planet must also be surveyed by the owner and be reachable by a streamlined fleet without a
	 * blockade; other trading locations need neither.
	 */
	public TradingLocation getNearestColony(Position position, int time) {
		BiPredicate<Location, Player> isColonyOrCanColonise = (l, p) ->  
			l instanceof TradingLocation && (l.isColony() || getColonyShipCount() > 0) &&
			(!(l instanceof Planet) || (isStreamlined() && !((TradingLocation) l).isBlockaded()) && l.isSurveyed(p)); 		
		return (TradingLocation) getNearestLocation(position, time, isColonyOrCanColonise);
	}
}
