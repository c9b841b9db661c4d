/*
 * Holds the stock, population, controlling fleets and stored counters of a place that trades, and
 * prices and plans cargo runs from it. Cargo sits in a map keyed by CargoKey. Demand derived from
 * population and activity average sets buy and sell multipliers through a shortfall curve.
 * Controller positions split command, credits, production, income and research through
 * calcControlValue. calcTradeCargo walks the filtered, sorted cargo list from getTradeCargos,
 * sizes each load against hold space, immigration, destination demand and a cost budget, and
 * prices it with getCostMultiplier here and getTradeMultiplier at the destination. It moves stock
 * only when doUpdate is set, but always fills the passed cargo map.
 */
package sm.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sm.Colony;
import sm.DataManager;
import sm.IDable;
import sm.ResourceType;
import sm.TradeCargo;
import sm.building.Building;
import sm.building.BuildingType;
import sm.cargo.Cargo;
import sm.cargo.CargoConsumer;
import sm.cargo.CargoKey;
import sm.cargo.CargoKeyValue;
import sm.cargo.CargoProvider;
import sm.cargo.CargoType;
import sm.cargo.ValueMassComparator;
import sm.fleet.Fleet;
import sm.fleet.FleetGeneratable;
import sm.player.Player;
import sm.refdata.House;
import sm.technology.ResearchCategory;
import sm.technology.ResearchItem;

public abstract class TradingLocation extends Location implements FleetGeneratable, CargoProvider, CargoConsumer, ResearchCategory {
	private static final long serialVersionUID = 4316574955629335953L;
	
	/**
	 * Research points at which getResearchDoubledPct reports 100; for example 250000 points gives
	 * 25.
	 */
	private static final int researchDoubledMax = 1000000;
	public static final int changeBaseShips = 1;
	
	/**
	 * Only non-zero population makes isColony true, and it scales transport demand and the
	 * fallback cargo maximum.
	 */
	private int population;

	public abstract String getResCatName();

	public String getImageSet() {
		// The numeric location type, as text, names the image set.
		return String.valueOf(getType());
	}

	public abstract Starbase getStarbase();
	
	public abstract int getScan();
	
	public List<Colony> getColonies() {
		// The field is transient, so it is null after deserialization and is recreated here on
		// first use.
		if(colonies == null) {
			colonies = new ArrayList<Colony>();
		}
		return colonies;
	}

	public void addColony(Colony colony) {
		// getColonies() runs first so the list exists before the field is used directly; an equal
		// colony is removed and re-added, so each colony appears once and the latest goes last.
		int index = getColonies().indexOf(colony);
		if(index >= 0) {
			colonies.remove(index);
		}
		colonies.add(colony);
	}

	/**
	 * Not serialized; both lists are rebuilt through the add methods.
	 */
	private transient List<Colony> colonies = new ArrayList<Colony>();
	private transient List<Building> buildings = new ArrayList<Building>();
	
	public List<Building> getBuildings() {
		if(buildings == null) {
			buildings = new ArrayList<Building>();
		}
		return buildings;
	}

	public void addBuilding(Building building) {
		// Same replace-then-append rule as addColony, so a building appears once and the latest
		// goes last.
		int index = getBuildings().indexOf(building);
		if(index >= 0) {
			buildings.remove(index);
		}
		buildings.add(building);
	}

	
	public CargoProvider getCargoType() {
		// The location is its own cargo provider.
		return this;
	}
	
	/**
	 * TODO: future - adjust build cost from research creds etc
	 */
	public float getBuildMultiplier() {
		return 1.0f;
	}
	
	/**
	 * Each trader level adds 2 percent to the trader modifier; level 5 gives 1.10.
	 */
	final private static float traderLevelModifier = 0.02f;

	public float getTradeMultiplier(CargoKey cargoKey, long value, float fuelCostPerCargoMass, int traderLevel, boolean colonise) {
		// Passes null as toFrom, so demand is counted as seen by all sources.
		return getTradeMultiplier(cargoKey,null, value, fuelCostPerCargoMass, 1.0f + traderLevelModifier * traderLevel, colonise);
	}

	public float getTradeMultiplier(CargoKey cargoKey, TradingLocation toFrom, long value, float fuelCostPerCargoMass, int traderLevel, boolean colonise) {
		return getTradeMultiplier(cargoKey,toFrom, value, fuelCostPerCargoMass, 1.0f + traderLevelModifier * traderLevel, colonise);
	}

