/*
 * Holds one player's game state (credits, XP, command points, colonies, fleets, research, designs,
 * missions, messages and per-location records) and derives level, command points, bounties and
 * build levels from it. Simple counters live in four field-group objects that the player delegates
 * to, while collections are held directly and several getters create missing entries on first
 * access. Several mutators set updateCalculated so callers can tell the calculated values changed.
 * packData nulls empty collections and unpackData recreates them, so unpackData must run on a
 * packed player before anything iterates or adds to those collections. Selling and dismantling
 * ships run every check before changing any state.
 */
package sm.player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import sm.Colony;
import sm.DataManager;
import sm.Game;
import sm.MessageBase;
import sm.PortraitPromptCategory;
import sm.Resource;
import sm.ResourceHolder;
import sm.ResourceType;
import sm.SMException;
import sm.Salvage;
import sm.Ship;
import sm.ShipDesign;
import sm.Targetable;
import sm.TitleMessageable;
import sm.Unit;
import sm.alliance.Alliance;
import sm.alliance.Post;
import sm.battle.MatchedUnit;
import sm.battle.ViewPlayer;
import sm.building.Building;
import sm.building.BuildingType;
import sm.building.CommandCentre;
import sm.building.Shipyard;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.fleet.FleetDetect;
import sm.location.AsteroidField;
import sm.location.Location;
import sm.location.TradingLocation;
import sm.mission.Mission;
import sm.mission.MissionReward;
import sm.modifiertype.ModifierType;
import sm.refdata.House;
import sm.refdata.ReferenceData;
import sm.technology.ResearchItem;
import sm.technology.Technology;
import sm.technology.modifier.TechnologyModifier;

public class Player extends Unit implements MatchedUnit, PlayerLike, ResourceHolder {

	private static final long serialVersionUID = -3022790649389358725L;
	
	public static final int baseCommandPoints = 5;
	/**
	 * Multiplier on a design's cost when a ship is sold; at 1 a sale refunds the full design cost,
	 * truncated to a long.
	 */
	public static final float sellShipValueMultiplier = 1;
	/**
	 * With buyDesignDivider, sets how many designs command points allow: (command points - 150) /
	 * 50.
	 */
	private static final int buyDesignBase = 150;
	private static final int buyDesignDivider = 50;
	/**
	 * Fallback location that getBuilding uses when it is passed null.
	 */
	private TradingLocation baseLocation = null;
	
	private long credits;
	private long maxCredits;

	private House house;

	/**
	 * Field groups that the accessors below delegate to; calcFields holds score, XP, command
	 * points, firepower, bounty and position.
	 */
	private PlayerCalcFields calcFields;
	private PlayerUserFields userFields;
	private PlayerProfileFields profileFields;
	private PlayerMemberFields memberFields;
	
	private Map<TradingLocation, Colony> colonies;
	private Map<Long, Fleet> fleets;
	private HashMap<ResourceType, Resource> resources;
	private Map<Location, PlayerLocation> playerLocations; //vulnerability, acknowledge
	private List<ShipDesign> designs;
	/**
	 * Cached result of getLevel; 0 means not yet computed, and being transient it is recomputed
	 * after deserialization.
	 */
	private transient int level = 0;
	private List<FleetDetect> visibleFleets;
	private List<Salvage> visibleSalvage;
	private List<Mission> missions;
	private List<MessageBase> messages;
	private Map<Integer, PlayerResearch> researches;
	private transient boolean techLoaded = false; //whether tech level up in process; disables other buttons
	/**
	 * Set by credit, XP and command point changes to mark the calculated fields as changed;
	 * cleared only through setUpdateCalculated.
	 */
	private boolean updateCalculated = false;
	private boolean updatePlayerSettings = false;
	
	private transient int levelScore;

	//not persisted
	private transient PlayerLike matchedUnit;
	
	/**
	 * Floor recycling productivity, returned for every location by getProductivityRecycling.
	 */
	private static final int productivityMinimum = 5;

	//CONSTRUCTORS
	public Player() {
		// Every collection and field group is created empty here, so the default constructor
		// yields a usable player.
		createStandard();
	}

	public Player(long id) {
		this();
		this.setId(id);
	}
	
	/**
	 * With notDummy false only the id is set and every collection and field group stays null;
	 * equals still works since it compares ids alone, and unpackData restores only the collections
	 * and the user and member fields.
	 */
	public Player(long id, boolean notDummy){
		this.setId(id);
		if (notDummy) {
			createStandard();
		}
	}

