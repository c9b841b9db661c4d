/*
 * Builds and holds the game's static lookup tables: unit type codes, target preference lists, beam
 * types, modifier types, technologies with their equipment and hull subsets, research categories
 * and items, battle obstacles and premium costs. Every table is static and shared, and all but the
 * two target preference maps stay null until initialize runs, so no find method should be called
 * before it. Inside initialize the order matters: non-hull technologies are registered, the
 * equipment map and modifier links are built from them, hulls are added, trading location types
 * supply research categories, and a final pass over all technologies collects hulls and research
 * entries. The map-backed find methods return null for an unknown id.
 */
package sm.refdata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sm.Colony;
import sm.Orbit;
import sm.ReferenceDataAbs;
import sm.Salvage;
import sm.Ship;
import sm.ShipDesign;
import sm.asteroidType.BattleObstacle;
import sm.asteroidType.InstallationOne;
import sm.asteroidType.StorageContainer;
import sm.asteroidType.StorageContainer2;
import sm.beamType.BeamType;
import sm.beamType.DisintegratorMilitary;
import sm.beamType.DisintegratorMiningCone;
import sm.beamType.Fusion;
import sm.beamType.Grapple;
import sm.beamType.Graviton;
import sm.beamType.Gravity;
import sm.beamType.Ion;
import sm.beamType.Laser;
import sm.beamType.Magnetic;
import sm.beamType.Phasor;
import sm.building.Building;
import sm.building.BuildingType;
import sm.fleet.Fleet;
import sm.location.Location;
import sm.location.TradingLocation;
import sm.mission.Mission;
import sm.modifiertype.ColonyBuildAdd;
import sm.modifiertype.ColonyBuildMult;
import sm.modifiertype.ColonyCommand;
import sm.modifiertype.ColonyForce;
import sm.modifiertype.ColonyTrade;
import sm.modifiertype.DesignMass;
import sm.modifiertype.DesignSensor;
import sm.modifiertype.FleetEnergy;
import sm.modifiertype.FleetSensor;
import sm.modifiertype.ModifierType;
import sm.modifiertype.NoModifier;
import sm.modifiertype.PlayerCommandPoints;
import sm.modifiertype.PlayerMaxCredits;
import sm.modifiertype.PlayerResearch;
import sm.modifiertype.ShipStructure;
import sm.modifiertype.StarGateRange;
import sm.player.Player;
import sm.technology.ResearchCategory;
import sm.technology.ResearchItem;
import sm.technology.Technology;
import sm.technology.equipment.Equipment;
import sm.technology.equipment.EquipmentImpl;
import sm.technology.equipment.armour.AluminiumArmour;
import sm.technology.equipment.armour.BiomorphicArmour;
import sm.technology.equipment.armour.BiostaticArmour;
import sm.technology.equipment.armour.CrystalineArmour;
import sm.technology.equipment.armour.DarkArmour;
import sm.technology.equipment.armour.IronArmour;
import sm.technology.equipment.armour.NeutroniumArmour;
import sm.technology.equipment.armour.TitaniumArmour;
import sm.technology.equipment.drive.GravityDrive;
import sm.technology.equipment.drive.IonDrive;
import sm.technology.equipment.drive.PlasmaDrive;
import sm.technology.equipment.drive.ThermoDynamicDrive;
import sm.technology.equipment.drive.Thrusters;
import sm.technology.equipment.fuel.ColdSleepBay;
import sm.technology.equipment.fuel.FuelScoop;
import sm.technology.equipment.fuel.FuelTank;
import sm.technology.equipment.fuel.FuelTankHD;
import sm.technology.equipment.interstellarDrive.FTLDrive;
import sm.technology.equipment.interstellarDrive.HyperDrive;
import sm.technology.equipment.interstellarDrive.StarDrive;
import sm.technology.equipment.interstellarDrive.WarpDrive;
import sm.technology.equipment.misc.Camouflage;
import sm.technology.equipment.misc.CloakingDevice;
import sm.technology.equipment.misc.ColonyBay;
import sm.technology.equipment.misc.Defences;
import sm.technology.equipment.misc.ECM;
import sm.technology.equipment.misc.EngineeringBay;
import sm.technology.equipment.misc.EngineeringFacility;
import sm.technology.equipment.misc.GrappleClamps;
import sm.technology.equipment.misc.GravityShield;
import sm.technology.equipment.misc.HeavyArmour;
import sm.technology.equipment.misc.MagneticClamps;
import sm.technology.equipment.misc.StealthSystem;
import sm.technology.equipment.misc.Streamlining;
import sm.technology.equipment.misc.SubspaceBattleDrive;
import sm.technology.equipment.misc.SurvivalPod;
import sm.technology.equipment.misc.TractorBeam;
import sm.technology.equipment.reactor.AntiMatterReactor;
import sm.technology.equipment.reactor.CombustionReactor;
import sm.technology.equipment.reactor.FissionReactor;
import sm.technology.equipment.reactor.FusionReactor;
import sm.technology.equipment.reactor.SolarCollector;
import sm.technology.equipment.reactor.SubspaceReactor;
import sm.technology.equipment.sensor.BattleScanner;
import sm.technology.equipment.sensor.ExtendedSensors;
import sm.technology.equipment.sensor.MilitaryScanner;
import sm.technology.equipment.sensor.Scanner;
import sm.technology.equipment.sensor.Sensors;
import sm.technology.equipment.shield.AtomicShield;
import sm.technology.equipment.shield.EMShield;
import sm.technology.equipment.structure.CargoBay;
import sm.technology.equipment.structure.CarrierBay;
import sm.technology.equipment.structure.HydroponicsBay;
import sm.technology.equipment.structure.SalvageBay;
import sm.technology.equipment.structure.SubspaceBay;
import sm.technology.equipment.structure.SubspaceCargoBay;
import sm.technology.equipment.structure.TradingBay;
import sm.technology.equipment.weapon.AssaultCannon;
import sm.technology.equipment.weapon.AutoCannon;
import sm.technology.equipment.weapon.BeamLaser;
import sm.technology.equipment.weapon.Disintegrator;
import sm.technology.equipment.weapon.DisintegratorMining;
import sm.technology.equipment.weapon.EnergyCannon;
import sm.technology.equipment.weapon.EnergyCannonGuided;
import sm.technology.equipment.weapon.EnergyCannonHigh;
import sm.technology.equipment.weapon.FusionBeam;
import sm.technology.equipment.weapon.GravitonBeam;
import sm.technology.equipment.weapon.IonCannon;
import sm.technology.equipment.weapon.MassDriver;
import sm.technology.equipment.weapon.MiningLaser;
import sm.technology.equipment.weapon.MissileLauncher;
import sm.technology.equipment.weapon.MissileLauncherEM;
import sm.technology.equipment.weapon.MissileLauncherHeavy;
import sm.technology.equipment.weapon.PlasmaCanon;
import sm.technology.equipment.weapon.SporeCannon;
import sm.technology.hull.FederationBattleship;
import sm.technology.hull.FederationDestroyer;
import sm.technology.hull.FederationTurret;
import sm.technology.hull.Hull;
import sm.technology.hull.HullBomber;
import sm.technology.hull.HullCargo;
import sm.technology.hull.HullConstruction;
import sm.technology.hull.HullFighter;
import sm.technology.hull.HullFrigate;
import sm.technology.hull.HullGunboat;
import sm.technology.hull.HullImp;
import sm.technology.hull.HullMiner;
import sm.technology.hull.HullScout;
import sm.technology.hull.HullShuttle;
import sm.technology.hull.HullStarship;
import sm.technology.hull.ImperialFighter;
import sm.technology.hull.ImperialFrigate;
import sm.technology.hull.ImperialGunboat;
import sm.technology.hull.ThargFighter;
import sm.technology.hull.ThargFrigate;
import sm.technology.hull.ThargMother;
import sm.technology.modifier.AstroNavigation;
import sm.technology.modifier.AtomicSensors;
import sm.technology.modifier.Biospheres;
import sm.technology.modifier.CityPlanning;
import sm.technology.modifier.Clairvoyance;
import sm.technology.modifier.Commander;
import sm.technology.modifier.Cybernetics;
import sm.technology.modifier.EMScanner;
import sm.technology.modifier.EnergyScanner;
import sm.technology.modifier.Financier;
import sm.technology.modifier.GravityDetectors;
import sm.technology.modifier.HeatSensor;
import sm.technology.modifier.HeightenedIntelligence;
import sm.technology.modifier.Medicine;
import sm.technology.modifier.NanoTechnology;
import sm.technology.modifier.Navigation;
import sm.technology.modifier.PsychologicalWarfare;
import sm.technology.modifier.Robotics;
import sm.technology.modifier.StarGate;
import sm.technology.modifier.SuperStructures;
import sm.technology.modifier.TechnologyModifier;
import sm.technology.modifier.TechnologyModifierCategory;
import sm.technology.modifier.Trader;