	/**
	 * sell price multiplier; non supply/demand cargo is priced from the fuel cost,
	 * supply/demand cargo at a colony rises with the shortfall of the cargo
	 */
	public float getTradeMultiplier(CargoKey cargoKey, TradingLocation toFrom, long value, float fuelCostPerCargoMass, float traderModifier, boolean colonise) {
		float tm;
		if(!cargoKey.isSupplyDemandTrade()) {
			// Non supply/demand cargo sells at 0.4 times the fuel cost per mass, scaled by the
			// trader modifier.
			tm = ((fuelCostPerCargoMass / 5.0f) * 2.0f) * traderModifier;
			// Floor so the sale covers the fuel for value plus 2; with fuel 1 and value 5, tm is
			// 0.4 but minTm is (2 + 1) / 5 = 0.6, so 0.6 is used.
			float minTm = (2.0f + fuelCostPerCargoMass * value / 5.0f) / value;
			if(tm < minTm) {
				tm = minTm;
			}
		} else {
			// Colonising runs and non-colonies pay the flat multiplier with no shortfall premium.
			if(colonise || !isColony()) {
				tm = 1.0f;
			} else {
				// The value is passed as a positive change, so the shortfall is judged as if the
				// delivery were half added.
				tm = 1.0f + traderModifier * getAvailabilityModifier(cargoKey, value, toFrom); /* buying from at lest mult = 1 */
			}
		}
		return tm;
	}

	/**
	 * buy price multiplier; 0 for non supply/demand cargo,
	 * supply/demand cargo at a colony rises with the shortfall of the cargo
	 */
	public float getCostMultiplier(CargoKey cargoKey, long value, TradingLocation toFrom) {
		// A zero multiplier makes this cargo free to load; calcTradeCargo then pays only fuel for
		// it.
		if(!cargoKey.isSupplyDemandTrade()) {
			return 0.0f;
		} else {
			if(!isColony()) {
				return 1.0f;
			} else {
				// calcTradeCargo passes the load as a negative change, so the premium reflects the
				// stock after half the load is removed.
				return 1.0f + getAvailabilityModifier(cargoKey, value, toFrom); /* buying from at lest mult = 1 */
			}
		}
	}

	private float getAvailabilityModifier(CargoKey cargoKey, long valueChange, TradingLocation toFrom) {
		long required = getCargoRequiredPerDay(cargoKey, toFrom);			
		long actual = getCargoValue(cargoKey);					
		// Halving the change estimates stock at the midpoint of the trade; stock 1000 with a
		// change of -400 is judged as 800.
		return calcAvailabilityModifier(required, actual + valueChange / 2); /* approx change */  
	}

	final private static float availabilityModifierMax = 3.0f;
	final private static double availabilityModifierGradient = 1.5;

	/**
	 * Returns 0 to 3 from the unmet fraction raised to 1.5 and times 3; required 1000 and actual
	 * 750 give 0.25, then 0.125, then 0.375. Empty or negative stock gives the full 3. A required
	 * value of zero or less returns 0, which also avoids dividing by zero.
	 */
	private float calcAvailabilityModifier(long required, long actual) {
		if(actual < required && required > 0) {
			if(actual <= 0) {
				actual = 0;
			}
			double portion = (double)(required - actual) / required;
			return (float)(Math.pow(portion, availabilityModifierGradient) * availabilityModifierMax);
		} else {
			return 0;
		}
	}

	
	@Override
	public long getCargoMax(CargoKey cargoKey) {
		// With demand, three days of it is the cap; otherwise population 50 and build base 10 give
		// 50 * 2 * 10 * 10 / 100 = 100.
		long rqd = getCargoRequiredPerDay(cargoKey, null);
		if(rqd > 0) {
			return rqd * 3;
		} else {
			return (long)((getPopulation() * 2.0f) * 10 * cargoKey.getBuildPercentBase() / 100.0f);  
		}
	}