	private void createStandard() {			
		calcFields = new PlayerCalcFields();
		userFields = new PlayerUserFields();
		profileFields = new PlayerProfileFields();
		memberFields = new PlayerMemberFields();
		
		fleets = new LinkedHashMap<>(); //top fleet is command fleet
		visibleFleets = new ArrayList<>();
		visibleSalvage = new ArrayList<>();
		missions = new ArrayList<>();
		
		playerLocations = new HashMap<>();
		messages = new ArrayList<>();		
		researches = new HashMap<>();
		colonies = new LinkedHashMap<>();
		resources = new HashMap<>();
		designs = new ArrayList<>();
	}

/*LOCATION FUNCTIONS*/
	public PlayerLocation getPlayerAsteroidLocation(AsteroidField loc) {
		// Asteroid fields share the record of their primary location.
		return getPlayerLocation(loc.getPrimaryLocation());
	}
	
	public PlayerLocation getPlayerLocation(Location Loc){
		// Reading creates and stores an empty record for an unseen location, so even a lookup
		// grows the map; this fails while packData has left the map null.
		return playerLocations.computeIfAbsent(Loc, k -> new PlayerLocation());
	}
	
	public Map<Location, PlayerLocation> getPlayerLocations() {
		return playerLocations;
	}

	public void setPlayerLocations(Map<Location, PlayerLocation> playerLocations) {
		this.playerLocations = playerLocations;
	}
	
	public TitleMessageable getAcknowledgeUnit(Location loc) {
		// Unlike getPlayerLocation, this does not create a record; with no record there is no
		// unit.
		PlayerLocation pl = playerLocations.get(loc);
		if (pl != null) {
			// The acknowledge value is tried first as a fleet id and, if no fleet has it, as a
			// colony id; null results when neither matches.
			Fleet f = getFleets().get(pl.getAcknowledge());
			if (f != null){
				return f;
			}
			else {
				return getColony(pl.getAcknowledge());			
			}
		}
		
		return null;
	}	
	
	public int getAsteroidLocationLevel(AsteroidField loc) {
		PlayerLocation pl = getPlayerAsteroidLocation(loc);
		// Example: a stored level of 4 that the field no longer reports as current gives 3.
		return loc.isCurrentLevel(pl.getLevel())?pl.getLevel():pl.getLevel() - 1; //accounts for asteroid prod decreasing
	}
	
/**	CALCULATED ACCESSSORS **/
	public Alliance getAlliance() {
		return profileFields.getAlliance();
	}	
	
	public List<ShipDesign> getDesigns() {
		return designs;
	}
	
	public void setDesigns(List<ShipDesign> designs) {
		this.designs = designs;
	}
	
	public ShipDesign getDesign(int hullId) {
		// The first design with the hull id wins; null when none matches.
		for (ShipDesign d: designs) {
			if (d.getHullId() == hullId) {
				return d;
			}
		}
		
		return null;
	}
	
	public void incCommandPoints(int inc){
		// A zero change leaves updateCalculated untouched.
		if (inc != 0) {
			calcFields.incCommandPoints(inc);
			updateCalculated = true;
		}
	}	
	
	public void setUserFields(PlayerUserFields userFields) {
		this.userFields = userFields;
	}	
	
	public PlayerProfileFields getProfileFields() {
		return profileFields;
	}
	
	public void setProfileFields(PlayerProfileFields fields) {
		this.profileFields = fields;
	}
	
	public PlayerMemberFields getMembmerFields() {
		return this.memberFields;
	}
	
	public void setMemberFields(PlayerMemberFields memberFields) {
		this.memberFields = memberFields;
	}
	
	public void setBaseLocation(TradingLocation td){
		this.baseLocation = td;
	}

	public TradingLocation getBaseLocation(){
		return baseLocation;
	}
	

	public long getCredits(){
		return credits;
	}
	
	public void setCredits(long credits){
		this.credits = credits;
	}
	
	public long incCredits(long inc){
		// A zero increment returns early without setting updateCalculated; otherwise the increment
		// itself is returned, not the new balance.
		if (inc == 0){
			return 0;
		}
		credits += inc;
		this.updateCalculated = true;
		return inc;
	}
	
	public long getMaxCredits(){
		return maxCredits;
	}
	
	public void setMaxCredits(long credits){
		this.maxCredits = credits;
	}
	
	/**
	 * Unlike incCredits, this does not set updateCalculated.
	 */
	public void incMaxCredits(long inc){
		this.maxCredits += inc;
	}
	
	public long getScore(){
		return calcFields.getScore();
	}
	
	public void setScore(long s){
		calcFields.setScore(s);
	}
	
	/**
	 * Does not set updateCalculated.
	 */
	public void incScore(long s){
		calcFields.incScore(s);
	}
	
	public int getLevelScore(){
		return levelScore;
	}
	
	public void setLevelScore(int score){
		this.levelScore = score;
	}	
	
	public House getHouse() {
		return house;
	}
	
	public void setHouse(House house) {
		this.house = house;
	}
	
	public Map<TradingLocation, Colony> getColoniesMap(){		
		return colonies;
	}

	public Collection<Colony> getColonies(){		
		// Values view of the map, so it reflects later changes to the colonies.
		return colonies.values();
	}	
	
