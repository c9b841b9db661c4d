package sm;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import sm.battle.MatchedUnit;
import sm.battle.ViewShipDesign;
import sm.building.BuildingType;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.player.Player;
import sm.refdata.DamageType;
import sm.refdata.ReferenceData;
import sm.technology.equipment.Equipment;
import sm.technology.equipment.SalvageEquipment;
import sm.technology.equipment.armour.Armour;
import sm.technology.equipment.drive.BattleDrive;
import sm.technology.equipment.drive.Drive;
import sm.technology.equipment.drive.SystemDrive;
import sm.technology.equipment.drive.Thrusters;
import sm.technology.equipment.fuel.FuelScoop;
import sm.technology.equipment.fuel.FuelTank;
import sm.technology.equipment.interstellarDrive.InterstellarDrive;
import sm.technology.equipment.misc.ClampEquipment;
import sm.technology.equipment.misc.ColonyBay;
import sm.technology.equipment.misc.Defences;
import sm.technology.equipment.misc.EngineeringBay;
import sm.technology.equipment.misc.EngineeringFacility;
import sm.technology.equipment.misc.GravityShield;
import sm.technology.equipment.misc.HeavyArmour;
import sm.technology.equipment.misc.StealthEquipment;
import sm.technology.equipment.misc.SubspaceBattleDrive;
import sm.technology.equipment.misc.SurvivalPod;
import sm.technology.equipment.reactor.Reactor;
import sm.technology.equipment.sensor.ScannerEquipment;
import sm.technology.equipment.sensor.SensorEquipment;
import sm.technology.equipment.shield.Shield;
import sm.technology.equipment.structure.CargoBay;
import sm.technology.equipment.structure.CarrierBay;
import sm.technology.equipment.structure.TradingBay;
import sm.technology.equipment.weapon.WeaponType;
import sm.technology.hull.Hull;
import sm.technology.hull.slot.Slot;

/**
 * The player's design for a class of starship.
 * A class definition that represents a ship class design and all the methods
 * required to query and manipulate one.
 * The ship class consists of a hull type and list of component objects:
 * armour, engines, weapons (and their ammunition) and other gear. 
 */
public class ShipDesignImpl extends Unit implements ShipDesign{
	private static final long serialVersionUID = -1995627469572281807L;

	/**
	 * Crew cost per command point: 5 points cost 1,000.
	 */
	private static final long costPerCP = 200;
	/**
	 * Labour cost per build point.
	 */
	private static final long costPerBP = 200;
	private static final int baseMod = 10;				// base modifier that represents no tech bonus for design
	/** Seperator used for the persisted string format of the player's component types */
	private static final char seperator = ';';
	/**
	 * Design cost per fitted item, used by getDesignCost().
	 */
	private static final long designCostBase = 2000;
	/** Percentage of max shields that can be charged per turn */
	private static final int shieldChargeRatePct = 10;
	/** Percentage of max defences that can be charged per turn */
	private static final int defencesChargeRatePct = 80;

	private int version;		// the player-assigned version, like the '2' in HMS Ardent Mk II.

	/** The id of the hull used by this design */
	private int hullId;
	/** The player that owns this ship design*/
	private Player player;
	/** The player that built the ship */
	private Player builder;
	/** The AI combat strategy to be taken by units using the ship */
	private int strategy = 0; 	
	/**	 The components of this ship class mapped by the slot the component is in. */
	private Map<Integer,ItemDesign> items = new HashMap<Integer,ItemDesign>();
	/** True if any unit of this ship design exists for the player */
	private boolean isAvailable;
	/** True if this ship class can be traded between players */
	private boolean isForSale;
	
	private int imageIndex;

	// --- Transient fields intended to cache certain calculated values ---
	//     If you add transient fields ensure resetTransients() is updated
	private transient int hyperSpeed = -1;
	private transient long fuel = -1;
	private transient int fuelEff = -1;
	private transient int mass = -1;
	private transient long structure = -1;
	private transient int defences = -1;
	private transient int shield = -1;
	/** Cached cargo percentage for speed cache */
	private transient double cargoPortion = -1d;
	/** Transient values for speed based on provided cargo % */
	private transient double agility = -1d;
	private transient int battleSpeed = -1;
	private transient int battleAcc = -1;

	/** Cached transient value */
	private transient int firepower = -1;
	/** Cached transient value */
	private transient int costMat = -1;
	/** Cached transient value */
	private transient long cost = -1;
	/** Cached transient value */
	private transient int techSum = -1;
	/** Cached transient value */
	private transient Boolean heavyArmour = null;
	// --------------------------------------------------------------------

	private boolean updated;
	/**
	 * if true that this design was updated because a newer version of a ship design used in the
	 * design was updated.
	 */
	private boolean updateTrivial;
	/** The ReferenceData that this object was generated from */
	private MatchedUnit matchedUnit;
	/** If this is an old version the latest version of the design */
	private transient ShipDesign latestVersion;
	
	/**
	 * Cost grows by this factor for each summed item tech level.
	 */
	private static final double techPowerBase = 1.05;
	/** Constant used for fuel use for thrusters. */
	private static int thrusterUseMultiplier = 200;
	
	/**
	 * Custom deserialization is used to initialise the fields that
	 * don't get persisted.
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
    private void readObject(ObjectInputStream in) 
    throws IOException, ClassNotFoundException{
      in.defaultReadObject();
      // After deserialization the transient fields hold 0 or null, not -1. Without this reset,
      // every cached getter would take 0 as an already computed value.
      resetTransients();
    }
    
    /**
     * Resets transient fields.
     */
    @Override
    public void resetTransients(){
        hyperSpeed = -1;
        fuel = -1;
        fuelEff = -1;
    	mass = -1;
    	structure = -1;
    	defences = -1;
    	shield = -1;
        cargoPortion = -1d;
        firepower = -1;
        costMat = -1;
        cost = -1;
        techSum = -1;
        heavyArmour = null;
        setSpeedDefaults();
    }
	/**
	 * Sets default transient values.
	 */
	private void setSpeedDefaults(){
        agility = -1;
        battleSpeed = -1;
        battleAcc = -1;
	}
	
	/**
	 * Default constructor.
	 */
	public ShipDesignImpl(){
		
	}
	