	@Override
	public long getCargoRequiredPerDay(CargoKey cargoKey, TradingLocation toFrom) {
		if(cargoKey.getType() == CargoType.TRANSPORT) {
			// Transport demand is population * 240 * 5, so population 10 needs 12000.
			return getTransportRqd() * 5;
		} else if(cargoKey.getType().isSupplyDemandTrade()) {
			return getSupplyDemandCargoRequiredPerDay(cargoKey, toFrom);
		} else {
			return 0;
		}
	}
	
	
	/**
	 * required per day as seen by (toFrom); space depots add the demand of the locations they supply
	 * toFrom = null indicates all sources
	 * 
	 * base value = getActivityAverage()
	 */
	protected long getSupplyDemandCargoRequiredPerDay(CargoKey cargoKey, TradingLocation toFrom) {
		// Non-colonies, including depots without population, need nothing. The base is activity
		// average * 240 * base value per mass * build base. A space depot in the cargo's own
		// locale adds the demand of depots in other locales. Those depots are outside the cargo's
		// locale, so they take the second branch, which recurses only into non-depot locations, so
		// the recursion stops there.
		if(!isColony()) {
			return 0;
		} else {
			long rqd = 0;
			rqd += getActivityAverage() * 240 * cargoKey.getBaseValuePerMass() * cargoKey.getBuildPercentBase(); /* colony base rqd */
			if(isSpaceDepot()) {/* only space depots act for other locations */
				if(getLocale().equals(cargoKey.getLocale())) {/* same place */
					// The other depots' demand is added only for all sources, or for a same-locale
					// source that can make this cargo; any other source sees only the base.
					if(toFrom == null || (getLocale().equals(toFrom.getLocale()) && toFrom.canManufacture(cargoKey))) {/* because same place  */
						// The cast on the recursive call assumes every space depot in the star
						// system is a TradingLocation.
						for(Location loc : getStarSystem().getLocations().values()) { /* other space depots in the system */
							if(loc.isSpaceDepot()) {
								if(!getLocale().equals(loc.getLocale())) { /* not same place */
									rqd += ((TradingLocation)loc).getSupplyDemandCargoRequiredPerDay(cargoKey, null);
								}
							}
						}
						return rqd;
					}
				} else {
					// A depot holding cargo of another locale adds its neighbours' demand for all
					// sources or for any source outside its own locale.
					if(toFrom == null || !getLocale().equals(toFrom.getLocale())) {/* because not same place */
						for(Location loc : getNeighbourhood()) { /* other locales - colony only allowed */
							if(!loc.isSpaceDepot()) {
								if(loc instanceof TradingLocation) {
									rqd += ((TradingLocation)loc).getSupplyDemandCargoRequiredPerDay(cargoKey, null);
								} 
							}
						}
						return rqd;
					}
				}
			}
			return rqd;
		}
	}


	public abstract BuildingType[] getBuildingList();
	
	public abstract int getHabitat();
	
	@Override
	public int getPopulation() {
		return population; 
	}
	
	public void setPopulation(int value) {
		population = value;
	}
	
	public void incPopulation(int amount) {
		// A zero change leaves the update flag alone; any other change sets it, and nothing here
		// clears it.
		if(amount == 0) {
			return;
		} else {
			populationUpdate = true;
			this.population += amount;
		}
	}
	
	/**
	 * Transient, so it reads false after deserialization until the next population change.
	 */
	private transient boolean populationUpdate = false;
	
	public boolean isPopulationUpdate() {
		return populationUpdate;
	}


	@Override
	public Location getOrigin() {
		return this;
	}


	public abstract int getMaxControllers();
	
	/**
	 * Serialized list that accepts any IDable; the blockade and garrison checks look only at Fleet
	 * entries.
	 */
	private List<IDable> controllers = new ArrayList<IDable>();
	
	private int controllerFleets;
	
	public List<IDable> getControllers() {
		return controllers;
	}
	
	public void setControllers(List<IDable> list) {
		controllers = list;
	}
	
	public void addController(Fleet fleet, int position) {
		// A fleet already present is ignored. A non-negative position inserts there and must not
		// exceed the list size, as List.add(int, E) requires; a negative one appends.
		if(!controllers.contains(fleet)) {
			if(position >= 0) {
				controllers.add(position, fleet);
			} else {
				controllers.add(fleet);
			}
			fleet.setControlLocation(this);
			controllersUpdated = true;		
		}
	}

	public void removeController(Fleet fleet) {
		// The fleet's control location is cleared and the update flag set even if the fleet was
		// not in the list.
		controllers.remove(fleet);
		fleet.setControlLocation(null);
		controllersUpdated = true;		
	}

	private transient boolean controllersUpdated = false;
	
	public boolean isControllersUpdated() {
		return controllersUpdated;
	}
	
	/**
	 * false if there is a non blockading fleet in the city
	 * @return
	 */
	public boolean isBlockaded() {
		// Needs at least one blockading fleet and none that is not blockading; an empty list, or
		// one with no fleets, is not blockaded.
		boolean blockaded = false;
		for(IDable o : controllers) {
			if(o instanceof Fleet) {
				if(((Fleet)o).isBlockading()) {
					blockaded = true; /* initially... */
				} else {
					return false;
				}
			}
		}
		return blockaded;
	}
	
	/**
	 * true if there is a non blockading fleet in the city
	 * @return
	 */
	public boolean isGarrisoned() {
		boolean garrisoned = false;
		// Any fleet that is not blockading is enough; the result does not depend on list order.
		for(IDable o : controllers) {
			if(o instanceof Fleet) {
				if(!((Fleet)o).isBlockading()) {
					return true;
				}
			}
		}
		return garrisoned;
	}
	
	public int getControllerFleets() {
		return controllerFleets;
	}
	
	public void setControllerFleets(int count) {
		controllerFleets = count;
	}
	
	public boolean isControlLevelUpdateRequired() {
		// Combines the transient in-memory flag with the stored CONTROL_UPDATE counter, so a
		// required update survives a save.
		return (controllersUpdated || getResourceQuantity(ResourceType.CONTROL_UPDATE) > 0);
	}
	