	public void setColoniesMap(Map<TradingLocation, Colony> list){
		colonies = list;
	}
	
	public void addColony(Colony colony) {
		// Keyed by the colony's location, so a second colony at the same location replaces the
		// first.
		colonies.put(colony.getLocation(), colony);
	}
	
	public List<Building> getBuildings(){
		// A fresh list each call, filled colony by colony in map iteration order; changing it does
		// not change any colony.
		List<Building> buildings = new ArrayList<>();
		
		for (Colony c: colonies.values()){
			buildings.addAll(c.getBuildings());
		}
		
		return buildings;
	}
	
	public Map<Long, Fleet> getFleets(){		
		return fleets;
	}
	
	public void setFleets(Map<Long, Fleet> map){
		fleets = map;
	}
	
	public void addFleet(Fleet fleet) {
		// Keyed by fleet id; a fleet with an id already present replaces the old entry but keeps
		// its place in the LinkedHashMap order.
		fleets.put(fleet.getId(), fleet);
	}
	
	public List<Mission> getMissions(){
		return missions;
	}	
	
	public void setMissions(List<Mission> list){
		missions = list;
	}		
	
	public void addMission(Mission mission) {
		missions.add(mission);
	}
	
	public boolean isTechLoaded(){
		return techLoaded;
	}
	
	public void setTechLoaded(boolean b){
		techLoaded = b;
	}
	
	public Map<Integer, PlayerResearch> getResearches(){
		return researches;
	}
	
	public PlayerResearch getResearch(int id){
		PlayerResearch r = researches.get(id);
		
		// Creates and stores an empty research record for a category not yet seen, so callers
		// never get null.
		if (r == null){
			r = new PlayerResearch(id);
			researches.put(id, r);
			
		}
		
		return r;
	}
	
	public ResearchItem getTechnology(int categoryId, int id){
		// Goes through getResearch, so asking about an unknown category adds an empty record for
		// it.
		PlayerResearch r = getResearch(categoryId);
				
		return r.getItem(id);		
	}
	
	public void setResearches(Map<Integer, PlayerResearch> list){
		this.researches = list;
	}	
	
	public void addResearch(PlayerResearch t){
		// Keyed by research category id, replacing any record already held for that category.
		researches.put(t.getResCatId(), t);
	}	

	public List<FleetDetect> getVisibleFleets() {
		return visibleFleets;
	}	
	
	public void addVisibleFleet(FleetDetect fleetDetect) {
		if (fleetDetect != null && !visibleFleets.contains(fleetDetect)) { //fleeted can't be equal b/c diff fleets combined by diff players
			visibleFleets.add(fleetDetect);
		}
	}		
	
	public List<Salvage> getVisibleSalvage() {
		return visibleSalvage;
	}	
	
	public void addVisibleSalvage(Salvage s) {
		if (s != null && !visibleSalvage.contains(s)) {
			visibleSalvage.add(s);			
		}
	}	
	
	public List<MessageBase> getMessages() {
		return messages;
	}
	
	public void addMessage(PlayerMessage message) {
		// Duplicates by equals are ignored, so re-adding a message keeps one copy in its first
		// position.
		if (!messages.contains(message)){ 
			messages.add(message);
		} 
	}		
	
	public void addReport(MessageBase report) {
		// Shares the messages list with addMessage, so reports and messages are deduplicated
		// against each other.
		if (!messages.contains(report)){ 
			messages.add(report);
		} 
	}		
	
	public boolean getUpdateCalculated(){
		return updateCalculated;
	}

	public boolean getUpdatePlayerSettings(){
		return updatePlayerSettings;
	}
	
	public Map<Integer, PortraitImage> getPortraits() {
		return getProfileFields().getPortraits();
	}
	
	public ImageIcon getPortrait() {
		return getProfileFields().getPortrait();
	}
	
	public void setPortrait(ImageIcon image) {
		getProfileFields().setPortrait(image);
	}

	public String getPortraitFilename() {
		// Example: player 42 gives "portraits/p42.jpg"; getIdFromPortraitFilename parses this
		// shape back.
		StringBuilder sb = new StringBuilder();
		sb.append("portraits/");
		sb.append("p");
		sb.append(this.getId());
		sb.append(".jpg");
		
		return sb.toString();
	}
	
	/**
	 * Exact opposite of getPortraitFilename()
	 */
	public static long getIdFromPortraitFilename(String portraitFilename) {
		// Skipping "portraits/" plus one character drops the 'p' prefix. Example:
		// "portraits/p42.jpg" gives substring(11, 13), which is "42"; a name without ".jpg" makes
		// indexOf return -1 and substring throws.
		int dotIndex = portraitFilename.indexOf(".jpg");
		return Long.parseLong(portraitFilename.substring("portraits/".length()+1, dotIndex));
	}

	
	public Map<PortraitPromptCategory, String> getPortraitOptions(){
		return getProfileFields().getPortraitOptions();
	}