/**
 * Extends ReferenceDataAbs, whose inherited find method is what findBeamType uses to search the
 * beam type array.
 */
public class ReferenceData extends ReferenceDataAbs {
	/**
	 * Unit type codes; getUnitTypeId can return NONE, LOCATION, FLEET, SALVAGE, ORBIT, COLONY,
	 * SHIP, PLAYER, MISSION or DESIGN, but never FLEET_PATROL, RING or STAR_SYSTEM.
	 */
	public static int NONE = 0;
	public static int LOCATION = 1;
	public static int FLEET = 2;
	public static int SALVAGE = 3;
	public static int ORBIT = 4;
	public static int FLEET_PATROL = 5;
	public static int COLONY = 6;
	public static int SHIP = 7;
	public static int PLAYER = 8;
	public static int MISSION = 9;
	public static int DESIGN = 10;
	public static int RING = 11;
	public static int STAR_SYSTEM = 12;
	
	
	/**
	 * Maps an object to its unit type code by testing instanceof in a fixed order, so the first
	 * matching branch wins: an object that is both a Fleet and a Location through subclassing
	 * reports FLEET. A null argument or an object of any other class gets NONE, since instanceof
	 * is false for null.
	 */
	public static int getUnitTypeId(Object obj) {
		if (obj instanceof Fleet) {
			return FLEET;
		}
		else if (obj instanceof Location) {
			return LOCATION;
		}
		else if (obj instanceof Salvage) {
			return SALVAGE;
		}
		else if (obj instanceof Mission) {
			return MISSION;
		}
		else if (obj instanceof Ship) {
			return SHIP;
		}
		else if (obj instanceof Orbit) {
			return ORBIT;
		}
		else if (obj instanceof Colony) {
			return COLONY;
		}
		else if (obj instanceof Player) {
			return PLAYER;
		}
		else if (obj instanceof ShipDesign) {
			return DESIGN;
		}
		return NONE;
	}
	