	public void setControlLevelUpdateRequired(boolean required) {
		// Stored as 1 or 0 in the resource counters.
		setResourceQuantity(ResourceType.CONTROL_UPDATE, required ? 1 : 0);
	}

	public int getControllersSum() {
		return (int) getResourceQuantity(ResourceType.CONTROL_SUM);
	}
	
	public void setControllersSum(int value) {
		setResourceQuantity(ResourceType.CONTROL_SUM, value);
	}
	
	public void incControllersSum(int inc) {
		incResourceQuantity(ResourceType.CONTROL_SUM, inc);
	}
	
	public int getControllersCount() {
		return (int) getResourceQuantity(ResourceType.CONTROL_COUNT);
	}
	
	public void setControllersCount(int value) {
		setResourceQuantity(ResourceType.CONTROL_COUNT, value);
	}
	
	/**
	 * Activity average supports demand count.
	 */
	public long getActivityAverage() {
		// Scales the base supply/demand requirement in getSupplyDemandCargoRequiredPerDay.
		return getResourceQuantity(ResourceType.ACTIVITY_AVERAGE);
	}
	
	public void setActivityAverage(long value) {
		setResourceQuantity(ResourceType.ACTIVITY_AVERAGE, value);
	}
	
	public void incActivityAverage(long inc) {
		incResourceQuantity(ResourceType.ACTIVITY_AVERAGE, inc);
	}

	public long getActivity() {
		return getResourceQuantity(ResourceType.PLANET_ACTIVITY);
	}
	
	public void setActivity(long value) {
		setResourceQuantity(ResourceType.PLANET_ACTIVITY, value);
	}
	
	public void incActivity(long inc) {
		incResourceQuantity(ResourceType.PLANET_ACTIVITY, inc);
	}


	@Override
	abstract public int getBuildPercentBase();
	
	
	@Override
	public boolean dockable() {
		return true;
	}

	
	/* start control level calculations */
	
	protected static final int garrisonResourceDividerDefault = 10;

	public int getGarrisonResourceDivider() {
		return garrisonResourceDividerDefault;
	}

	public int getRulerCPs() {
		// The cast binds before the division, so this is integer division; command 400 with the
		// default divider of 10 gives 400 / 40 = 10.
		return (int) getResourceQuantity(ResourceType.COMMAND) / (4 * getGarrisonResourceDivider());
	}
	
	public int getRulerMaxCredits() {
		return (int) getResourceQuantity(ResourceType.MAX_CREDITS) / (4 * getGarrisonResourceDivider());
	}

	
	public int getCommand(int level, boolean isProspect) {
		// This controller position's share of total command, from calcControlValue.
		return (int)calcControlValue(getResourceQuantity(ResourceType.COMMAND), level, isProspect);
	}
	
	public int getCommand() {
		return (int) getResourceQuantity(ResourceType.COMMAND);
	}
	
	public void setCommand(int value) {
		setResourceQuantity(ResourceType.COMMAND, value);
	}
	
	public void incCommand(int inc) {
		incResourceQuantity(ResourceType.COMMAND, inc);
	}
	

	public int getMaxCredits(int level, boolean isProspect) {
		return (int)calcControlValue(getResourceQuantity(ResourceType.MAX_CREDITS), level, isProspect);
	}

	public int getMaxCredits() {
		return (int) getResourceQuantity(ResourceType.MAX_CREDITS);
	}
	
	public void setMaxCredits(long value) {
		setResourceQuantity(ResourceType.MAX_CREDITS, value);
	}
	
	public void incMaxCredits(long inc) {
		incResourceQuantity(ResourceType.MAX_CREDITS, inc);
	}
	

	public int getProduction(int level, boolean isProspect) {
		return (int)calcControlValue(getResourceQuantity(ResourceType.PRODUCTION), level, isProspect);
	}

	public int getProduction() {
		return (int) getResourceQuantity(ResourceType.PRODUCTION);
	}

	public void setProduction(int value) {
		setResourceQuantity(ResourceType.PRODUCTION, value);
	}
	
	public void incProduction(int inc) {
		incResourceQuantity(ResourceType.PRODUCTION, inc);
	}


	public long getControlIncome(int position, boolean isProspect) {
		// Uses the income average, not the latest income, and passes the share to
		// DataManager.sigFig with 2.
		return DataManager.sigFig(calcControlValue(getIncomeAverage(), position, isProspect), 2);
	}
	
	public long getIncome() {
		return getResourceQuantity(ResourceType.INCOME);
	}

	public void setIncome(long value) {
		setResourceQuantity(ResourceType.INCOME, value);
	}
	
	public void incIncome(long inc) {
		incResourceQuantity(ResourceType.INCOME, inc);
	}
	

	public long getIncomeAverage() {
		return getResourceQuantity(ResourceType.INCOME_AVERAGE);
	}