	public void setUpdateCalculated(boolean b) {
		updateCalculated = b;
	}

	public void setUpdateSettings(boolean update) {
		updatePlayerSettings = update;
	}
	
	@Override
	public boolean equals(Object object) {
		
		// Equality uses the id only; instanceof also rejects null.
		if (!(object instanceof Player)) return false;   //check type

		Player p = (Player)object;

		if (p.getId() == this.getId()){
			return true;
		}
		else {
			return false;
		}
	}

	public Building getBuilding(Location location, BuildingType buildingType) {
		if (location == null) {
			location = getBaseLocation();
		}
				
		// Only trading locations hold colonies; any other location, or one without a colony, gives
		// null.
		if (location instanceof TradingLocation) {
			if (colonies.containsKey(location)) {
				return colonies.get(location).getBuildingsMap().get(buildingType);
			}					
		}
			
		return null;
	}

	public Shipyard getShipyard(Location location) {
		// The cast assumes the shipyard slot holds a Shipyard; null passes through.
		return (Shipyard) getBuilding(location, BuildingType.SHIPYARD);		
	}
	
	public ViewPlayer generateViewPlayer() {
		// Links the view and this player both ways, replacing any earlier matched unit.
		ViewPlayer vp = new ViewPlayer(this.getId());
		vp.setMatchedUnit(this);
		this.matchedUnit = vp;

		return vp;
	}
	
	public Colony getColony(Location location) {
		return colonies.get(location);
	}

	public Colony getColony(long id) {
		// Linear scan by colony id; null if none matches.
		for (Colony c: colonies.values()) {
			if (c.getId() == id) {
				return c;
			}
		}
		
		return null;
	}
	
	public int getModifierTypeAdvancement(int modifierTypeId) {
		// Starts from the type's starting value and adds each linked technology's advancement at
		// the player's current level of it; getTechnology may add empty research records as it
		// goes. Example: a start of 10 plus advancements of 2 and 3 gives 15.
		ModifierType modType = ReferenceData.MODIFIER_TYPES.get(modifierTypeId);
		int advancement = modType.getStartingValue();
		
		for (TechnologyModifier techMod: modType.getTechnologies()) {

			advancement += techMod.getAdvancement(getTechnology(techMod.getResearchCategory().getResCatId(), techMod.getId()).getTechLevel());
		}
		
		return advancement;
	}

	//CALCULATED GETTERS
	@Override
	public PlayerLike getMatchedUnit(){
		return matchedUnit;
	}	
	
	@Override
	public void setMatchedUnit(MatchedUnit unit){
		// A unit that is not a PlayerLike throws ClassCastException.
		matchedUnit = (PlayerLike)unit;
	}
	

	public boolean isMainPlayer() {
		// house must be set; the player is the main one when its id equals the house id.
		if (this.getId() == house.getId()) {
			return true;
		}
		else {
			return false;
		}
	}

	public void packData() {
		// Nulls each empty collection; until unpackData runs, getPlayerLocation, addFleet,
		// addColony, addMission and loops over these collections fail. messages and designs are
		// left as they are.
		if (visibleFleets.isEmpty()) {
			visibleFleets = null;
		}
		if (visibleSalvage.isEmpty()) {
			visibleSalvage = null;
		}	
		if (playerLocations.isEmpty()) {
			playerLocations = null;
		}
		if (fleets.isEmpty()) {
			fleets = null;
		}
		if (colonies.isEmpty()) {
			colonies = null;
		}
		if (researches.isEmpty()) {
			researches = null;
		}
		if (missions.isEmpty()) {
			missions = null;
		}		
		if (resources.isEmpty()) {
			resources = null;
		}
	}
	
	public void unpackData() {
		// Recreates the collections packData nulls and any missing user or member fields;
		// calcFields and profileFields are not recreated.
		if (visibleFleets == null) {
			visibleFleets = new ArrayList<>();
		}
		if (visibleSalvage == null) {
			visibleSalvage = new ArrayList<>();
		}		
		if (playerLocations == null) {
			playerLocations = new HashMap<>();
		}	
		if (fleets == null) {
			// Fleets come back as a LinkedHashMap, keeping insertion order for fleets added from
			// here on.
			fleets = new LinkedHashMap<>();
		}
		if (colonies == null) {
			// Colonies come back as a HashMap, so from here on colony iteration order need not
			// follow insertion order.
			colonies = new HashMap<>();
		}
		if (researches == null) {
			researches = new HashMap<>();
		}
		if (missions == null) {
			missions = new ArrayList<>();
		}
		if (resources == null) {
			resources = new HashMap<>();
		}
		if (memberFields == null) {
			memberFields = new PlayerMemberFields();
		}
		if (userFields == null) {
			userFields = new PlayerUserFields();
		}
	}