	/**
	 * Per-key ordered lists of integers, filled by initialize. The map is final and created when
	 * the class loads, so it is never null, but it is empty until initialize runs; a second call
	 * replaces each list with put rather than appending to it.
	 */
	public static final Map<Integer, ArrayList<Integer>> TARGET_PREFERENCES = new HashMap<Integer, ArrayList<Integer>>();;
	
	/**
	 * One preferred value per key, filled by initialize. It has no entries for keys 1 and 5, which
	 * TARGET_PREFERENCES does have, so get on those keys returns null, and unboxing that result
	 * into an int would throw NullPointerException.
	 */
	public static final Map<Integer, Integer> ASTEROID_TARGET_PREFERENCES = new HashMap<Integer, Integer>();
	
	public static final int asteroidMassDivider = 10000;
	
	/**
	 * Obstacle prototypes keyed by the BattleObstacle id constants; null until initialize assigns
	 * it.
	 */
	public static HashMap<Integer, BattleObstacle> battleObstacles;

	public static Map<Integer, ModifierType> MODIFIER_TYPES;
	
	/**
	 * Every registered technology keyed by the id it was put under, in registration order because
	 * initialize uses a LinkedHashMap; hulls come after all the equipment and modifier entries.
	 */
	public static Map<Integer, Technology> technologies;