	public void setIncomeAverage(long value) {
		setResourceQuantity(ResourceType.INCOME_AVERAGE, value);
	}
	
	public void incIncomeAverage(long inc) {
		incResourceQuantity(ResourceType.INCOME_AVERAGE, inc);
	}
	

	public int getControlResearch(int level, boolean isProspect) {
		return (int)calcControlValue(getResourceQuantity(ResourceType.RESEARCH_SUM), level, isProspect);
	}
	
	public int getResearch() {
		return (int) getResourceQuantity(ResourceType.RESEARCH_SUM);
	}
	
	public void setResearch(int value) {
		setResourceQuantity(ResourceType.RESEARCH_SUM, value);
	}
	
	public void incResearch(int inc) {
		incResourceQuantity(ResourceType.RESEARCH_SUM, inc);
	}


	protected long calcControlValue(long value, int position, boolean isProspect) {
		// Share = value * (count - position + 1) / sum. When the sum holds 1 + 2 + ... + count,
		// positions weigh count down to 1. With value 1200, count 3 and sum 6, position 1 gets 600
		// and position 3 gets 200. A prospect raises count to 4 and the divider to 10, so position
		// 1 would get 480. An empty sum returns 0 rather than dividing by zero.
		int controlDivider = getControllersSum();
		int count = getControllersCount();
		if(isProspect) {
			count++; /* add new control */
			controlDivider += count; /* add new control */
		}
		int portion = count - position + 1; /* control portion by position */
		return (controlDivider == 0) ? 0 : (value * portion / controlDivider);
	
	}
	
	/* end control level calculations */
	
	/**
	 * get id for fleet list of planet (e.g. city) defending fleets
	 */
	@Override
	public int getFleetListId() {
		// The garrison fleet list id is kept in the resource counters, so it is saved with them.
		return (int) getResourceQuantity(ResourceType.FLEET_LIST);
	}
	
	@Override
	public String getFleetName() {
		return "Garrison";
	}

	
	@Override
	public House getHouse() {
		return House.NEUTRAL;
	}
	
	
	@Override
	public void setFleetListId(int id) {
		setResourceQuantity(ResourceType.FLEET_LIST, id);
	}

	public void incLevel(int amount) {
		incResourceQuantity(ResourceType.LEVEL, amount);
	}

	
	public long getCargoMass(CargoKey cargoKey) {
		// A missing key reads as zero mass; getCargoValue does the same for value.
		return cargos.containsKey(cargoKey) ? cargos.get(cargoKey).getMass() : 0;
	}
	
	
	public long getCargoValue(CargoKey cargoKey) {
		return cargos.containsKey(cargoKey) ? cargos.get(cargoKey).getValue() : 0;
	}
	

	/**
	 * add or increase a quantity of a resource
	 */
	public void incCargoMassValue(CargoKey cargoKey, long incMass, long incValue) {
		// The first increment for a key creates an empty Cargo; negative increments remove stock.
		cargos.computeIfAbsent(cargoKey, key -> new Cargo()).incMassValue(incMass, incValue);
	}
	
	@Override
	public Map<CargoKey, Cargo> getCargos() {
		return cargos;
	}

	/**
	 * Serialized and returned directly by getCargos, so callers change the live stock.
	 */
	private Map<CargoKey, Cargo> cargos = new HashMap<CargoKey, Cargo>();

	public List<CargoKeyValue> getCargosSorted() {
		return getCargosSorted(null, null);
	}
	
	public List<CargoKeyValue> getCargosSorted(CargoType cargoTypeFilter, Boolean consumableFilter) {
		// A null filter matches any entry. Only entries with both mass and value above zero are
		// kept, sorted by the natural order of CargoKeyValue.
		List<CargoKeyValue> cargos = new ArrayList<CargoKeyValue>(getCargos().size());
		for(Map.Entry<CargoKey, Cargo> entry : getCargos().entrySet()) {
			if((cargoTypeFilter == null || entry.getKey().getType() == cargoTypeFilter)
			&& (consumableFilter == null || consumableFilter == entry.getKey().isConsumable()) 
			&& entry.getValue().getMass() > 0 
			&& entry.getValue().getValue() > 0) {
				cargos.add(new CargoKeyValue(entry.getKey(), entry.getValue()));
			}
		}
		Collections.sort(cargos);
		return cargos;
	}
	
	public List<CargoKeyValue> getCargosSortedByValueMass(CargoType cargoTypeFilter) {
		// Same mass and value filter, with no consumable filter, ordered by ValueMassComparator.
		List<CargoKeyValue> cargos = new ArrayList<CargoKeyValue>(getCargos().size());
		for(Map.Entry<CargoKey, Cargo> entry : getCargos().entrySet()) {
			if((cargoTypeFilter == null || entry.getKey().getType() == cargoTypeFilter)
			&& entry.getValue().getMass() > 0 
			&& entry.getValue().getValue() > 0) {
				cargos.add(new CargoKeyValue(entry.getKey(), entry.getValue()));
			}
		}
		Collections.sort(cargos, cargoValueMassComparator);
		return cargos;
	}