	/**
	 * Attempts to add an equipment item to the ship design.
	 * @param equipment the equipment
	 * @return the equipment design, or null if there was no valid slot available.
	 */
	@Override
	public ItemDesign addItem(Equipment equipment){
		int slotId = -1;
		// Takes the first free slot, in the hull's slot-map order, that accepts this equipment. An
		// occupied slot is never replaced.
		for (Map.Entry<Integer, Slot> slotEntry : getHull().getSlots().entrySet()){
			if (!getItemsMap().containsKey(slotEntry.getKey()) &&
					slotEntry.getValue().getValidEquipment().contains(equipment)){
				slotId = slotEntry.getKey();
				break;
			}
		}
		
		if (slotId == -1)
			return null;
		
		ItemDesign item;
		
		// Weapons need a WeaponDesign so getWeapons() picks them up.
		if (equipment instanceof WeaponType){
			item = new WeaponDesign();
		}else{
			item = new ItemDesign();
		}
		item.setSlotId(slotId);
		item.setShipDesign(this);
		item.setEquipmentId(equipment.getId());
		items.put(slotId, item);
		return item;
	}

	/**
	 * Returns true if this is a hull that all players start with.
	 */
	@Override
	public boolean isBasic(){
		// A null player asks whether the hull is available to every player.
		return getHull().isAvailable(null);
	}
	
	@Override
	public boolean isForSale(){
		return isForSale;
	}
	
	@Override
	public void setForSale(boolean b){
		isForSale = b;
	}
	
	@Override
	public Player getBuilder(){
		return builder;
	}
	
	@Override
	public void setBuilder(Player player){
		this.builder = player;
	}

	/**
	 * Trims the class name to 20 characters.
	 */
	@Override
	public void setName(String name){
		// name must not be null. Longer names keep their first 20 characters.
		if (name.length() > 20) name = name.substring(0, 20);
		super.setName(name);
	}
	
	@Override
	public Hull getHull(){
		return ReferenceData.findHull(hullId);
	}
	
	@Override
	public void setHullId(int id){
		this.hullId = id;
	}
	
	@Override
	public int getHullId(){
		return hullId;
	}
	
	@Override
	public int getVersion(){
		return version;
	}
	
	/**
	 * Sets the manually-assigned version number.
	 */
	@Override
	public void setVersion(int v){
		this.version = v;
	}
	
	@Override
	public int getImageIndex(){
		return imageIndex;
	}
	
	@Override
	public void setImageIndex(int i){
		this.imageIndex = i;
	}
	
	@Override
	public String getImageFilename(){
		return getHull().getGraphicFilename();
	}
	
	@Override
	public String getPictureFilename(){
		return getHull().getPictureFilename(imageIndex);
	}	
	
	@Override
	public ImageIcon getPictureSmall(){
		return getHull().getPictureSmall(imageIndex);
	}	
	
	@Override
	public int getStructure(){
		if (structure == -1){
			// get base structure for hull
			structure = calcValue(getHull().getStructure(), Armour.class);
			// add the base structure of any armour type used
			if (getArmourType() != null){
				structure = calcValue(structure, getArmourType().getToughness());
			}
			structure = DataManager.sigFig(structure, 2);
		}
		return (int)structure;
	}
		
	@Override
	public int getStrategy(){
		return this.strategy;
	}
	
	@Override
	public void setStrategy(int strategy){
		this.strategy = strategy;
	}
	
	@Override
	public Armour getArmourType(){
		// Items come from a HashMap, so when several armour items are fitted, which one is
		// returned is not defined.
		for (ItemDesign item : getItems()){
			if (item.getEquipment() instanceof Armour){
				return (Armour)item.getEquipment();
			}
		}
		return null;
	}

	@Override
	public int getArmour(double bearing){
		if (getArmourType() == null) return 0;
		// Any fitted armour enables the hull's per-facing values; bearings other than front or
		// rear use the side value.
		switch (MapToolbox.getBearing(bearing)){
		case FRONT:
			return getHull().getArmourFront();
		case REAR:
			return getHull().getArmourRear();
		}
		return getHull().getArmourSide();
	}
	
	@Override
	public int getDestroyedCostPercentReduction(){
		int percent = 0;
		for (ItemDesign item : getItems()){
			if (item.getEquipment() instanceof SurvivalPod){
				// Each pod adds 30 and the total is not capped here, so four pods give 120.
				percent += 30;
			}
		}
		return percent;
	}
	
	@Override
	public int getSensors(){
		int s = 0;
		for (ItemDesign item : getItems()){
			if (item.getEquipment() instanceof SensorEquipment){
				s += ((SensorEquipment)item.getEquipment()).getSystemSensor();
			}
		}
		return calcValue(s, SensorEquipment.class);
	}

    @Override
    public int getBattleSensors(){
		int s = 0;
		for (ItemDesign item : getItems()){
			if (ScannerEquipment.class.isInstance(item.getEquipment())){
				s += ScannerEquipment.class.cast(
						item.getEquipment()).getBattleSensor();
			}
		}
		return calcValue(s, ScannerEquipment.class);
    }
	
	private int getRepairRate(int structure, Class <? extends EngineeringBay> engBayType){
		int repairRate = 0;
		for (ItemDesign item : getItems()){
			if (engBayType.isInstance(item.getEquipment())){
				repairRate += engBayType.cast(
						item.getEquipment()).getRepairRate();
			}
		}
		if (repairRate > 0){
			repairRate = calcValue(repairRate, engBayType);
			// The rate is in tenths of a percent of structure: a structure of 2,000 at rate 15
			// repairs 30.
			repairRate = structure * repairRate / 1000;
			if (repairRate < 1){	// ensure that any repair bay results in at least 1 point of repair
				repairRate = 1;
			}
		}
		return repairRate;		
	}
	
	@Override
	public int getRepairRate(){
		return getRepairRate(getStructure(), EngineeringBay.class);
	}
	
	@Override
	public int getRepairRateRanged(int structure){
		return getRepairRate(structure, EngineeringFacility.class);
	}
	
	@Override
	public boolean hasRepairRateRanged(){
		// 1,000 is only a probe structure. Because any positive rate is raised to at least 1, this
		// is true whenever the facilities' summed rate is positive.
		if (getRepairRate(1000, EngineeringFacility.class) > 0){
			return true;
		}else{
			return false;
		}
	}
		
	@Override
	public int getECM(){
		return 0;
	}
	
	@Override
	public int getHyperSpeed(){
		if (hyperSpeed == -1){
			hyperSpeed = 0;
			for (ItemDesign item : getItems()){
				if (item.getEquipment() instanceof InterstellarDrive){
					InterstellarDrive id = (InterstellarDrive)item.getEquipment();
					// Each drive is scaled by its own tech level and the speeds add: speed 30 at
					// tech 2 gives 36.
					hyperSpeed += calcValue(id.getSpeed(), item.getTechLevel() + baseMod);
				}
			}
		}
		return hyperSpeed;
	}
	
