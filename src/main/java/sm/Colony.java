/*
 * A player's colony at a trading location keeps its own counters (build points, productivity,
 * immigration, repairs, sold-player id) in a resource map, cargo stocks in a cargo map, and
 * buildings keyed by type. Population is the sum of building levels, and resource cost, transport,
 * cargo consumption and stock limits all scale from it. Devolve, reinstate and sell move the
 * colony between active, devolved and sold states by changing the owning player's command points,
 * colony counts and score in step with the primary flag. All three refuse to run while the
 * location is blockaded.
 */
package sm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sm.building.Building;
import sm.building.BuildingType;
import sm.building.CommandCentre;
import sm.building.Factory;
import sm.building.Habitat;
import sm.building.Mine;
import sm.building.Refinery;
import sm.building.Shipyard;
import sm.cargo.Cargo;
import sm.cargo.CargoConsumer;
import sm.cargo.CargoKey;
import sm.cargo.CargoKeyValue;
import sm.cargo.CargoType;
import sm.cargo.ValueMassComparator;
import sm.location.Starbase;
import sm.location.TradingLocation;
import sm.player.Player;
import sm.player.PlayerLocation;
import sm.player.Playerable;

public class Colony extends Unit implements ResourceHolder, Playerable, Imageable, 
	Scaleable, CargoConsumer, TitleMessageable
{
	private static final long serialVersionUID = -6678332194779459503L;
	
	public static final int CPCostIncrement = 4; // for each active colony
	/**
	 * Works out to 20 command points; devolve, reinstate, sell, getDevolveCPs and getSellCPs all
	 * charge or refund this amount for a devolved colony.
	 */
	public static final int CPCostDevolved = CPCostIncrement*5; // how much to devolve
	public static final int devolvedPenaltyPct = 75;
	/**
	 * Cargo consumption is divided by this while the location is blockaded.
	 */
	public static final int blockadeProductionDivider = 2;
	/**
	 * Each unit of population costs 2, so a population of 7 has a resource cost of 14.
	 */
	public static final float resourceCostPerPopulation = 2f;
	
	private Player player;
	private TradingLocation location;
	/**
	 * Raised through incValue, taken off the player's score on sale, and multiplied by
	 * sellModifier to get the sell value.
	 */
	private long value; // saleable value
	/**
	 * True while the colony is active; devolve clears it and reinstate sets it again.
	 */
	private boolean primary = true;
	/**
	 * Keyed by type, so a colony holds at most one building of each type, and iteration follows
	 * insertion order.
	 */
	private Map<BuildingType, Building> buildings = new LinkedHashMap<BuildingType, Building>();
	private int population;
	/**
	 * Transient, so it is not serialized; setPlayerSold copies the player's id into the resource
	 * map, which is serialized.
	 */
	private transient Player playerSold;
	private Map<ResourceType, Resource> resources = new HashMap<ResourceType, Resource>();
	private Map<CargoKey, Cargo> cargos = new HashMap<CargoKey, Cargo>();
	
	/**
	 * These accumulators are transient and are not part of the serialized colony.
	 */
	transient private long miningCredits = 0;
	transient private long factoryCredits = 0;
	transient private int researchXP = 0;
	
	/**
	 * Starts at -1, not 0.
	 */
	transient private long productivityCredits = -1;
	transient private boolean isNew = false;
	transient private boolean updated = false;
	
	/**
	 * Leaves player and location null; getName, equals and getPoint need both to be set before
	 * they are called.
	 */
	public Colony() {}
	
	public Colony(Player player, TradingLocation location)
	{
		super();
		this.player = player;
		this.location = location;
	}
	
	@Override
	public Player getPlayer() {
		return player;
	}
	
	@Override
	public void setPlayer(Player player) {
		this.player = player;
	}
	
	public TradingLocation getLocation() {
		return location;
	}
	
	public void setLocation(TradingLocation location) {
		this.location = location;
	}
	
	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}
	
	public void incValue(long inc) {
		this.value += inc;
	}

	public boolean isPrimary() {
		return primary;
	}

	public void setPrimary(boolean active) {
		this.primary = active;
	}
	
	public Player getPlayerSold() {
		return playerSold;
	}

	/**
	 * Actually saves as ResourceType.SOLD_PLAYER_ID in resources.
	 * @param playerSold
	 */
	public void setPlayerSold(Player playerSold) {
		this.playerSold = playerSold;
		// A null buyer is stored as id 0.
		setResourceQuantity(ResourceType.SOLD_PLAYER_ID, 
				playerSold == null ? 0 : playerSold.getId());
	}

	@Override
	public long getResourceQuantity(ResourceType rt) {
		return Resource.getResourceQuantity(resources, rt);
	}

	@Override
	public void setResourceQuantity(ResourceType rt, long quantity) {
		Resource.setResourceQuantity(resources, rt, quantity);
	}

	@Override
	public long incResourceQuantity(ResourceType rt, long inc) {
		return Resource.incResourceQuantity(resources, rt, inc);
	}
	
	public Map<ResourceType, Resource> getResources()
	{
		return resources;
	}
	
	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public boolean isUpdated() {
		return updated;
	}

	public void setUpdated(boolean updated) {
		this.updated = updated;
	}
		
	@Override
	public String getName() {
		return player +"'s colony on "+ location.getName();
	}
	
	/**
	 * Two colonies are equal when both player and location are equal; value, buildings and
	 * resources are not compared.
	 */
	@Override
	public boolean equals(Object object)
	{
		if (!(object instanceof Colony)){
			return false;
		}
		Colony colony = (Colony)object;
		if (colony.player.equals(player) && colony.location.equals(location)){
			return true;
		}
		return false;
	}
	
	@Override
	public int getSpareCapacity() {
		// -1 marks spare capacity as not applicable to a colony.
		return -1; // N/A
	}

	/**
	 * Summed from building levels, so a level-3 habitat plus a level-2 mine gives 5, and a colony
	 * with no buildings has 0.
	 */
	@Override
	public int getPopulation() {
		int population = 0;
		for (Building b: buildings.values()){
			population += b.getLevel();
		}
		return population;
	}
		
	public int getBuildPointsMax()
	{
		// Without a habitat the maximum is 0.
		return getHabitat() != null 
			? getHabitat().getBuildPointsMax()
			: 0;
	}
	
	public int getBuildPointsRate()
	{
		return getHabitat() != null 
			? getHabitat().getBuildPointsRate()
			: 0;
	}
	
	public long getBuildPoints() {
		return getResourceQuantity(ResourceType.BUILD_POINTS);
	}

	public void setBuildPoints(long buildPoints) {
		setResourceQuantity(ResourceType.BUILD_POINTS, buildPoints);
	}
	
	public void incBuildPoints(long inc) 
	{
		incResourceQuantity(ResourceType.BUILD_POINTS, inc);
	}

	public long getBuildPointsTurnStart() {
		return getResourceQuantity(ResourceType.BUILD_POINTS_START);
	}

	public void setBuildPointsTurnStart(long buildPointsTurnStart) {
		setResourceQuantity(ResourceType.BUILD_POINTS_START, buildPointsTurnStart);
	}
	
	/**
	 * Records the turn only when points fall from at or above the maximum to below it. With max
	 * 100 and points 100, inc -30 leaves 70 and sets the turn start; if points were already below
	 * max, the start turn is kept.
	 */
	public void incBuildPoints(long inc, long turn) 
	{
		if (getBuildPoints() >= getBuildPointsMax() && getBuildPoints()+inc < getBuildPointsMax()){
			setBuildPointsTurnStart(turn);
		}
		incBuildPoints(inc);
	}

	/**
	 * Fixed display size of 400 with a minimum of 8, whatever the population.
	 */
	@Override
	public int getSize() {
		return 400;
	}

	@Override
	public int getSizeMin() {
		return 8;
	}

	@Override
	public Point getPoint() {
		return getLocation().getPoint();
	}

	@Override
	public Point getPoint(int time) {
		return getLocation().getPoint(time);
	}

	@Override
	public String getImageFilename() 
	{
		return DataManager.addFilenameIndex("images/colonies/colony.jpg",
				getLocation().getImageSet());
	}
	
	public long getCargoMass(CargoKey cargoKey)
	{
	    // A key with no cargo entry reads as mass 0.
	    return cargos.containsKey(cargoKey) ? cargos.get(cargoKey).getMass() : 0;
	}
	
	public long getCargoValue(CargoKey cargoKey)
	{
        return cargos.containsKey(cargoKey) ? cargos.get(cargoKey).getValue() : 0;
    }
	
	public void setCargoMassValue(CargoKey cargoType, long mass, long value)
	{
	    // Creates a TradeCargo entry on first use, so setting an unknown key adds it to the map.
	    cargos.computeIfAbsent(cargoType, t -> new TradeCargo()).setMassValue(mass, value);
	}
	
	public void incCargoMassValue(CargoKey cargoKey, long incMass, long incValue)
	{
        cargos.computeIfAbsent(cargoKey, t -> new TradeCargo()).incMassValue(incMass, incValue);
    }

	@Override
	public Map<CargoKey, Cargo> getCargos()
	{
	    return cargos;
	}
	
	private static final ValueMassComparator cargoValueMassComparator = new ValueMassComparator();	
	private static final float sellModifier = 1.1f;
	/**
	 * Starting increment for getSellIncPerUpkeep, which doubles it before the first check, so the
	 * smallest result is 200.
	 */
	private static final long sellIncPerUpkeepMin = 100;
		
	/**
	 * Keeps only entries of the filter type (null means every type) that have both positive mass
	 * and positive value, and returns a new list in ValueMassComparator order.
	 */
	public List<CargoKeyValue> getCargosSortedByValueMass(CargoType cargoTypeFilter)
	{
		List<CargoKeyValue> cargos = new ArrayList<CargoKeyValue>(getCargos().size());
		for (Map.Entry<CargoKey, Cargo> entry: getCargos().entrySet()){
			if ((cargoTypeFilter == null || entry.getKey().getType() == cargoTypeFilter) 
					&& entry.getValue().getMass() > 0 && entry.getValue().getValue() > 0)
			{
				cargos.add(new CargoKeyValue(entry.getKey(), entry.getValue()));
			}
		}
		Collections.sort(cargos, cargoValueMassComparator);
		return cargos;
	}
	
	public long getResourceCost() {
		return getResourceCost(0);
	}
	
	public long getResourceCost(int inc)
	{
		// The float product is truncated to a long: population 5 with inc 1 gives 6 × 2 = 12.
		return (long)((getPopulation()+inc)*resourceCostPerPopulation);
	}
	
	public int getProductivity() {
		// A stored value below 1 is logged and read as 1, but the stored quantity is left as it
		// was.
		int i = (int)getResourceQuantity(ResourceType.PRODUCTIVITY); 
		if (i < 1){
			Game.errorMsg("Colony id="+getId()+"; Productivity="+i+"; default to 1");
			i = 1;
		}
		return i;
	}
	
	public void setProductivity(long i)
	{
		// Throws before storing, so this setter never writes a productivity below 1.
		if (i < 1)
		{
			Game.errorMsg(getName()+"; Attempting to set productivity to "+i);
			throw new RuntimeException("Can not set productivity to "+i);
		}
		setResourceQuantity(ResourceType.PRODUCTIVITY, i);
	}

	public int getProductivityMaterials() {
		return (int)getResourceQuantity(ResourceType.PRDCTVTY_MATERIALS);
	}
	
	public void setProductivityMaterials(long i) {
		setResourceQuantity(ResourceType.PRDCTVTY_MATERIALS, i);
	}
	
	public void incProductivityMaterials(long i) {
		incResourceQuantity(ResourceType.PRDCTVTY_MATERIALS, i);
	}
	
	public int getProductivityComponents() {
		return (int)getResourceQuantity(ResourceType.PRDCTVTY_COMPONENTS);
	}
	
	public void setProductivityComponents(long i) {
		setResourceQuantity(ResourceType.PRDCTVTY_COMPONENTS, i);
	}
	
	public void incProductivityComponents(long i) {
		incResourceQuantity(ResourceType.PRDCTVTY_COMPONENTS, i);
	}
	
	public int getProductivityRecycling() {
		// Not kept in this colony's resources; the player supplies it per location.
		return player.getProductivityRecycling(location);
	}
	
	public int getProductivityTransport() {
		return (int)getResourceQuantity(ResourceType.PRDCTVTY_TRANSPORT);
	}
	
	public void setProductivityTransport(long i) {
		setResourceQuantity(ResourceType.PRDCTVTY_TRANSPORT, i);
	}
	
	public void incProductivityTransport(long i) {
		incResourceQuantity(ResourceType.PRDCTVTY_TRANSPORT, i);
	}
	
	public long getCreditsSpentPerPopulation()
	{
		return getResourceQuantity(ResourceType.CREDITS_PER_POP);
	}
	
	/**
	 * @param rp
	 */
	public void setCreditsSpentPerPopulation(long rp)
	{
		setResourceQuantity(ResourceType.CREDITS_PER_POP, rp);
	}

	@Override
	public long getCargoMax(CargoKey cargoKey)
	{
		// Stock limit is three days of requirement. For cargo with no requirement it falls back to
		// population × 2 × 10 × buildPercentBase / 100, so population 5 with base 50 gives 50.
		long rqd = getCargoRequiredPerDay(cargoKey, null);
		if (rqd > 0){
			return rqd * 3;
		}
		return (long)(getPopulation() * resourceCostPerPopulation * 10 * cargoKey.getBuildPercentBase() / 100);
	}
	
	/**
	 * Transport capacity for transport cargo, otherwise consumption plus production input
	 * for supply-demand trade cargo.
	 */
	@Override
	public long getCargoRequiredPerDay(CargoKey cargoKey, TradingLocation toFrom) 
	{
		// toFrom is not read here. Transport needs five times the transport maximum: population 4
		// gives rate 20, max 4800 and 24000. Types that are neither transport nor supply-demand
		// trade need 0.
		if (cargoKey.getType() == CargoType.TRANSPORT){
			return getTransportMax() * 5;
		}
		else if (cargoKey.getType().isSupplyDemandTrade()){
			return getCargoConsumptionPerDay(cargoKey)
				+ getCargoInputRequired(cargoKey.getType());
		}
		return 0;	
	}
	
	public long getCargoConsumptionPerDay(CargoKey cargoKey)
	{
		// Multiplied by 240, the same per-day factor used in getTransportMax and
		// getSellIncPerUpkeep.
		return getCargoConsumption(cargoKey) * 240;
	}
	
	/**
	 * Halved while the location is blockaded.
	 */
	public long getCargoConsumption(CargoKey cargoKey)
	{
		if (!cargoKey.isConsumable()) {
			return 0;
		}
		// Integer division: population 10 gives cost 20, base 50 gives 10, and a blockade halves
		// that to 5.
		long rc = getResourceCost()
			* cargoKey.getBuildPercentBase()
			/ 100;
		if (getLocation().isBlockaded()){
			rc /= blockadeProductionDivider;
		}
		return rc;
	}
	
	public long getCargoInputRequired(CargoType ct) 
	{
		// Only minerals (refinery input) and materials (factory input) have an input requirement;
		// any other type, or a missing building, gives 0.
		long required = 0;
		if (ct == CargoType.MINERALS){
			Refinery refinery = getRefinery();
			if (refinery != null){
				required = (long)((refinery.getProduction()
					* CargoType.MINERALS.getBaseValuePerMass()) 
					* location.getMineralMultiplier());
			}
		}
		else if (ct == CargoType.MATERIALS){
			Factory factory = getFactory();
			if (factory != null){
				// Materials are also scaled by the location's mineral multiplier.
				required = (long)((factory.getProduction()
					* CargoType.MATERIALS.getBaseValuePerMass()) 
					* location.getMineralMultiplier());
			}
		}
		
		// The per-production requirement is multiplied by 20.
		return required * 10 * 2;
	}
	
	public Collection<Building> getBuildings() {
		return buildings.values();
	}
	
	public void addBuilding(Building building)
	{
		// Replaces any building already held for the same type.
		buildings.put(building.getType(), building);
	}
	
	public Map<BuildingType, Building> getBuildingsMap() {
		return buildings;
	}

	public long getMiningCredits() {
		return miningCredits;
	}

	public void setMiningCredits(long miningCredits) {
		this.miningCredits = miningCredits;
	}
	
	public void incMiningCredits(long miningCredits) {
		this.miningCredits += miningCredits;
	}

	public long getFactoryCredits() {
		return factoryCredits;
	}

	public void setFactoryCredits(long factoryCredits) {
		this.factoryCredits = factoryCredits;
	}
	
	public void incFactoryCredits(long factoryCredits) {
		this.factoryCredits += factoryCredits;
	}

	public int getResearchXP() {
		return researchXP;
	}

	public void setResearchXP(int researchXP) {
		this.researchXP = researchXP;
	}
	
	public void incResearchXP(int researchXP) {
		this.researchXP += researchXP;
	}
	
	/**
	 * Has non-zero population.
	 */
	public boolean isBuilt()
	{
		if (getPopulation() > 0){
			return true;
		}
		return false;
	}
	
	public int getScan()
	{
		CommandCentre c = getCommandCentre();
		// No command centre gives a scan of 0.
		return c != null ? c.getScan() : 0;
	}

	public long getImmigration()
	{
		return getResourceQuantity(ResourceType.IMMIGRATION);
	}

	/**
	 * Returns the new immigration quantity.
	 * Losses at a starbase are reduced to a quarter.
	 */
	public long incImmigration(long inc) 
	{
		// Losses at a starbase are divided by 4 with integer division toward zero, so -10 becomes
		// -2 and -3 becomes 0.
		if (inc < 0 && getLocation() instanceof Starbase)
		{
			return incResourceQuantity(ResourceType.IMMIGRATION, inc/4);
		}
		else
		{
			return incResourceQuantity(ResourceType.IMMIGRATION, inc);
		}
	}
	
	public void setImmigration(long imm) {
		setResourceQuantity(ResourceType.IMMIGRATION, imm);
	}

	public long getRepairsAvailable() {
		return getResourceQuantity(ResourceType.REPAIRS_AVAILABLE);
	}
	
	public void setRepairsAvailable(long cr) {
		setResourceQuantity(ResourceType.REPAIRS_AVAILABLE, cr);
	}
	
	/**
	 * Increases available repairs, capped at the shipyard maximum.
	 */
	public void incRepairsAvailableWithMaxLimit(long cr) {
		// Decreases always apply. Increases apply only while below the maximum, and an overshoot
		// is clipped: max 100, available 90, cr 30 gives 120, then 100.
		if (cr < 0 || getRepairsAvailable() < getRepairsMax())
		{
			long newValue = incResourceQuantity(ResourceType.REPAIRS_AVAILABLE, cr);
			if (newValue > getRepairsMax()){
				setRepairsAvailable(getRepairsMax());
			}
		}
	}

	public long getRepairsMax()
	{
		// Without a shipyard the maximum is 0, so any positive increase is clipped back to 0.
		return getShipyard() != null ? getShipyard().getRepairMax(0) : 0;
	}
	
	public long getTransportRate()
	{
		// Five per unit of population; getTransportMax multiplies this by 240.
		return getPopulation() * 5;
	}
	
	public long getTransportMax()
	{
		return getTransportRate() * 240;
	}
	
	/**
	 * Can be null if not yet re-built.
	 */
	public CommandCentre getCommandCentre() {
		return (CommandCentre)buildings.get(BuildingType.COMMAND_CENTRE);
	}
	
	public Shipyard getShipyard() {
		return (Shipyard)buildings.get(BuildingType.SHIPYARD);
	}
	
	public Habitat getHabitat() {
		return (Habitat)buildings.get(BuildingType.HABITAT);
	}
	
	public Mine getMine() {
		return (Mine)buildings.get(BuildingType.MINE);
	}

	public Refinery getRefinery() {
		return (Refinery)buildings.get(BuildingType.REFINERY);
	}

	public Factory getFactory() {
		return (Factory)buildings.get(BuildingType.FACTORY);
	}

	@Override
	public boolean equals2(Object o) {
		// Uses Unit's equality rather than the player-and-location comparison in equals.
		return super.equals(o);
	}

	public long getProductivityCredits()
	{
		return productivityCredits;
	}

	public void setProductivityCredits(long productivityCredits) {
		this.productivityCredits = productivityCredits;
	}
	
	/**
	 * Net command-point change from devolving. With command centre points 30, colony cost 12 and
	 * CPCostDevolved 20: -30 + 3 + 12 - 20 = -35.
	 */
	public int getDevolveCPs() 
	{
		int devolveCPs = 0;
		CommandCentre cc = getCommandCentre(); // can be null if not yet re-built
		if (cc != null){
			devolveCPs -= cc.getCommandPoints(); // release CPs provided to other active colonies
			devolveCPs += cc.getCommandPoints()/10; // own devolved setting
		}
		devolveCPs += getPlayer().getColonyCPCost(0); // CPs from releasing this active colony
		devolveCPs -= Colony.CPCostDevolved; // used by this colony once devolved
		return devolveCPs;
	}
	
	/**
	 * Makes sure command centre CP positive value can be used by other active colonies.
	 */
	public void devolve() throws SMException
	{
		// Both checks run before anything changes, so a refused devolve leaves player and colony
		// untouched.
		if (getLocation().isBlockaded())
		{
			throw new SMException("This location is blockaded");
		}
		if (!this.isPrimary())
		{
			throw new SMException("This colony is already devolved");
		}
		CommandCentre cc = getCommandCentre();
		if (cc != null){
			// Points are removed while the colony is still active and added back after primary is
			// cleared. The player is left with the difference between the command centre's active
			// and devolved outputs, so this order must be kept.
			getPlayer().incCommandPoints(-cc.getCommandPoints());
		}
		// Used points change by CPCostDevolved minus the active colony cost, e.g. 20 - 12 = +8.
		getPlayer().incCommandPointsUsed(Colony.CPCostDevolved
				-getPlayer().getColonyCPCost(0));
		getPlayer().incResourceQuantity(ResourceType.COLONIES_ACTIVE, -1);
		getPlayer().incResourceQuantity(ResourceType.COLONIES_DEVOLVED, 1);
		getPlayer().setUpdateCalculated(true);
		this.setPrimary(false);
		if (cc != null){
			getPlayer().incCommandPoints(cc.getCommandPoints());
		}
	}
	
	/**
	 * Fails if the player lacks the command points needed to make this colony active again.
	 */
	public void reinstate() throws SMException
	{
		if (getLocation().isBlockaded())
		{
			throw new SMException("This location is blockaded");
		}
		if (this.isPrimary())
		{
			throw new SMException("This colony is already active");
		}
		
		// count back the excess CPs
		this.setPrimary(true); // temporary state change to read the active command points
		CommandCentre cc = getCommandCentre(); // can be null if not yet re-built
		// The active reading minus the devolved reading taken below, e.g. 30 - 3 = 27 gained.
		int cpsGained = cc != null ? cc.getCommandPoints(): 0;
		int cpsRequired = getPlayer().getColonyCPCost(1) 
				- CPCostDevolved;
		// Reset before the check, so a thrown exception leaves the colony devolved.
		this.setPrimary(false);
		cpsGained += cc != null ? -cc.getCommandPoints(): 0;	
		// Fails only when the gain falls short and the player's available points cannot cover the
		// gap. With 16 required and 10 gained, at least 6 must be available.
		if (cpsGained < cpsRequired
			&& getPlayer().getCommandPointsAvailable() < cpsRequired - cpsGained)
		{
			throw new SMException((cpsRequired - cpsGained) +" Command Points required");
		}
		getPlayer().incCommandPoints(cpsGained);
		getPlayer().incCommandPointsUsed(cpsRequired);
		getPlayer().incResourceQuantity(ResourceType.COLONIES_ACTIVE, 1);
		getPlayer().incResourceQuantity(ResourceType.COLONIES_DEVOLVED, -1);
		getPlayer().setUpdateCalculated(true);
		// Set last, after all player counters have been updated.
		this.setPrimary(true);
	}
	
	public long getSellValue() 
	{
		// With value 1000, 1100 is passed to DataManager.sigFig with 2.
		return DataManager.sigFig(
				(long)(this.getValue() * sellModifier),
				2);
	}
	
	/**
	 * Doubles the increment until the value is covered within the number of days counted.
	 */
	public long getSellIncPerUpkeep(long value)
	{
		// Doubles first and then checks. Value 100000: inc 200 needs 500 > 240, then inc 400 needs
		// 250 ≤ 480, so 400 is returned. Any value up to 48000 returns 200.
		long inc = sellIncPerUpkeepMin;
		int days = 0;
		long sellTimeMax;
		long time;
		do 
		{
			inc *= 2;
			days++;
			sellTimeMax = days * 240;
			time = value / inc;
		}
		while (time > sellTimeMax);
		return inc;
	}
	
	public int getSellCPs() 
	{
		// CPCostDevolved minus the command centre's points, e.g. 20 - 3 = 17.
		int sellCPs = 0;
		sellCPs += Colony.CPCostDevolved;
		CommandCentre cc = getCommandCentre();
		if (cc != null)
		{
			sellCPs -= cc.getCommandPoints();
		}
		return sellCPs;
	}
	
	/**
	 * Only a devolved colony can be sold.
	 * @throws SMException 
	 */
	public void sell() throws SMException
	{
		if (getLocation().isBlockaded())
		{
			throw new SMException("This location is blockaded");
		}
		if (this.isPrimary())
		{
			throw new SMException("This colony is active");
		}
		// Undoes the devolved colony's share: counts, used points, command centre points and
		// score.
		getPlayer().incResourceQuantity(ResourceType.COLONIES_DEVOLVED, -1);
		getPlayer().incCommandPointsUsed(-Colony.CPCostDevolved);
		CommandCentre cc = getCommandCentre();
		if (cc != null)
		{
			getPlayer().incCommandPoints(-cc.getCommandPoints());
		}
		getPlayer().incScore(-this.getValue());
		getPlayer().setUpdateCalculated(true);
		// Removed by location, so the player's map no longer holds a colony at this location.
		getPlayer().getColoniesMap().remove(this.getLocation());
		this.setPlayerSold(getPlayer());
		// The player field is kept, so getPlayer below still returns the seller.
		this.setPrimary(true);
		// Value is unchanged by the steps above, so the sell value matches getSellValue before the
		// sale.
		long value = getSellValue();
		long inc = getSellIncPerUpkeep(value);
		PlayerLocation pl = getPlayer().getPlayerLocation(getLocation());
		// The sale figures are stored on the seller's player location, not on the colony.
		pl.setResourceQuantity(ResourceType.SOLD_COLONY_VAL,
				value);
		pl.setResourceQuantity(ResourceType.SOLD_COLONY_INC,
				inc);
	}
}