	/**
	 * Holds only the technologies that implement Equipment and were registered before the hulls,
	 * keyed by each one's own getId rather than by its registration key.
	 */
	public static Map<Integer, Equipment> EQUIPMENTS;
	
	/**
	 * All hull technologies, sorted by Hull's natural ordering once initialize has collected them.
	 */
	public static List<Hull> HULLS;
	
	public static BeamType[] BEAM_TYPES;
	
	/**
	 * Research categories keyed by category id: trading location categories first, then
	 * technologies that are ResearchCategory, and finally the universal modifier category.
	 */
	public static Map<Integer, ResearchCategory> RESEARCH_CATEGORIES;
	
	/**
	 * Research items keyed by getResItemId, taken from trading location buildings and from
	 * technologies that are ResearchItem; a repeated id keeps only the last item put.
	 */
	public static Map<Integer, ResearchItem> RESEARCH_ITEMS;
	
	/**
	 * Premium cost options keyed by their number of turns, kept in the order initialize lists
	 * them.
	 */
	public static Map<Integer, PremiumCost> premiumCosts;
	
	public final static float premiumModifier = 0.1f;
	
	/**
	 * Returns null for an unknown id; throws NullPointerException if initialize has not run, since
	 * the map is still null then.
	 */
	public static BattleObstacle findBattleObstacle(int id) {
		return battleObstacles.get(id);
	}

	/**
	 * Searches BEAM_TYPES through the inherited find and casts the match; needs initialize first,
	 * because the array is null until then.
	 */
	public static BeamType findBeamType(long beamId) {
		return (BeamType) find(BEAM_TYPES, beamId);
	}

	/**
	 * The int is autoboxed for the map lookup; an unknown id returns null.
	 */
	public static Technology findTechnology(int techId) {
		return technologies.get(techId);
	}
	
	/**
	 * Casts whatever technology the id maps to, so an id whose technology is not an EquipmentImpl
	 * throws ClassCastException, while an unknown id yields null because a null reference casts
	 * without error.
	 */
	public static EquipmentImpl findEquipment(int techId) {
		return (EquipmentImpl) ReferenceData.findTechnology(techId);
	}

	/**
	 * Same casting rule as findEquipment: null for an unknown id, ClassCastException if the
	 * technology is not a HullImp.
	 */
	public static HullImp findHull(int hullTechId) {
		return (HullImp) ReferenceData.findTechnology(hullTechId);
	}
	