	@Override
	public long getHyperRange(double cargoPortion, double carrierPortion){
		if (getHyperSpeed() > 0){
			long use = Fleet.calcHyperspaceFuelUse(
					getMassTotal(cargoPortion, carrierPortion), 
					getHyperSpeed(), getFuelEfficiency());
			return Fleet.calcRange(getHyperSpeed(), getFuel(), use);
		}else{
			return 0;
		}
	}
	
	@Override
	public Player getPlayer(){
		return this.player;
	}
	
	@Override
	public void setPlayer(Player player){
		this.player = player;
	}
	
	@Override
	public int getFuelEfficiency(){
		if (fuelEff == -1){
		int eff = getHull().getFuelEff();
		int driveReactorMod = baseMod;
		int techMod = baseMod;
		for (ItemDesign item : getItems()){
			Equipment eq = item.getEquipment();
			if (eq instanceof Drive){
				driveReactorMod += ((Drive)eq).getEfficiencyBonus();
			}
			
			if (eq instanceof Reactor){
				driveReactorMod += ((Reactor)eq).getEfficiencyBonus();
				// Only positive reactor tech levels count, and the levels of several reactors add
				// up.
				if (item.getTechLevel() > 0) techMod += item.getTechLevel();
			}
		}
		// Two separate steps: drive and reactor bonuses first, then reactor tech levels. Hull
		// efficiency 50 with drive bonus 2 and reactor bonus 3 gives mod 15, so 50 becomes 75. A
		// reactor at tech 2 then gives 75 * 12 / 10 = 90.
		eff = (int)calcValue(eff, driveReactorMod);
		fuelEff = (int)calcValue(eff, techMod);
		}
		return fuelEff;
	}

	/**
	 * Gets a collection of all of this ship design's equipment, including weapons.
	 */
	@Override
	public Collection<ItemDesign> getItems(){
		return items.values();
	}
	
	@Override
	public Map<Integer,ItemDesign> getItemsMap(){
		return items;
	}
	
	@Override
	public List<WeaponDesign> getWeapons(){
		List<WeaponDesign> weapons = new ArrayList<WeaponDesign>();
		for (ItemDesign d : items.values()){
			if (d instanceof WeaponDesign){
				weapons.add((WeaponDesign)d);
			}
		}
		return weapons;
	}
	
	@Override
	public boolean isUpdated(){
		return this.updated;
	}
	
	@Override
	public void setUpdated(boolean updated){
		this.updated = updated;
	}
	
	@Override
	public boolean getUpdateTrivial(){
		return updateTrivial;
	}
	
	@Override
	public void setUpdateTrivial(boolean b){
		this.updateTrivial = b;
	}
	
	@Override
	public boolean isAvailable(){
		return isAvailable;
	}

	
	@Override
	public void setAvailable(boolean b){
		this.isAvailable = b;
	}
	