	public int getMaxColonySize(TradingLocation loc) {
		// Integer arithmetic with the habitat scaled by tenths. Example: an advancement of 30,
		// habitat 7 and a second advancement of 5 give 30 * 7 / 10 + 5 = 26.
		return (getModifierTypeAdvancement(15) * loc.getHabitat() / 10) + getModifierTypeAdvancement(16);
	}

	public int getFleetBuildLevel(Location location) {
		// Non-trading locations always give 0.
		if (location instanceof TradingLocation) {
			
			int l = 0;
			
			//colony level
			Building b = getBuilding(location, BuildingType.SHIPYARD);
			// Shipyard level at this location's colony, or nothing added without one.
			if (b != null) {
				l += b.getLevel();
			}
			
			//delta level
			for (Fleet f: fleets.values()) {
				// Each fleet controlling this location adds the location's production at that
				// fleet's control position.
				if (location.equals(f.getControlLocation())) {
					l += ((TradingLocation) location).getProduction(f.getControlPosition(), false);
				}
			}
			
			return l;
		}
		else {
			return 0;
		}		
	}	

	
	public int getDummyMessageId() {
		// The new id is one past the last message's id, which takes the list to end with the
		// highest id; 1 when the list is empty.
		if (messages.isEmpty()){
			return 1;
		}
		else {
			return messages.get(messages.size()-1).getId() + 1;			
		}
	}
	

	
	public int getBuyDesignQty() {
		// Integer division truncating toward zero. Example: 300 command points give (300 - 150) /
		// 50 = 3; from 101 to 199 the result is 0, and at 100 or below it is negative.
		return (getCommandPoints() - buyDesignBase) / buyDesignDivider;
	}	
	
	public long getBounty(Fleet fleet) {
		// Starts from the fleet's own bounty and adds rewards of attacking missions that target
		// this fleet: a bounty bonus adds its quantity, a cargo bonus adds quantity times the
		// fleet's cargo. Example: 500 plus a 200 bonus plus 2 per unit on 100 cargo gives 900
		// before DataManager.sigFig(..., 2).
		long bounty = fleet.getBounty();
		
		//add missions
		for (Mission m: missions) {
			if (fleet.equals(m.getTarget()) && m.getAssignmentType() == AssignmentType.ATTACKING) {
				for (MissionReward mr: m.getRewards()) {
					if (mr.getTypeId() == MissionReward.BOUNTY_BONUS) {
						bounty += mr.getQuantity();
					}
					else if (mr.getTypeId() == MissionReward.CARGO_BONUS) {
						bounty += mr.getQuantity() * fleet.getCargo();
					}
				}
			}
		}
		
		return  DataManager.sigFig(bounty, 2);
	}	
	
	public Mission getMission(Targetable target, AssignmentType assType, Location origin) {
		// The first mission with the same target and assignment type is returned; a mission with
		// no location matches any origin.
		for (Mission mission: missions) {
			if (target.equals(mission.getTarget()) && mission.getAssignmentType() == assType) {
				if (mission.getLocation() == null || mission.getLocation().equals(origin)) {
					return mission;
				}
			}
		}
		
		return null;
	}
	
	public Post getAlliancePost() {
		// Without an alliance the post is Alliance.pleb.
		if (this.getAlliance() != null) {
			return this.getAlliance().getPost(this);
		}
		else {
			return Alliance.pleb;
		}		
	}

	public boolean isAlly(Player player) {
		// Two players with no alliance are not allies; this player's alliance must be non-null.
		if (this.getAlliance() != null && this.getAlliance().equals(player.getAlliance())) {
			return true;
		}
		else {
			return false;
		}
	}

	public int getDetectLevel(Fleet fleet) {
		// Detect level from the first matching visible-fleet record; 0 when the fleet is not
		// visible.
		for (FleetDetect fd: visibleFleets) {
			if (fd.getFleet().equals(fleet)) {
				return fd.getLevel();
			}
		}
		
		return 0;
	}

	public int getCommandPoints() {
		int cp = calcFields.getCommandPoints();
		
		// The BONUS_CP bonus is a percentage applied with integer math. Example: 200 points and a
		// bonus of 10 give 110 * 200 / 100 = 220; a zero or negative bonus leaves the base.
		int bonus = getBonus(ResourceType.BONUS_CP);		
		if (bonus > 0) {
			cp = (100 + bonus) * cp / 100;
		}
		
		return cp;
	}
	
	public int getCommandPointsUsed() {
		return calcFields.getCommandPointsUsed();
	}	
	
	public void incCommandPointsUsed(int inc) {
		calcFields.incCommandPointsUsed(inc);
	}
	
	public int getCommandPointsAvailable() {
		// Bonus-adjusted total minus points used; negative when more is used than held.
		return getCommandPoints() - getCommandPointsUsed();
	}
	