	/**
	 * Builds every table, creating fresh instances and replacing the reassigned fields. Reflective
	 * instantiation of location and building classes can throw, which is why the method declares
	 * Exception; on such a failure the tables already assigned keep their new values while the
	 * later ones are left as they were before the call.
	 */
	public static void initialize() throws Exception {
		// Each list is copied into an ArrayList because Arrays.asList returns a fixed-size list;
		// the copy can grow or shrink if a caller changes it.
		TARGET_PREFERENCES.put(7, new ArrayList<Integer>(Arrays.asList(3, 5, 2, 1, 9)));
		TARGET_PREFERENCES.put(2, new ArrayList<Integer>(Arrays.asList(3, 2, 1, 5, 9)));
		TARGET_PREFERENCES.put(3, new ArrayList<Integer>(Arrays.asList(3, 2, 1, 5, 9)));
		TARGET_PREFERENCES.put(6, new ArrayList<Integer>(Arrays.asList(3, 2, 1, 5, 9)));
		TARGET_PREFERENCES.put(0, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 5, 9)));
		TARGET_PREFERENCES.put(1, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 5, 9)));
		TARGET_PREFERENCES.put(8, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 5, 9)));
		TARGET_PREFERENCES.put(5, new ArrayList<Integer>(Arrays.asList(3, 2, 1, 5, 9)));
		
		ASTEROID_TARGET_PREFERENCES.put(7, 2);
		ASTEROID_TARGET_PREFERENCES.put(2, 2);
		ASTEROID_TARGET_PREFERENCES.put(3, 2);
		ASTEROID_TARGET_PREFERENCES.put(6, 2);
		ASTEROID_TARGET_PREFERENCES.put(0, 1);
		ASTEROID_TARGET_PREFERENCES.put(8, 2);

		// Ten fresh beam type instances are created on every call.
		BEAM_TYPES = new BeamType[] { new Laser(), new Fusion(), new Graviton(), new Ion(), new Phasor(), new Grapple(), new Magnetic(), new DisintegratorMiningCone(), new DisintegratorMilitary(), new Gravity()};

		// Modifier type instances keyed by numeric id; the keys are not contiguous, so only the
		// ids put here resolve and any other id returns null.
		MODIFIER_TYPES = new HashMap<Integer, ModifierType>();
		
		MODIFIER_TYPES.put(50, new PlayerCommandPoints());
		MODIFIER_TYPES.put(51, new PlayerMaxCredits());									
		
		MODIFIER_TYPES.put(1, new DesignSensor());
		MODIFIER_TYPES.put(6, new DesignMass());
		MODIFIER_TYPES.put(12, new ShipStructure());
		
		MODIFIER_TYPES.put(2, new FleetEnergy());
		MODIFIER_TYPES.put(3, new FleetSensor());

		MODIFIER_TYPES.put(17, new ColonyCommand());
		MODIFIER_TYPES.put(4, new ColonyTrade());
		MODIFIER_TYPES.put(14, new ColonyForce());
		MODIFIER_TYPES.put(15, new ColonyBuildMult());
		MODIFIER_TYPES.put(16, new ColonyBuildAdd());
		
		MODIFIER_TYPES.put(13, new PlayerResearch());
		
		MODIFIER_TYPES.put(24, new StarGateRange());
		
		MODIFIER_TYPES.put(99, new NoModifier());
		
		// LinkedHashMap keeps registration order, so both passes below, and HULLS before its sort,
		// see technologies in the order they are put. A repeated id would replace the earlier
		// object while keeping that entry's original position.
		technologies = new LinkedHashMap<>();

		// Registration block of all available technologies.
		
		technologies.put(102, new AluminiumArmour());
		technologies.put(101, new IronArmour());
		technologies.put(103, new TitaniumArmour());
		technologies.put(104, new CrystalineArmour());
		technologies.put(107, new BiostaticArmour());
		technologies.put(105, new NeutroniumArmour());
		technologies.put(108, new BiomorphicArmour());
		technologies.put(110, new DarkArmour());

		technologies.put(201, new CombustionReactor());
		technologies.put(202, new FissionReactor());
		technologies.put(203, new FusionReactor());
		technologies.put(204, new AntiMatterReactor());
		technologies.put(205, new SolarCollector());
		technologies.put(206, new SubspaceReactor());
		
		technologies.put(250, new ThermoDynamicDrive());
		technologies.put(251, new IonDrive());
		technologies.put(252, new PlasmaDrive());
		technologies.put(253, new GravityDrive());
		technologies.put(260, new Thrusters());

		technologies.put(293, new StarDrive());
		technologies.put(291, new HyperDrive());
		technologies.put(290, new WarpDrive());
		technologies.put(292, new FTLDrive());
		

		technologies.put(306, new AssaultCannon());
		technologies.put(301, new AutoCannon());
		technologies.put(309, new SporeCannon());
		technologies.put(311, new MassDriver());
		
		technologies.put(360, new MissileLauncher());
		technologies.put(366, new MissileLauncherEM());
		technologies.put(363, new MissileLauncherHeavy());

		technologies.put(320, new EnergyCannon());
		technologies.put(321, new EnergyCannonHigh());
		technologies.put(322, new EnergyCannonGuided());

		technologies.put(401, new BeamLaser());
		technologies.put(404, new MiningLaser());
		technologies.put(409, new IonCannon());
		
		technologies.put(402, new Disintegrator());
		technologies.put(403, new DisintegratorMining());

		technologies.put(405, new FusionBeam());
		// Fully qualified because the imported sm.beamType.Phasor would otherwise take this simple
		// name.
		technologies.put(410, new sm.technology.equipment.weapon.Phasor());
		technologies.put(325, new PlasmaCanon());
		technologies.put(407, new GravitonBeam());
		
		technologies.put(528, new HeavyArmour());
		technologies.put(511, new Defences());
		
		technologies.put(150, new EMShield());
		technologies.put(151, new AtomicShield());
		technologies.put(152, new GravityShield());
		
		technologies.put(500, new CargoBay());
		technologies.put(524, new SalvageBay());
		technologies.put(501, new FuelTank());
		technologies.put(529, new FuelTankHD());
		technologies.put(530, new FuelScoop());

		technologies.put(515, new CarrierBay());

		technologies.put(502, new Sensors());
		technologies.put(506, new ExtendedSensors());
		technologies.put(525, new Scanner());
		technologies.put(526, new BattleScanner());
		technologies.put(527, new MilitaryScanner());
		technologies.put(503, new ECM());
		technologies.put(504, new Camouflage());
		technologies.put(519, new Streamlining());
		
		technologies.put(505, new HydroponicsBay());
		technologies.put(507, new EngineeringBay());
		technologies.put(516, new EngineeringFacility());
		technologies.put(510, new SubspaceCargoBay());
		technologies.put(508, new SubspaceBay());
		technologies.put(513, new ColdSleepBay());
		technologies.put(514, new TradingBay());
		technologies.put(517, new SurvivalPod());
		technologies.put(523, new ColonyBay());
		
		technologies.put(509, new SubspaceBattleDrive());
		technologies.put(512, new StealthSystem());
		technologies.put(518, new CloakingDevice());

		technologies.put(520, new GrappleClamps());
		technologies.put(521, new MagneticClamps());
		technologies.put(522, new TractorBeam());

		// leader Modifiers
		technologies.put(2000, new Commander());
		technologies.put(2001, new Financier());

		// research Modifiers
		technologies.put(1001, new Navigation());
		technologies.put(1002, new AstroNavigation());
		technologies.put(1010, new EMScanner());
		technologies.put(1011, new HeatSensor());
		technologies.put(1015, new AtomicSensors());
		technologies.put(1012, new GravityDetectors());
		technologies.put(1013, new EnergyScanner());
		
		technologies.put(1004, new Medicine());
		technologies.put(1005, new Robotics());
		technologies.put(1006, new Cybernetics());
		technologies.put(1037, new PsychologicalWarfare());
		technologies.put(1014, new Clairvoyance());
		technologies.put(1036, new HeightenedIntelligence());
		technologies.put(1040, new NanoTechnology());
		
		technologies.put(1020, new Trader());
		technologies.put(1041, new StarGate());
		
		technologies.put(1021, new CityPlanning());
		technologies.put(1023, new SuperStructures());
		technologies.put(1022, new Biospheres());		
		
		// First pass, run before any hull is registered: links each TechnologyModifier into the
		// technology list of its modifier type and collects Equipment into EQUIPMENTS. Hulls added
		// afterwards never pass through this loop.
		EQUIPMENTS = new HashMap<Integer, Equipment>();
		for (Technology t : technologies.values()) {
			
			if (t instanceof TechnologyModifier) {
				TechnologyModifier tm = (TechnologyModifier) t;
				 tm.getModifierType().getTechnologies().add(tm);				
			}
			
			if (t instanceof Equipment) {
				Equipment eq = (Equipment) t;
				// Keyed by getId, so if an object's getId differed from the key it was registered
				// under, EQUIPMENTS and findEquipment would disagree for that id.
				EQUIPMENTS.put(t.getId(), eq);
			}
		}
		

		// hulls are registered after the equipment map has been built
		technologies.put(3, new ImperialFighter());
		technologies.put(14, new ImperialGunboat());
		technologies.put(11, new ImperialFrigate());
		
		technologies.put(1, new HullFighter());
		technologies.put(4, new HullBomber());
		technologies.put(2, new HullGunboat());
		technologies.put(6, new HullShuttle());
		technologies.put(21, new HullScout());
		technologies.put(20, new HullMiner());
		technologies.put(5, new HullFrigate());
		technologies.put(8, new HullConstruction());
		technologies.put(33, new HullCargo());
		technologies.put(10, new HullStarship());
		technologies.put(30, new FederationDestroyer());
		technologies.put(31, new FederationBattleship());
		technologies.put(40, new FederationTurret());
		technologies.put(50, new ThargFighter());
		technologies.put(52, new ThargFrigate());
		technologies.put(51, new ThargMother());

		// These three tables are recreated empty here and filled by the two loops below, the
		// location loop running first.
		HULLS = new ArrayList<Hull>();
		RESEARCH_CATEGORIES = new LinkedHashMap<Integer, ResearchCategory>();
		RESEARCH_ITEMS = new LinkedHashMap<Integer, ResearchItem>();
		// Instantiates each TradingLocation subclass among the known location types through its
		// no-argument constructor, names it after its research category and registers it as a
		// category keyed by getResCatId.
		for (Class<? extends Location> c : Location.getLocationTypes().values()) {
			if (TradingLocation.class.isAssignableFrom(c)) {
				TradingLocation resCat = (TradingLocation) c.newInstance();
				resCat.setName(resCat.getResCatName());
				RESEARCH_CATEGORIES.put(resCat.getResCatId(), resCat);
				
				// One Colony per category, set on that category's location and shared by all of
				// its buildings, gives each research item a colony to belong to.
				Colony researchItemColony = new Colony();
				researchItemColony.setLocation(resCat);
				for (BuildingType bt : resCat.getBuildingList()) {
					// Each building type's class is instantiated reflectively and cast to
					// Building; the instance goes both into RESEARCH_ITEMS and into the category's
					// own list, so a duplicate item id overwrites in the map while both stay in
					// the list.
					Building researchItem = (Building) bt.getBuildingClass().newInstance();
					researchItem.setColony(researchItemColony);
					RESEARCH_ITEMS.put(researchItem.getResItemId(), researchItem);
					resCat.getResearchItems().add(researchItem);
				}
			}
		}

		// Second pass over all technologies, now including hulls: each hull is initialised and
		// collected, and any technology that is a research category or item is registered,
		// overwriting a location-based entry with the same key. HULLS is sorted right after this
		// loop.
		for (Technology t : technologies.values()) {
			if (t instanceof Hull) {
				((Hull) t).initialiseHull();
				HULLS.add((Hull) t);
			}
			if (t instanceof ResearchCategory) {
				RESEARCH_CATEGORIES.put(t.getId(), (ResearchCategory) t);
			}
			if (t instanceof ResearchItem) {
				RESEARCH_ITEMS.put(((ResearchItem) t).getResItemId(), (ResearchItem) t);
			}

		}

		// order is important so sort
		Collections.sort(ReferenceData.HULLS);
		
		// Put last, so it replaces any category already stored under the universal key.
		RESEARCH_CATEGORIES.put(TechnologyModifier.UNIVERSAL_CATEGORY, new TechnologyModifierCategory());
		
		// Keyed by the id constants declared on BattleObstacle.
		battleObstacles = new HashMap<Integer, BattleObstacle>();
		battleObstacles.put(BattleObstacle.STORAGE_CONTAINER, new StorageContainer());
		battleObstacles.put(BattleObstacle.STORAGE_CONTAINER2, new StorageContainer2());
		battleObstacles.put(BattleObstacle.INSTALLATION_ONE, new InstallationOne());

		// Five premium options from one day to twelve weeks. The second constructor arguments are
		// 8640 times 1, 3, 7, 28 and 84, the day counts in the labels, e.g. 8640 × 3 = 25920 for
		// three days. Entries are keyed by getNumberOfTurns, so two options with equal turn counts
		// would leave only the later one.
		premiumCosts = new LinkedHashMap<Integer, PremiumCost>();
		PremiumCost pc = new PremiumCost("1 day", 8640, 100);
		premiumCosts.put(pc.getNumberOfTurns(), pc);
		pc = new PremiumCost("3 days", 25920, 250);
		premiumCosts.put(pc.getNumberOfTurns(), pc);
		pc = new PremiumCost("1 week", 60480, 500);
		premiumCosts.put(pc.getNumberOfTurns(), pc);
		pc = new PremiumCost("4 weeks", 241920, 1500);
		premiumCosts.put(pc.getNumberOfTurns(), pc);
		pc = new PremiumCost("12 weeks", 725760, 4000);
		premiumCosts.put(pc.getNumberOfTurns(), pc);
	}	
}