	private final static ValueMassComparator cargoValueMassComparator = new ValueMassComparator();
	
	
	/**
	 * Cached per location and not serialized; each getter recreates its key on first use after
	 * loading.
	 */
	private transient CargoKey cargoKeyTransport;
	private transient CargoKey cargoKeyMinerals;
	private transient CargoKey cargoKeyMaterials;
	private transient CargoKey cargoKeyComponents;
	
	public CargoKey getCargoKeyTransport() {
		if(cargoKeyTransport == null) {
			cargoKeyTransport = new CargoKey(CargoType.TRANSPORT, this);
		}
		return cargoKeyTransport;
	}
	
	public CargoKey getCargoKeyMinerals() {
		if(cargoKeyMinerals == null) {
			cargoKeyMinerals = new CargoKey(CargoType.MINERALS, this);
		}
		return cargoKeyMinerals;
	}
	
	public CargoKey getCargoKeyMaterials() {
		if(cargoKeyMaterials == null) {
			cargoKeyMaterials = new CargoKey(CargoType.MATERIALS, this);
		}
		return cargoKeyMaterials;
	}

	public CargoKey getCargoKeyComponents() {
		if(cargoKeyComponents == null) {
			cargoKeyComponents = new CargoKey(CargoType.COMPONENTS, this);
		}
		return cargoKeyComponents;
	}
	
	protected transient List<CargoKey> tradeCargos;

	/**
	 * cargo filter: cargo mass & value > 0 & either source == this or source is a location
	 * in the same locale other than destination; 
	 * @param destination
	 * @return
	 */
	protected List<CargoKey> getTradeCargos(TradingLocation destination) {
		// Rebuilt on every call, so the destination check applies to the current destination.
		tradeCargos = new ArrayList<CargoKey>(this.getCargos().size());
		// Starts from the sorted, non-empty cargo, so the trade loop sees cargo in that order.
		List<CargoKeyValue> cargos = this.getCargosSorted();
		for(CargoKeyValue cargo : cargos) {
			// Cargo made here is always offered.
			if(cargo.getSource().equals(this)) {
				tradeCargos.add(cargo.getKey());
			} else if (cargo.getSource() instanceof Location) {
				Location sourceLoc = (Location)cargo.getSource();
				// Cargo from another location qualifies only if it shares this locale and did not
				// come from the destination; sources that are not locations are dropped.
				if(!sourceLoc.equals(destination) && sourceLoc.getLocale().equals(this.getLocale())) {
					tradeCargos.add(cargo.getKey());
				}
			}
		}
		return tradeCargos;
	}