	/**
	 *  Ship classes are equal if their id's are equal.
	 */
	@Override
	public boolean equals(Object object){
		if (object instanceof ShipDesignImpl){
			// Equality depends only on the id, not on hull or items.
			if (((ShipDesignImpl)object).getId() == getId()){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
		
	@Override
	public void recalcFull(){
		// clear the cached figures and flag the design as updated
		resetTransients();
		this.updated = true;
	}
	
	@Override
	public String getSpeedDescription(int speedBonusPct){
		int lowSpeed = getSystemSpeed(1d, 1d, speedBonusPct);
		// The low end is with cargo and carrier bays fully loaded, the high end with both empty.
		int highSpeed = getSystemSpeed(0d, 0d, speedBonusPct);
		String s;
		if (lowSpeed != highSpeed){
			s = lowSpeed + " to " + highSpeed;
		}else{
			s = "" + highSpeed;
		}		
		return s;
	}

	@Override
	public String getBattleSpeedDescription(int speedBonus) {
		return "" + getBattleSpeed(0d, speedBonus);
	}

	@Override
	public int getSystemSpeed(double cargoPortion, double carrierPortion, int speedBonusPct){
		int speed = getSpeed(cargoPortion, carrierPortion, speedBonusPct,
			getHull().getSystemSpeed(), SystemDrive.class);
		int driveReactorMod = 10;
		float driveSize = 0;
		for (ItemDesign item : getItems()){
			Equipment eq = item.getEquipment();
			if (eq instanceof SystemDrive){
				driveSize += item.getSlot().getSlotSize();
			}
			if (eq instanceof Drive){
				driveReactorMod += ((Drive)eq).getSystemSpeedBonus();
			}
			
			if (eq instanceof Reactor){
				driveReactorMod += ((Reactor)eq).getSystemSpeedBonus();
			}
		}
		// Speed is multiplied by the total slot size of the system drives, so a design without one
		// moves at 0. Drive and reactor bonuses add tenths to the neutral 10.
		speed = (int)(calcValue(speed, driveReactorMod) * driveSize);
		
		return speed;
	}
	
	@Override
	public int getBattleSpeed(double cargoPortion, int speedBonusPct){
		// The speed caches are keyed only by cargo portion, and a new portion clears battle speed,
		// acceleration and agility together. speedBonusPct is not part of the key, so a cached
		// value keeps the bonus it was first computed with until resetTransients().
		if (this.cargoPortion != cargoPortion){
			setSpeedDefaults();
			this.cargoPortion = cargoPortion;
		}
		if (battleSpeed == -1){
			battleSpeed = getBattleSpeedOrAcc(getHull().getBattleSpeed(), cargoPortion,
					speedBonusPct);
		}
		return battleSpeed;
	}

	@Override
	public int getBattleAcceleration(double cargoPortion, int speedBonusPct){
		// This cache is cleared only when getBattleSpeed() sees a new cargo portion. The
		// cargoPortion passed here is used only while the cache is empty.
		if (battleAcc == -1){
			battleAcc = getBattleSpeedOrAcc(getHull().getBattleAcceleration(), cargoPortion,
				speedBonusPct);
		}
		return battleAcc;
	}
		
	private int getBattleSpeedOrAcc(int initial, double cargoPortion, int speedBonusPct){
		// assess hull thrusters
		int speed = getSpeed(cargoPortion, 0, speedBonusPct,
				initial, Thrusters.class);
		
		// assess battle drives
		int driveReactorMod = baseMod;
		float driveSize = 0;
		for (ItemDesign item : getItems()){
			Equipment eq = item.getEquipment();
			if (eq instanceof BattleDrive){
				driveSize += item.getSlot().getSlotSize();
			}
			if (eq instanceof Drive){
				driveReactorMod += ((Drive)eq).getBattleSpeedBonus();
			}
			
			if (eq instanceof Reactor){
				driveReactorMod += ((Reactor)eq).getBattleSpeedBonus();
			}
		}
		// Thruster-scaled hull value, adjusted for mass, then for drive and reactor battle
		// bonuses, times the slot size of the battle drives (0 without any).
		speed = (int)(calcValue(speed, driveReactorMod) * driveSize);
		
		return speed;
	}
	
	@Override
	public double getAgility(double cargoPortion, int bonus){
		// As with acceleration, a changed cargoPortion or bonus is ignored until getBattleSpeed()
		// or resetTransients() clears this cache.
		if (agility == -1){
			agility = calcValue(getHull().getAgility(), BattleDrive.class);
			if (bonus > 0){
				agility = agility * (100 + bonus) / 100;
			}
			agility *= getHull().getMass();
			agility /=getMassTotal(cargoPortion, 0);
			int driveReactorMod = baseMod;
			float driveSize = 0;
			for (ItemDesign item : getItems()){
				Equipment eq = item.getEquipment();
				if (eq instanceof BattleDrive){
					driveSize += item.getSlot().getSlotSize();
				}
				if (eq instanceof Drive){
					driveReactorMod += ((Drive)eq).getAgilityBonus();
				}
			
				if (eq instanceof Reactor){
					driveReactorMod += ((Reactor)eq).getAgilityBonus();
				}
			}
			// Without a battle drive driveSize is 0, so agility is 0.
			agility = calcValue(agility, driveReactorMod) * driveSize;
		}
		return agility;
	}
	
	/**
	 * Gets a generic speed.
	 * @param cargoPortion amount to load cargo bays. 1.0 represents fully loaded.
	 * @param carrierPortion amount to load carrier bays. 1.0 represents fully loaded.
	 * @param speedBonusPct percentage bonus to speed.
	 * @param hullSpeed speed taken from the hull.
	 * @param driveType type of speed drive to apply.
	 * @return
	 */
	private int getSpeed(double cargoPortion, double carrierPortion, int speedBonusPct,
			int hullSpeed, Class<?> driveType){
		long speed = calcValue(hullSpeed, new Class[]{driveType});
		if (speedBonusPct > 0){
			// A 20% bonus turns 300 into 360; zero or negative bonuses are ignored.
			speed = (speed * (100 + speedBonusPct) / 100);
		}
		long speedPerMass = speed * getHull().getMass();
		// Speed scales by hull mass over loaded mass. Base speed 300, hull mass 100 and total mass
		// 150 give 200. A total mass of 0 throws ArithmeticException.
		speed = speedPerMass / getMassTotal(cargoPortion, carrierPortion);
		return (int)speed;
	}
	
	@Override
	public int getMassTotal(double cargoPortion, double carrierPortions){
		int mass = getMass();
		// With a subspace cargo bay, cargo adds no mass. Otherwise a full load adds the whole
		// cargo capacity as mass.
		if (cargoPortion > 0 && !hasSubspaceCargoBay()){
			mass += (int)(getCargoCapacity() * cargoPortion);
		}
		if (carrierPortions > 0){
			// Carried craft count at a fifth of carrier capacity: a capacity of 500, fully loaded,
			// adds 100.
			mass += (int)(getCarrierCapacity() * carrierPortions) / 5;
		}
		return mass;
	}
	
	@Override
	public int getMass(){
		if (mass == -1){
			mass = DataManager.sigFig(getMassWithoutLifeSupport()
					+ getLifeSupportMass(), 2);
		}
		return mass;
	}
	
	/**
	 * Gets the mass of the ship including its equipment but excluding
	 * the life support required.
	 * @return the mass.
	 */
	private int getMassWithoutLifeSupport(){
		// The hull contributes only half its own mass.
		int mass = getHull().getMass() / 2;
		for (ItemDesign item : getItems()){
			mass += item.getMass();
		}
		if (getBuilder() != null){
			int massLevel = getBuilder().getModifierTypeAdvancement(6);
			if (massLevel > 0){
				double massModifier = 0.98d;
				// Each level trims 2%, compounded. Level 3 gives 0.98^3 ≈ 0.941, so a mass of
				// 1,000 becomes 941.
				massModifier = Math.pow(massModifier, massLevel);
				mass = (int)(mass * massModifier);
			}
		}
		return mass;
	}
	
	@Override
	public long getFuel(){
		if (fuel == -1){
			fuel = 0;
			for (ItemDesign item : getItems()){
				if (item.getEquipment() instanceof FuelTank){
					// A tank holds hull fuel times the tank's percentage times its slot size:
					// 1,000 * 50 * 2 / 100 = 1,000.
					long itemFuel = (long)(getHull().getFuel()
						* ((FuelTank)item.getEquipment()).getFuelPercentBonus()
							* item.getSlot().getSlotSize() / 100f);
					// Each tank is scaled by its own tech level, not the highest on the design.
					// Tech 1 turns 1,000 into 1,100.
					itemFuel = calcValue(itemFuel, item.getTechLevel() + baseMod);
					fuel += itemFuel;
				}
			}
		}
		return fuel;
	}
	
	/**
	 * Applies the highest level of the specified equipment type used on the ship design
	 * as a percentage modifier to the specified initial value.
	 * @param initialValue the starting value to apply the modifier to.
	 * @param modifierEquipment the equipment type to include in the modifier calculation.
	 * @return the initial value after applying the modifier.
	 */
	private double calcValue(double initialValue, Class<? extends Equipment> modifierEquipment){
		return calcValue(initialValue, new Class[]{modifierEquipment});
	}
	
	/**
	 * As per other calcValue() method with the addition of an array of equipment
	 * types that are to be included in the calculation.
	 * @param initialValue
	 * @param modifierEquipments
	 * @return
	 */
	private double calcValue(double initialValue, Class<? extends Equipment>[] modifierEquipments){
		return calcValue(initialValue, calcMod(modifierEquipments));
	}
	
	/**
	 * As per other calcValue() method, except applies a percentage modifier
	 * @param initialValue
	 * @param mod tech mod to use
	 * @return
	 */
	private double calcValue(double initialValue, int mod){
		// mod is in tenths. 10 leaves the value unchanged; 13 turns 200 into 200 * 13 / 10 = 260.
		if (mod != 10){
			initialValue = mod * initialValue / 10;
		}
		return initialValue;
	}

	/**
	 * As per the other calcValue() overloads but operates on integers.
	 * @param initialValue the starting value to apply the modifier to.
	 * @param modifierEquipment the equipment type to include in the modifier calculation.
	 * @return the initial value after applying the modifier.
	 */
	private int calcValue(int initialValue, Class<? extends Equipment> modifierEquipment){
		return calcValue(initialValue, new Class[]{modifierEquipment});
	}
	
	/**
	 * As per the other calcValue() overloads but operates on integers.
	 * @param initialValue the starting value to apply the modifier to.
	 * @param modifierEquipments an array of equipment types to include in the modifier calculation.
	 * @return the initial value after applying the modifier.
	 */
	private int calcValue(int initialValue, Class<? extends Equipment>[] modifierEquipments){
		// Widening to long selects the long overload, so mod * initialValue is computed in 64 bits
		// and cannot overflow int before the division.
		return (int)calcValue((long)initialValue, modifierEquipments);
	}
	
	/**
	 * Applies the highest level of the specified equipment type used on the ship design
	 * as a percentage modifier to the specified initial value.
	 * @param initialValue the starting value to apply the modifier to.
	 * @param modifierEquipments an array of equipment types to include in the modifier calculation.
	 * @return the initial value after applying the modifier.
	 */
	private long calcValue(long initialValue, Class<? extends Equipment>[] modifierEquipments){
		return calcValue(initialValue, calcMod(modifierEquipments));
	}

	/**
	 * Calculates the tech level component of an equipment percentage modifier to be used on  value for
	 * items of the specified equipment.
	 * @param modifierEquipments an array of equipment types to include in the modifier calculation.
	 * @return the tech level component of the modifier.
	 */
	private int calcMod(Class<? extends Equipment>[] modifierEquipments){
		int techLevel = -1;
		for (ItemDesign item : getItems()){
			for (Class<? extends Equipment> c : modifierEquipments){
				if (c.isInstance(item.getEquipment())){
					if (item.getTechLevel() > techLevel){
						techLevel = item.getTechLevel();
					}						
				}
			}
		}
		
		// Returns 0 when no item of the listed types is fitted, so calcValue() zeroes the value
		// instead of leaving it unchanged. An item at tech level 0 yields 10, the neutral
		// modifier.
		return (techLevel < 0 ? 0 : (baseMod + techLevel));		
	}
	
	/**
	 * As per the other calcValue() overloads but operates on longs.
	 * @param initialValue the starting value to apply the modifier to.
	 * @param mod the modifier to apply
	 * @return the initial value after applying the modifier.
	 */
	private long calcValue(long initialValue, int mod){
		// Multiplies before dividing so fractions survive until the final truncating division. 7
		// at mod 13 gives 91 / 10 = 9.
		if (mod != 10){
			initialValue = mod * initialValue / 10;
		}
		return initialValue;		
	}
	
	@Override
	public int getReactor(){
		return getHull().getShield();
	}
	
	@Override
	public long getWeaponRange(int damageBonus, int speedBonus){
		long range = getClampRange();
		
		for (WeaponDesign weapon : getWeapons()){
			// Weapon range uses battle speed with empty cargo; the clamp range acts as the
			// minimum.
			long r2 = weapon.getRange(getBattleSpeed(0, speedBonus), damageBonus);
			if (r2 > range)
				range = r2;
		}
		return range;
	}
	
	/**
	 * Gets the ship's defences, taking into account hull carrying capacity
	 * and any installed defences equipment.
	 * @return the amount of defences
	 */
	@Override
	public int getDefences(){
		if (defences == -1){
			defences = calcValue(getHull().getDefences(), Defences.class);
		}
		return defences;
	}
	
	/**
	 * Rate at which defences are charged per round, in absolute terms.
	 * @return the number of defence points charged per round.
	 */
	@Override
	public int getDefencesChargeRate(){
		// 80% per round: 250 defences charge 200 per round.
		return getDefences() * defencesChargeRatePct / 100;
	}
	
	/**
	 * Gets the ship's energy shield, taking into account hull carrying capacity
	 * and any installed shield equipment.
	 * @return the amount of energy shield
	 */
	@Override
	public int getShield(){
		if (shield == -1){
			shield = calcValue(getHull().getShield(), Shield.class);
		}
		return shield;
	}
	
	/**
	 * Rate at which shields are charged per round, in absolute terms.
	 * @return the number of shield points charged per round.
	 */
	@Override
	public int getShieldChargeRate(){
		// 10% per round: a shield of 250 charges 25, and a shield below 10 charges 0.
		return getShield() * shieldChargeRatePct / 100;
	}
	
	@Override
	public int getGravityShield(){
		return calcValue(getHull().getShield(), GravityShield.class);
	}

	
	@Override
	public int getLevel(){
		int level = 1;
		for (ItemDesign item : getItems()){
			// Only levels above 1 add. Items at tech 3 and 1 give 1 + 2 + 0 = 3.
			level += item.techLevel>1?item.techLevel-1:0;
		}
		return level;
	}
	
	@Override
	public long getCost(){
		if (cost == -1){
			// getCostMat() must stay first in this sum. It refills techSum, which the next line
			// reads, and Java evaluates the operands left to right.
			cost = getCostMat() + getCostCrew() + getCostLabour();
	
			// Each summed item tech level raises cost by 5%, compounded. A tech sum of 10
			// multiplies 10,000 by about 1.63, giving 16,288 before rounding.
			cost = (long)(cost * Math.pow(techPowerBase, techSum));
			
			// round up to move cost to 2 significant figures
			cost = DataManager.sigFig(cost, 2);
		}
		return cost;
	}
	
	@Override
	public long getCostMat(){
		if (costMat == -1){
			techSum = 0;
			costMat = getHull().getCost();
			for (ItemDesign item : getItems()){
				costMat += item.getValue();
				techSum += item.techLevel;
			}
		}
		return costMat;
	}
	
	@Override
	public long getCostCrew(){
		return getCommandPointsRequired() * costPerCP;
	}
	
	@Override
	public long getCostLabour(){
		return getBuildPointsRequired() * costPerBP;
	}
	
	/**
	 * Gets the cargo bay capacity of the ship design taking into account hull carrying capacity
	 * and any installed cargo bay equipment.
	 * @return the cargo bay capacity.
	 */
	@Override
	public int getCargoCapacity(){
		int c = 0;
		int tech = calcMod(new Class[]{CargoBay.class});
		for (ItemDesign item : getItems()){
			if (item.getEquipment() instanceof CargoBay){
				// Each bay holds its cargo percentage of hull mass per unit of slot size: mass
				// 100, size 2 and 30% give 60.
				c += (int)(getHull().getMass() * item.getSlot().getSlotSize()
					* ((CargoBay)item.getEquipment()).getCargoPct() / 100f);
			}
		}
		return (int)DataManager.sigFig(calcValue(c, tech), 2);
	}
	
	/**
	 * Ascertains whether this ship design has a Subspace Cargo Bay.
	 * @return true if it has, otherwise false.
	 */
	@Override
	public boolean hasSubspaceCargoBay(){
		for (ItemDesign item : getItems()){
			// Matches by equipment id rather than by class.
			if (item.getEquipment().getId() == 510){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Gets the carrier bay capacity of the ship design taking into account hull carrying capacity
	 * and any installed carrier bay equipment.
	 * @return the carrier bay capacity.
	 */
	@Override
	public int getCarrierCapacity(){
		return calcValue(getHull().getCarrierCapacity(), CarrierBay.class);
	}
	
	/**
	 * Defines the quality of trade to nearby systems.
	 * Determined by the tradeIncome stat of the hull and
	 * by installed trade bays.
	 * @return
	 */
	@Override
	public int getTradeIncome(){
		return calcValue(getHull().getTradeIncome(), TradingBay.class);
	}
	
	/**
	 * Performs a validity check on the ship design.
	 * @return a string deescribing invalid parts of the design, or null if the design is valid.  
	 */
	@Override
	public String validate() {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<Integer, Slot> slot : getHull().getSlots().entrySet()){
			if (slot.getValue().isRequired()
					&& !getItemsMap().containsKey(slot.getKey())){
				text.append(String.format("A %s is required", slot.getValue()));
			}
		}
		for (Map.Entry<Integer, ItemDesign> item : getItemsMap().entrySet()){
			// A negative tech level marks unresearched equipment. Messages are appended without
			// separators.
			if (item.getValue().getTechLevel() < 0){
				text.append(String.format("%s has not been researched", item.getValue().getName()));
			}
			Slot slot = getHull().getSlots().get(item.getKey());
			if (slot == null){
				text.append(String.format("No slot for %s", item.getValue().getName()));
			}else{
				if (!slot.getValidEquipment().contains(item.getValue().getEquipment())){
					text.append(String.format("%s is not a valid %s",
						item.getValue().getName(), slot));
				}
			}
		}
		if (text.length() == 0) return null;
		return text.toString();
	}
	
	/**
	 * Creates a formatted report detailing the weapons installed in the ship design.
	 * @param damageBonus the damage bonus percentage
	 * @param speedBonus the extra battle speed
	 * @return the formatted weapons list.
	 */
	@Override
	public String getWeaponList(int damageBonus, int speedBonus){
		Report weaponListReport = new Report();
		int speed = getBattleSpeed(0d, speedBonus);
		for (WeaponDesign weaponDesign: getWeapons()){
			weaponListReport.addReportItem(weaponDesign.getDescriptionFull(
				speed, damageBonus));
		}
		return weaponListReport.getVerticalList();
	}
	
	/**
	 * Gets the ReferenceData unit that was was used to generate this instance
	 * @return
	 */
	@Override
	public MatchedUnit getMatchedUnit(){
		return matchedUnit;
	}
	
	/**
	 * Sets the ReferenceData unit that was was used to generate this instance 
	 * @param unit
	 */
	@Override
	public void setMatchedUnit(MatchedUnit unit){
		matchedUnit = unit;
	}
	
	/**
	 * Creates a viewable representation of the ship design.
	 * @return
	 */
	@Override
	public ViewShipDesign generateViewShipDesign(){
		ViewShipDesign viewShipDesign = new ViewShipDesign();
		viewShipDesign.setName(getName());
		viewShipDesign.setHullId(hullId);
		if (getBattleDrive() != null){
			viewShipDesign.setDriveId(getBattleDrive().getId());
		}
		matchedUnit = viewShipDesign;
		return viewShipDesign;
	}

	/**
	 * Gets the battle drive of the ship design.
	 * @return
	 */
	@Override
	public Drive getBattleDrive(){
		for (ItemDesign item: getItems()){
			// Returns the first Drive of any kind, not only a BattleDrive, in map order.
			if (item.getEquipment() instanceof Drive){
				return (Drive)item.getEquipment();
			}
		}
		return null;
	}
	
	/**
	 * The amount of xp rewarded to survivors of ships of this
	 * class when they participate in a battle.
	 * @return The amount of xp rewarded to survivors of a battle.
	 */
	@Override
	public int getXP(){
		return DataManager.sigFig(DataManager.log(getHull().getSize() / 100, 2L) + getFirepower());
	}

	@Override
	public int getFirepower(){
		if (firepower == -1){
			firepower = 0;
			// Non-weapon items' firepower is counted too, but only when the design has at least
			// one weapon.
			if (!getWeapons().isEmpty()){
				for (ItemDesign item : getItems()){
					firepower += item.getFirepower();
				}
			}
		}
		return firepower;
	}		
	
	/**
	 * If the ShipClass has a subspace grenerator, gets the battle cycle on
	 * which it fires (the number of battle cycles it takes to build up power).
	 * @return 0 if no subspace battle drive, otherwise a positive integer.
	 */
	@Override
	public int getSubspaceBattleDrive(){
		for (ItemDesign item : getItems()){
			if (item.getEquipment() instanceof SubspaceBattleDrive){
				return ((SubspaceBattleDrive)item.getEquipment()).getChargeTime(item.techLevel);
			}
		}
		return 0;
	}

	/**
	 * Gets the maximum range that this ShipClass can hold other
	 * ships.
	 * @return 0 if it can't hold anything, otherwise the maximum range.
	 */
	@Override
	public long getClampRange(){
		int range = 0;
		for (ItemDesign item : getItems()){
			if (item.getEquipment() instanceof ClampEquipment){
				int thisRange = ((ClampEquipment)item.getEquipment()).getClampRange(item.techLevel);
				if (thisRange > range)
					range = thisRange;
			}
		}
		if (range > 0){ // give a little extra range for the clamp beam generator itself
			// Adds one and a half hull sizes: size 40 adds 60.
			range = range + (3 * getHull().getSize() / 2);
		}
		return range;
	}
	
	/**
	 * Gets the beam type upon which the clamp equipment depends.
	 * @return
	 */
	@Override
	public long getClampBeamTypeId(){
		int range = 0;
		long id = 0;
		for (ItemDesign item : getItems()){
			if (item.getEquipment() instanceof ClampEquipment){
				int thisRange = ((ClampEquipment)item.getEquipment()).getClampRange(item.techLevel);
				// Strict > keeps the first clamp found on a tie. The result is 0 when no clamp is
				// fitted.
				if (thisRange > range){
					range = thisRange;
					id = ((ClampEquipment)item.getEquipment()).getClampBeamTypeId();
				}
			}
		}
		return id;
	}
	
	/**
	 * Gets the maximum size of ship that this ShipClass can hold
	 * from the specified range.
	 * @param mass the mass of the target
	 * @param range the range at which the target is from this ShipClass
	 * @return 0 if it can't hold anything at that range, otherwise the maximum mass
	 */
	@Override
	public long getClampStrength(int mass, long range){
		long strength = 0;
		for (ItemDesign item : getItems()){
			if (item.getEquipment() instanceof ClampEquipment){
				if (range <= ((ClampEquipment)item.getEquipment()).getClampRange(item.techLevel)){
					// Every clamp within reach adds its own share, so the strengths sum.
					strength += (long)(mass * 
							((ClampEquipment)item.getEquipment()).getClampMassMultiplier());
				}
			}
		}
		return strength;
	}
	
	/**
	 * Ascertains whether this ship design can colonize new
	 * planets or found outposts.
	 * @return
	 */
	@Override
	public boolean isColonyShip(){
		for (ItemDesign item : getItems()){
			if (item.getEquipment() instanceof ColonyBay){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int getCommandPointsRequired(){
		return getHull().getCommandPointsRequired();
	}
	
	@Override
	public int getBuildPointsRequired(){
		return getHull().getBuildPointsRequired();
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public BuildingType getRequiredBuildingType(){
		return getHull().getRequiredBuildingType();
	}
	
	@Override
	public int getRequiredBuildingLevel(){
		return getHull().getRequiredBuildingLevel();
	}
	
	/**
	 * Gets the maximum range of the system drive.
	 */
	@Override
	public long getRange(){
		return getRange(true);
	}
	
	/**
	 * Gets the maximum range of the system drive.
	 * @param includeLifeSupport if true includes the mass of the life support
	 * that is required to maintain the hull's crew for the range.
	 * @return the range.
	 */
	public long getRange(boolean includeLifeSupport){
		if (getHull().getSystemSpeed() > 0){
			// Range is measured at a fixed reference speed of 200.
			final int speed = 200;
			final int mass = (includeLifeSupport 
					? getMassTotal(1, 0) : getMassWithoutLifeSupport());
			long use = Fleet.calcFuelUse(mass, speed, getFuelEfficiency());
			final long fuel = getFuel();
			return Fleet.calcRange(speed, fuel, use);
		}else{
			return 0;
		}
	}
	
	/**
	 * Gets the speed that this ship design should travel at to achieve
	 * the specified range with a full tanker.
	 * @param range the range at which speed is to be optimised.
	 * @param cargoPortion amount to load cargo bays. 1.0 represents fully loaded.
	 * @return the speed.
	 */
	@Override
	public int getSpeedAtRange(long range, double cargoPortion){
		int speed = 0;
		// Hulls without system speed give 0.
		if (getHull().getSystemSpeed() > 0){
			// Searches speeds from 0 up to the design's system speed at this cargo load, with no
			// bonus.
			int speedHi = getSystemSpeed(cargoPortion, 0, 0);
			int speedLo = 0;
			final long fuel = getFuel();
			final int mass = getMassTotal(cargoPortion, 0);
			do{
				speed = (speedHi + speedLo) / 2;
				long use = Fleet.calcFuelUse(mass, speed,
					getFuelEfficiency());
				long distance = Fleet.calcRange(speed, fuel, use);
				// A distance beyond the target means the fuel allows going faster, so the search
				// moves to higher speeds.
				if (distance > range){
					speedLo = speed + 1;
					speed ++;
				}else if (distance < range){
					speedHi = speed - 1;
				}else{ // range == distance
					// An exact match pushes speedLo past speedHi to end the loop.
					speedLo = speedHi + 1;
				}
			}while(speedLo < speedHi);
		}
		return speed;
	}
	
	/**
	 * Gets the total cost of designing this ship class.
	 * For an already available class this amount is 0, otherwise
	 * it is a fixed amount per installed item.
	 */
	@Override
	public long getDesignCost(Player player){
		if (isAvailable){
			return 0;
		}else{
			// 2,000 per fitted item, so five items cost 10,000. Designs already available cost
			// nothing.
			return designCostBase * items.size();
		}
	}

	/**
	 * Gets a list of special descriptions for the special components used in this ship class.
	 * @return
	 */
	@Override
	public String getSpecialDescription() {
		String s = "";
		for (ItemDesign item: getItems()){
			if (item.getEquipment().getSpecialDescription() != null)
				s += item.getEquipment().getSpecialDescription() + "\n";
		}
		return s;
	}
	
	@Override
	public boolean isEMArmed(){
		for (WeaponDesign weapon : getWeapons()){
			if (weapon.getWeapon().getDamageType() == DamageType.ELECTRICAL)
				return true;
		}
		return false;
	}
	
	@Override
	public ShipDesignImpl clone(){
		ShipDesignImpl clone = null;
		try {
			clone = (ShipDesignImpl)super.clone();
			
			// A fresh map of cloned items, each pointed back at the clone, so slot changes on
			// either design don't reach the other.
			clone.items = new HashMap<Integer,ItemDesign>();
			for (Map.Entry<Integer,ItemDesign> item : items.entrySet()){
				ItemDesign newItem = item.getValue().clone();
				newItem.setShipDesign(clone);
				clone.items.put(item.getKey(), newItem);
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
		return clone;
	}
	
	/**
	 * Compares this ship design to the specified ship design.
	 */
	@Override
	public int compareTo(ShipDesign d) {
		int c = getRequiredBuildingLevel() - d.getRequiredBuildingLevel();
		if (c != 0) return c;
		return super.compareTo(d);
	}
	
	@Override
	public String toString(){
		return getName() + " Mk " + DataManager.getRomanNumeral(version);
	}
	
	/**
	 * Gets a formatted list of statistic headers.
	 * @return
	 */
	static public String getStatsHeader(){
		StringBuilder s = new StringBuilder();
		s.append("Player" + seperator);
		s.append("Name" + seperator);
		s.append("Basic" + seperator);
		s.append("Cost" + seperator);
		s.append("Size" + seperator);
		s.append("Mass" + seperator);
		s.append("Command Points" + seperator);
		s.append("Min Speed" + seperator);
		s.append("Max Speed" + seperator);
		s.append("Range @500" + seperator);
		s.append("Speed @5K" + seperator);
		s.append("Speed @100K" + seperator);
		s.append("Speed @500K" + seperator);
		s.append("Efficiency" + seperator);
		s.append("Cargo" + seperator);
		s.append("Carrier Capacity" + seperator);
		s.append("System Sensors" + seperator);
		s.append("System Detection" + seperator);
		s.append("Battle Sensors" + seperator);
		s.append("Battle Detection" + seperator);
		s.append("Firepower" + seperator);
		s.append("Battle Speed" + seperator);
		s.append("Agility" + seperator);
		s.append("Structure" + seperator);
		s.append("Shield" + seperator);
		s.append("Armour" + seperator);
		return s.toString();
	}

	@Override
	public String getStats() {
		StringBuilder s = new StringBuilder();
		s.append(getPlayer()).append(seperator);
		s.append(getName() + seperator);
		s.append(isBasic()).append(seperator);
		s.append(getCost()).append(seperator);
		s.append(getHull().getSize()).append(seperator);
		s.append(getMass()).append(seperator);
		s.append(getCommandPointsRequired()).append(seperator);
		s.append(getSystemSpeed(1, 1, 0)).append(seperator);
		s.append(getSystemSpeed(0, 0, 0)).append(seperator);
		s.append(getRange()).append(seperator);
		s.append(getSpeedAtRange(5000, 1)).append(seperator);
		s.append(getSpeedAtRange(100000, 1)).append(seperator);
		s.append(getSpeedAtRange(500000, 1)).append(seperator);
		s.append(getFuelEfficiency()).append(seperator);
		s.append(getCargoCapacity()).append(seperator);
		s.append(getCarrierCapacity()).append(seperator);
		s.append(getSensors()).append(seperator);
		s.append(getSystemDetection()).append(seperator);
		s.append(getBattleSensors()).append(seperator);
		s.append(getBattleDetection()).append(seperator);
		s.append(getFirepower()).append(seperator);
		// The second call uses a different cargo portion, so it clears the cached speed,
		// acceleration and agility.
		s.append(getBattleSpeed(0, 0) + "-" + getBattleSpeed(1, 0) + seperator);
		return s.toString();
	}
	
	@Override
	public int getSalvageRate(){
		int maxRate = 250;
		int rate = 0;
		for (ItemDesign item : getItems()){
			if (item.getEquipment() instanceof SalvageEquipment){
				maxRate += ((SalvageEquipment)item.getEquipment()).getSalvageRate();
			}
		}
		// Salvage is the cargo capacity, capped at 250 plus each salvage item's rate.
		rate = getCargoCapacity();
		if (rate > maxRate){
			rate = maxRate;
		}
		return rate;
	}	
	
	@Override
	public int getBaseSize(){
		return getHull().getBaseSize();
	}
	
	@Override
	public int getProfileFront(){
		return getHull().getProfileFront();
	}
	
	@Override
	public int getProfileSide(){
		return getHull().getProfileSide();
	}

	@Override
	public long getBattleDetection(){
		return getDetection(getHull().getBattleDetection(), true);
	}
	
	@Override
	public long getSystemDetection(){
		return getDetection(getHull().getSystemDetection(), false);
	}
	
	/**
	 * Gets the detection strength of the hull to enemy
	 * but taking any installed stealth equipment into account.
	 * @param d hull's raw detection strength.
	 * @param battling if true get battle detection, otherwise get system detection
	 * @return the detection strength.
	 */
	private long getDetection(double d, boolean battling){
		int techLevel = 0;
		for (ItemDesign item : getItems()){
			if (item.getEquipment() instanceof StealthEquipment){
				if (item.getTechLevel() > techLevel){
					techLevel = item.getTechLevel();
				}
				if (battling){
					d /= ((StealthEquipment)item.getEquipment()).getBattleStealthDivider();
				}else{
					d /= ((StealthEquipment)item.getEquipment()).getSystemStealthDivider();
				}
			}
		}
		// Each stealth item divides the value; then only the highest stealth tech level applies,
		// at 10% per level. 1,000 with one divider of 2 at tech 2 gives 500 * 0.81 = 405.
		d *= Math.pow(0.9, techLevel);
		return (long)d;
	}
	
	@Override
	public int getTargetClass(){
		return getHull().getTargetClass();
	}
	
	@Override
	public boolean getAttackWithLeader(){
		return getHull().getAttackWithLeader();
	}
	
	@Override
	public int getDisableThreshold(){
		return getHull().getDisableThreshold();
	}

	/**
	 * Gets the total mass of the life support equipment required by this
	 * ship design based on its crew size and range.
	 * @return the life support mass.
	 */
	@Override
	public int getLifeSupportMass() {
		// Range is taken without life support because getRange(true) goes through getMass(), which
		// calls this method, so using it would recurse without end. Example: 10 command points and
		// a range of 10,000 give 2 * 10 * (1 + 100 / 100) = 40.
		return (int)(2 * getCommandPointsRequired() * (1 + Math.pow(getRange(false), 0.5d) / 100));
	}

	@Override
	public Boolean isStreamlined(){
		return getHull().isStreamlined();
	}
	
	/**
	 * Ascertains whether the ship design contains heavy armour equipment.	 
	 * @return
	 */
	@Override
	public Boolean hasHeavyArmour(){
		if (heavyArmour == null){
			heavyArmour = getItems().stream().anyMatch(i -> i.getEquipment() instanceof HeavyArmour);
		}
		return heavyArmour;
	}

	@Override
	public ShipDesign getLatestVersion() {
		return this.latestVersion;
	}
	
	@Override
	public void setLatestVersion(ShipDesign latestVersion){
		this.latestVersion = latestVersion;
	}
	
	/**
	 * Updates object to latest values based on game reference data.
	 * @return true if the object was modified otherwise false.
	 */
	@Override
	public boolean calcTechnology(){
		boolean updated = false;
		for (ItemDesign item : getItems()){
			if (item.calcTechnology()){
				updated = true;
			}
		}
		return updated;
	}

	@Override
	public AssignmentType getDefaultRole() {
		return getHull().getDefaultRole();
	}

	/**
	 * Gets the fuel use specifically used by thrusters.
	 * @param cargoPortion amount to load cargo bays. 1.0 represents fully loaded.
	 * @return the fuel use.
	 */
	@Override
	public long getFuelUseThrusters(double cargoPortion) {
		float driveSize = 0;
		for (ItemDesign item : getItems()){
			Equipment eq = item.getEquipment();
			if (eq instanceof BattleDrive){
				driveSize += item.getSlot().getSlotSize();
			}
		}
		// Example: 200 * slot size 2 * mass 150 / efficiency 75 = 800. An efficiency of 0 throws
		// ArithmeticException.
		return (long)(thrusterUseMultiplier * driveSize * getMassTotal(cargoPortion, 0)) / getFuelEfficiency();
	}

	@Override
	public long getFuelScoopRate() {
		long rate = 0;
		for (ItemDesign item : getItems()){
			if (item.getEquipment() instanceof FuelScoop){
				rate += ((FuelScoop)item.getEquipment()).getScoopRate();
			}
		}
		// Scoop rates are per mille of hull fuel: 2,000 fuel at rate 5 gives 10 before the scoop
		// tech modifier.
		return (long)calcValue(getHull().getFuel() * rate / 1000, FuelScoop.class);
	}
	
	@Override
	public boolean isArmed(){
		return getHull().isArmed();
	}

}