	public int getColonyCPCost(int inc) {
		// (active + inc - 1) * 4, the cost at 4 per colony already active beyond the first.
		// Example: 3 active and inc 1 give 12, the difference between getColoniesActiveCPUsed for
		// 4 colonies (24) and for 3 (12).
		return (int) (getResourceQuantity(ResourceType.COLONIES_ACTIVE) + inc - 1) * 4;
	}
	

	
	public int getBonus(ResourceType bonusId) {
		// 0 when the player has no bonus of that type.
		if (this.getBonuses().containsKey(bonusId)) {
			return this.getBonuses().get(bonusId).getValue();
		}
		else {
			return 0;
		}
	}
	
	public int getLevel() {
		// Computed only while the cache is 0; each pass subtracts 100 * 1.1^level, truncated, and
		// counts a level until the remainder goes negative. Example: 150 XP subtracts 100 (level
		// 1, 50 left) then 110 (level 2, -60 left), so the level is 2. Any total of 0 or more
		// gives at least 1; a negative total leaves 0 and is recomputed on every call.
		if (level == 0) {
			long xp = getXpTotal();

			while (xp >= 0) {
				xp -= (long) (100 * Math.pow(1.1, level));
				level++;
			}
		}
		
		return level;		
	}
	
	public long getXp() {
		return calcFields.getXp();
	}	

	public long getXpTotal() {
		return calcFields.getXpTotal();
	}
	
	public long getXpSpent() {
		return calcFields.getXpSpent();
	}
	
	public void setXPSpent(long xp) {
		calcFields.setXpSpent(xp);
	}	
	
	public void incXPSpent(long inc) {
		// Unlike incXpSpent, this form also sets updateCalculated.
		this.updateCalculated = true;
		calcFields.incXpSpent(inc);
	}
	
	public void setXPTotal(long xp) {
		calcFields.setXpTotal(xp);
	}
	
	public void incXPTotal(long inc) {
		// Unlike incXpTotal, this form also sets updateCalculated.
		this.updateCalculated = true;
		calcFields.incXpTotal(inc);
	}


	public void sellShips(List<Ship> soldShips, boolean doRecalc) throws SMException {
		// An empty list is rejected, and all ships are taken to be in the fleet of the first one.
		if (soldShips.isEmpty()) {
			throw new SMException("Select ships to sell");
		}
		
		Fleet fleet = soldShips.get(0).getFleet();
		if (!fleet.getDocked()) {
			throw new SMException("Fleet must be docked");
		}
		
		// Every check runs before any ship is removed, so a rejected sale changes nothing.
		int cargoCap = 0;
		for (Ship ship: soldShips) {
			cargoCap += ship.getShipDesign().getCargoCapacity();
		}
		
		// When the fleet carries cargo, the capacity removed must fit within its free space.
		// Example: capacity 100 with 70 cargo leaves 30, so selling ships holding 40 is refused.
		if (fleet.getCargo() > 0){
			if (cargoCap > fleet.getCargoCapacity() - fleet.getCargo()) {
				throw new SMException("You must wait until more cargo is sold first");
			}		
		}
		
		for (Ship ship: soldShips) {
			// Destroyed ships bring no credits, but every sold ship still frees its command points
			// and leaves the fleet.
			if (!ship.isDestroyed()) {
				long cost = (long) (ship.getShipDesign().getCost() * Player.sellShipValueMultiplier);

				this.incCredits(cost);
			}
			
			this.updateCalculated = true;
			this.incCommandPointsUsed(-ship.getShipDesign().getCommandPointsRequired());
			
			fleet.removeShip(ship);			
		}
		
		// With false, the fleet's totals are left unrecalculated for the caller to handle.
		if (doRecalc) {
			fleet.recalc();
		}
	}

	public void dismantleShips(Fleet fleet, List<Ship> dismantledShips, boolean validateFleetOnly, boolean doRecalc) throws SMException {
		// Fleet checks come first; with validateFleetOnly the method stops after these and the
		// colony checks, without looking at the ships.
		if (!fleet.getDocked()) {
			throw new SMException("Fleet must be docked");
		}
		else if (fleet.getColonyShipCount() < 1) {
			throw new SMException("Fleet must have colony ships");
		}
		
		// The colony is found at the fleet's origin and must have room for at least one ship's 20
		// build points.
		Colony colony = getColony(fleet.getOrigin());
		if (colony == null) {
			throw new SMException("Can only dismantle ships at your colony");
		}
		else if (colony.getBuildPoints() + 20L > colony.getBuildPointsMax()){
			throw new SMException("Can not dismantle beyond the colony's maximum build points");
		}
		
		if (validateFleetOnly) {
			return;
		}
		
		if (dismantledShips.isEmpty()) {
			throw new SMException("Select ships to dismantle");
		}		
		
		int cargoCap = 0;
		// A non-colony ship stops the whole call before anything changes; the cargo check runs on
		// the running total after each ship.
		for (Ship ship: dismantledShips) {
			if (ship.getShipDesign().isColonyShip()) {
				cargoCap += ship.getShipDesign().getCargoCapacity();
			}
			else {
				throw new SMException("Can only dismantle colony ships");
			}
			
			if (fleet.getCargo() > 0){
				if (cargoCap > fleet.getCargoCapacity() - fleet.getCargo()) {
					throw new SMException("You must wait until more cargo is sold first");
				}		
			}
		}
		
		// Each ship adds 20 build points, so the total must stay within the maximum. Example: 50
		// of 100 points with 3 ships needs 110, refused with a limit of (100 - 50) / 20 = 2.
		if (colony.getBuildPoints() + 20 * dismantledShips.size() > colony.getBuildPointsMax()){
			int max = (int) ((colony.getBuildPointsMax() - colony.getBuildPoints()) / 20L);
			throw new SMException("Can only dismantle up to " + max + " colony ships");
		}		
		
		// Reached only after every check passes, so dismantling is all or nothing.
		for (Ship ship: dismantledShips) {
			this.updateCalculated = true;
			this.incCommandPointsUsed(-ship.getShipDesign().getCommandPointsRequired());
			
			fleet.removeShip(ship);	
			
			colony.incBuildPoints(20L);
		}
		
		if (doRecalc) {
			fleet.recalc();
		}
	}	
	