	/**
	 * true if the origin colony holds transport cargo of this location (for immigrants)
	 */
	private boolean useOriginColonyTransport(Colony originColony) {
		if(originColony == null) {
			return false;
		} else {
			// Builds fresh keys for this location's transport cargo and needs both value and mass
			// above zero at the origin colony.
			if(originColony.getCargoValue(new CargoKey(CargoType.TRANSPORT, this)) > 0 
			&& originColony.getCargoMass(new CargoKey(CargoType.TRANSPORT, this)) > 0) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Cap on offered value per unit mass before the trader modifier; level 10 raises it to about
	 * 12.
	 */
	final private static long defaultMaxValueToMass = 10;
	
	/**
	 * cost is affected by: fuel cost, cargoKey value vs destination demand, cargoKey mass vs destination maximum.
	 */
	public TradeCost calcTradeCargo(Colony originColony, TradingLocation destination, Colony destinationColony, Map<CargoKey, TradeCargo> cargos, long remainingMass, long maxCost, boolean colonise, boolean doUpdate, int traderLevel, float fuelCostPerCargoMass) {
		// Greedy: each cargo takes as much as limits allow until the hold or budget runs out. The
		// passed map gets each load and its sell multiplier even when doUpdate is false, so a
		// quote needs a scratch map.
		TradeCost tradeCost = new TradeCost();
		// A negative budget means no cost limit.
		if(maxCost < 0) {
			maxCost = Long.MAX_VALUE;
		}
		
		float traderModifier = 1.0f + traderLevelModifier * traderLevel;

		for(CargoKey cargoKey : getTradeCargos(destination)) { /* use this loc cargos, destination colony availability */
			
			// Stop as soon as the hold is full.
			if(remainingMass <= 0) {
				break;
			}
			
			// Colonising runs carry only consumables.
			if(colonise && !cargoKey.isConsumable()) { /* only consumables required for a colony */
				continue;
			}
			
			// Only a tenth of stock is offered; 5000 value and 200 mass offer 500 and 20.
			long tlocValue = getCargoValue(cargoKey) / 10; //don't drain supplies!
			long tlocMass = getCargoMass(cargoKey) / 10; //don't drain supplies!
			
			// Transport also draws on the origin colony's whole stock of this location's transport
			// cargo.
			if(cargoKey.getType() == CargoType.TRANSPORT && useOriginColonyTransport(originColony)) {
				tlocValue += originColony.getCargoValue(cargoKey);
				tlocMass += originColony.getCargoMass(cargoKey);
			}
			
			if(tlocValue > 0 && tlocMass > 0) { /* check full value & mass left in the source */
				// Long times float is cast back, truncating the scaled value.
				tlocValue *= traderModifier;

				long maxValueToMass = (long)(defaultMaxValueToMass * traderModifier);
				// Offered value 900 on mass 30 is 30 per unit; at trader level 0 the cap of 10
				// cuts it to 300.
				if(tlocValue / tlocMass > maxValueToMass) { /* cap value to mass */
					tlocValue = tlocMass * maxValueToMass;
				}

				long mass = remainingMass;

				long curMass = 0;
				if(cargos.containsKey(cargoKey)) {
					// Mass already in the load counts against the limit, so repeat calls do not
					// overfill it.
					curMass = cargos.get(cargoKey).getMass(); /* already loaded so don't load again */
				}
				
				long maxMass = tlocMass; 
				if(cargoKey.getType() == CargoType.TRANSPORT) {
					// Transport is capped by a tenth of the destination's immigration plus the
					// destination colony's immigration.
					long max = destination.getImmigration() / 10;
					if(destinationColony != null) {
						max += destinationColony.getImmigration();
					}
					if(max < maxMass) {
						maxMass = max;
					}
				}
				
				// Hold room 100 with 20 already loaded and a maximum of 50 leaves 30; no room
				// skips the cargo.
				if(mass + curMass > maxMass) {  /* max transport or max immigration*/
					mass = maxMass - curMass; 
					if(mass <= 0) {
						continue;
					}
				}

				long value;
				// Room beyond the offer takes all of it; otherwise value is prorated, so 12 of 30
				// mass worth 300 carries 120.
				if(mass > tlocMass) {
					mass = tlocMass;
					value = tlocValue;
				} else {
					value = mass * tlocValue / tlocMass;
				}

				if(cargoKey.isSupplyDemandTrade()) {
					// Supply/demand cargo is limited to the destination's unmet need as seen from
					// here; value 120 on mass 12 against a need of 60 becomes 60 on mass 6.
					long destMax = destination.getCargoRequiredPerDay(cargoKey, this) - destination.getCargoValue(cargoKey);
					if(destMax <= 0) {
						continue;
					} else if(value > destMax) {
						mass = mass * destMax / value;
						value = destMax;
					}
				}
				
				/* reduce value until cost is within max */
				float costMultiplier;
				long thisCost;
				// The cost multiplier depends on the value, so it is recomputed after each cut;
				// value 1000 at multiplier 1.5 costs 1500, and a budget of 900 cuts value and mass
				// to 600 of that.
				do {
					costMultiplier = getCostMultiplier(cargoKey, -value, destination); 
					thisCost = (long)(value * costMultiplier);
					if(thisCost > maxCost) {/* both value and mass reduced */ 
						value = (maxCost * value) / thisCost;
						mass = (maxCost * mass) / thisCost;
					}
				} while(thisCost > maxCost);
				
				// The sell price is judged by the destination, with this location as the source.
				float tradeMultiplier = destination.getTradeMultiplier(cargoKey, this, value, fuelCostPerCargoMass, traderModifier, colonise);

				// Profit is sale value less purchase cost less fuel for the mass carried.
				long profit = (long)((tradeMultiplier * value) - (costMultiplier * value) - (fuelCostPerCargoMass * mass));
				
				// Colonising runs load even at a loss.
				if(profit > 0 || colonise) { /* i.e. is traded! */

					// Marks a trade found even when stock is not moved.
					tradeCost.setUpdated(true);
				
					if(doUpdate) {
						if(cargoKey.getType() == CargoType.TRANSPORT && useOriginColonyTransport(originColony)) { /* for immigrants */
							// If the colony held less than was taken, the overdraw is put back on
							// the colony and taken from this location; a colony with 40 mass that
							// gives 60 ends at 0 while this location gives 20.
							originColony.incCargoMassValue(cargoKey, -mass, -value);
							long lmass = originColony.getCargoMass(cargoKey);
							long lvalue = originColony.getCargoValue(cargoKey);
							if(lmass < 0 || lvalue < 0) {
								originColony.incCargoMassValue(cargoKey, -lmass, -lvalue);
								this.incCargoMassValue(cargoKey, lmass, lvalue);							
							}
						} else {
							this.incCargoMassValue(cargoKey, -mass, -value);
						}
					}

					// The first call creates or grows the entry, so the second finds it and only
					// replaces the multiplier; its factory is not used.
					cargos.computeIfAbsent(cargoKey, key -> new TradeCargo()).incMassValue(mass, value);
					cargos.computeIfAbsent(cargoKey, key -> new TradeCargo(0, 0, true)).setValueMultiplier(tradeMultiplier);
					
					tradeCost.incCost(thisCost);

					remainingMass -= mass;
					// The remaining budget shrinks by each load's cost.
					if(maxCost > 0) {
						maxCost -= thisCost;
					}
				}
			}
		}
		

		return tradeCost;
	}


	public int getTransportMax() {
		// Three days of transport demand: population * 720.
		return getTransportRqd() * 3;
	}
	
	public int getTransportRqd() {
		// Population * 240 per day.
		return getTransportIncrement() * 240;
	}
	
	public int getTransportIncrement() {
		return getPopulation();
	}	
	
	public boolean hasCommandCentre() {
		return hasBuilding(BuildingType.COMMAND_CENTRE);
	}

	public boolean hasMine() {
		return hasBuilding(BuildingType.MINE);
	}

	public boolean hasFactory() {
		return hasBuilding(BuildingType.FACTORY);
	}

	public boolean hasResearchLab() {
		return hasBuilding(BuildingType.RESEARCH_LAB);
	}
	
	public boolean hasStargate() {
		return false;
	}

	public int getStargatePct() {
		return 0; /* max = 100 */
	}

	private boolean hasBuilding(BuildingType buildingType) {
		// Checks the type list from getBuildingList, not the buildings added to this location.
		for(BuildingType element : this.getBuildingList()) {
			if(element == buildingType) {
				return true;
			}
		}
		return false;
	}
	
	public long getImmigration() {
		return getResourceQuantity(ResourceType.IMMIGRATION);
	}
	
	public void setImmigration(long value) {
		setResourceQuantity(ResourceType.IMMIGRATION, value);
	}
	
	public long incImmigration(long inc) {
		// Growth is bounded by passing getTransportMax(), population * 720, as the maximum.
		return incResourceQuantityWithMax(ResourceType.IMMIGRATION, inc, getTransportMax());
	}
	
	public long incImmigrationWithMax(long inc, long max) {
		return incResourceQuantityWithMax(ResourceType.IMMIGRATION, inc, max);
	}

	
	public long getResearchPoints() {
		return getResourceQuantity(ResourceType.RESEARCH_POINTS);
	}
	
	public void setResearchPoints(long value) {
		setResourceQuantity(ResourceType.RESEARCH_POINTS, value);
	}
	
	public void incResearchPoints(long inc) {
		incResourceQuantity(ResourceType.RESEARCH_POINTS, inc);
	}
	
	public int getResearchDoubledPct() {
		long researchPoints = getResearchPoints();
		if(researchPoints > 0) {
			// Any positive total reports at least 1; 5000 points gives 1, 250000 gives 25, and
			// values above the maximum exceed 100.
			int pct = (int)(100 * researchPoints / getResearchDoubledMax());
			if(pct < 1) {
				pct = 1;
			}
			return pct;
		} else {
			return 0;
		}
	}
	
	/**
	 * returns the research points at which research is doubled 
	 */
	public int getResearchDoubledMax() {
		return researchDoubledMax;  
	}
	
	@Override
	public boolean isColony() {
		// Any population above zero makes a colony; zero or negative does not.
		if(getPopulation() > 0) {
			return true;
		}
		return false;
	}
	
	
	protected boolean canManufacture(CargoKey cargoKey) {
		
		// Cargo keyed to this location counts as made here; materials also count when a refinery
		// is in the building list.
		if(cargoKey.getSource().equals(this)) { /* everything made at current planet */
			return true;
		}
		
		if(cargoKey.getType() == CargoType.MATERIALS && hasBuilding(BuildingType.REFINERY)) { /* materials made at refinery */
			return true;
		}
		
		return false;
	}
	
	@Override
	public String getImageFilename() {
		return null;
	}


	
	/* research support methods */

	final static int locationResearchCategoryBaseId = 10000;
	
	@Override
	public int getResCatId() {
		// Location research categories are numbered from 10000 plus the location type.
		return locationResearchCategoryBaseId + getType();
	}
	

	/**
	 * Serialized, but created lazily if null.
	 */
	private List<ResearchItem> researchItems;
	
	@Override
	public List<ResearchItem> getResearchItems() {
		if(researchItems == null) {
			researchItems = new ArrayList<ResearchItem>();
		}
		return researchItems;
	}

	@Override	
	public boolean isAvailable(Player player) {
		// Location research categories are open to every player.
		return true;
	}

}