	public Map<ResourceType, Resource> getResources() {
		return resources;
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

	@Override
	public int getSpareCapacity() {
		return -1;
	}

	public String isResearchable(ResearchItem playerTech) {
		// Compares against unspent XP from getXp; null means researchable, otherwise the text
		// names the XP needed.
		long cost = playerTech.getXpCost();
		
		if (this.getXp() < cost) {
			return Game.DEFAULT_FORMAT.format(playerTech.getXpCost()) + " XP Required";
		}
		
		return null;
	}

	public boolean isRegistered() {
		return userFields.isPasswordSetup();
	}

	public boolean isAdministrator() {		
		return memberFields.isAdministrator();
	}	
	
	public void setAdministrator(boolean b) {		
		memberFields.setAdministrator(b);
	}

	public int getTotalFirepower() {
		return calcFields.getTotalFirepower();
	}

	public long getTotalBuildPoints() {
		// Sums current build points over all colonies; 0 with none.
		long bp = 0;
		
		for (Colony c: this.colonies.values()) {
			bp += c.getBuildPoints();
		}
		
		return bp;
	}

	public long getTotalMaxBuildPoints() {
		long bp = 0;
		
		for (Colony c: this.colonies.values()) {
			bp += c.getBuildPointsMax();
		}
		
		return bp;
	}

	public String getEmail() {
		return userFields.getEmail();
	}

	public void setEmail(String email) {
		userFields.setEmail(email);		
	}	
	
	public char[] getPassword() {
		return userFields.getPassword();
	}

	public void setPassword(char[] password) {
		userFields.setPassword(password);
	}

	public void setTemporaryDirectory(String temp) {
		userFields.setTemporaryDirectory(temp);
	}

	public String getTemporaryDirectory() {
		return userFields.getTemporaryDirectory();
	}	

	public void setPasswordSetup() {
		userFields.setPasswordSetup();
	}
	
	public boolean isPasswordSetup() {
		return userFields.isPasswordSetup();
	}
	
	public void setShowTutorial(boolean b) {
		userFields.setShowTutorial(b);
	}
	
	public boolean showTutorial() {
		return userFields.showTutorial();
	}

	public Map<ResourceType, PlayerBonus> getBonuses() {
		return userFields.getBonuses();
	}

	public List<Alliance> getInvites() {
		return userFields.getInvites();
	}

	public void addInvites(Alliance alliance) {
		userFields.addInvites(alliance);
	}

	public long getScoreChange() {
		return calcFields.getScoreChange();
	}

	/**
	 * Same as setXPTotal; neither sets updateCalculated.
	 */
	public void setXpTotal(long xpTotal) {
		calcFields.setXpTotal(xpTotal);		
	}

	public void setXpSpent(long xpSpent) {
		calcFields.setXpSpent(xpSpent);		
	}

	/**
	 * Unlike incXPSpent, this does not set updateCalculated.
	 */
	public void incXpSpent(long xp) {
		calcFields.incXpSpent(xp);		
	}

	/**
	 * Unlike incXPTotal, this does not set updateCalculated.
	 */
	public void incXpTotal(long xp) {
		calcFields.incXpTotal(xp);		
	}

	public int getPosition() {
		return calcFields.getPosition();
	}

	public void setPosition(int p) {
		calcFields.setPosition(p);
	}	
	
	public void setCommandPoints(int c) {
		calcFields.setCommandPoints(c);
	}

	public void setCommandPointsUsed(int c) {
		calcFields.setCommandPointsUsed(c);
	}	
	
	public int getCPUsedChange() {
		return calcFields.getCPUsedChange();
	}

	public int getBoughtDesigns() {
		return calcFields.getBoughtDesigns();
	}
	
	public void setBoughtDesigns(int c) {
		calcFields.setBoughtDesigns(c);
	}

	public void setTotalFirepower(int firepower) {
		calcFields.setTotalFirepower(firepower);
	}

	public long getBounty() {
		return calcFields.getBounty();
	}
	
	public void setBounty(long credits) {
		calcFields.setBounty(credits);
	}	
	
	public void incBounty(long c) {
		calcFields.incBounty(c);
	}

	public int getProductivityRecycling(TradingLocation location) {
		// Returns the fixed minimum whatever the location.
		return productivityMinimum;
	}

	public int getProductivityPctNormal(TradingLocation location) {
		// Example: the minimum of 5 plus a base build percent of 20 gives 25.
		return getProductivityRecycling(location) + location.getBuildPercentBase();
	}
	
	public int getTraderLevel() {
		// getTechnology creates the universal category record if it is absent.
		return getTechnology(TechnologyModifier.UNIVERSAL_CATEGORY, TechnologyModifier.TRADER).getTechLevel();
	}

	public Date getLastLoggedOnDate() {
		return memberFields.getLastLoggedOnDate();
	}

	public void setLastLoggedOnDate(Date lastLoggedOnDate) {
		memberFields.setLastLoggedOnDate(lastLoggedOnDate);
	}

	public Date getLastRequestDate() {
		return memberFields.getLastRequestDate();
	}

	public void setLastRequestDate(Date lastRequestDate) {
		memberFields.setLastRequestDate(lastRequestDate);
	}

	public Date getJoinDate() {
		return memberFields.getJoinDate();
	}

	public void setJoinDate(Date joinDate) {
		memberFields.setJoinDate(joinDate);
	}

	public boolean hasNewColony() {
		// True when any player report's text contains "NEW COLONY"; other message types are
		// skipped.
		for (MessageBase report: messages) {
			if (report instanceof PlayerReportInst && report.getText().contains("NEW COLONY")) {
				return true;
			}
		}
		return false;		
	}

	public String getVerificationCode() {
		return userFields.getVerificationCode();
	}

	public void setVerificationCode(String verificationCode) {
		userFields.setVerificationCode(verificationCode);
	}

	public boolean isVerified() {
		return userFields.isVerified();
	}

	public void setVerified(boolean verified) {
		userFields.setVerified(verified);
	}

	public void upgradeTech(ResearchItem tech) {
		// The command centre total must be read before incLevel so that the difference taken
		// afterwards is the gain from this one level. Each location type has its own command
		// centre research item, so the item is looked up by its id.
		int oldCommandCps = 0;
		boolean commandCentre = ReferenceData.RESEARCH_ITEMS.get(tech.getResItemId()) instanceof CommandCentre;
		if (commandCentre) {
			for (Building building: getBuildings()) {
				if (building instanceof CommandCentre) {
					oldCommandCps += ((CommandCentre)building).getCommandPoints();
				}
			}	
		}
	
		// The XP cost is read and charged before incLevel raises the level.
		this.incXPSpent(tech.getXpCost());
		tech.incLevel();
		
		Technology baseTech = ReferenceData.technologies.get(tech.getResItemId());
		// A technology modifier of type 50 adds its modifier to command points and one of type 51
		// to max credits; other modifier types change nothing here, and this branch is taken ahead
		// of the command centre branch.
		if (baseTech instanceof TechnologyModifier) {
			TechnologyModifier tm = (TechnologyModifier)baseTech;
			if (tm.getModifierType().getId() == 50) {
				incCommandPoints(tm.getModifier());
			}
			else if (tm.getModifierType().getId() == 51) {
				incMaxCredits(tm.getModifier());
			}
		}			
		else if (commandCentre) {
			int newCommandCps = 0;
			for (Building building: getBuildings()) {
				if (building instanceof CommandCentre) {
					newCommandCps += ((CommandCentre)building).getCommandPoints();
				}
			}			
			// Command points grow by the gain in command centre points across all buildings.
			// Example: centres giving 10 before and 15 after add 5.
			this.incCommandPoints(newCommandCps - oldCommandCps);
			return;
		}
	}

	public void downgradeTech(ResearchItem downgradeTech) {
		// Only lowers the level by one; spent XP, command points and max credits are left as they
		// are.
		downgradeTech.setTechLevel(downgradeTech.getTechLevel()-1);
	}

	public int getColoniesActiveCPUsed() {
		int cpUsed = 0;
		// Sums 4 * i for i from 1 to one less than the active count. Example: 3 active colonies
		// use 4 + 8 = 12; one or none use 0.
		for (int i=1;i<getResourceQuantity(ResourceType.COLONIES_ACTIVE);i++) {
			cpUsed += 4 * i;
		}

		return cpUsed;
	}
	
	public int getColoniesDevolvedCPUsed() {
		// 20 command points per devolved colony.
		return (int) (getResourceQuantity(ResourceType.COLONIES_DEVOLVED) * 20);
	}

}
