// Stand-in for the game server (not part of the game): the processor the requests call.
package sm.processing;

/**
 * Stand-in for the game server: the one processor the requests reach through getProcessor. It
 * keeps the committed world and the current request's working copy. A request's first call
 * (checkSecurity, or the entry method of a request with its own process()) takes a fresh deep copy
 * of the world; every lookup and change works on that copy; commit() copies it back. So what the
 * pipeline changes after commit (cleanPlayerData, convertToData, buildData) never reaches the
 * world, and a failed request leaves it as it was. Requests are served one at a time.
 */
public class ProcessorManager {

	private static final ProcessorManager processor = new ProcessorManager();

	private World world;
	private World working;
	/** Raised by each commit, so a reader can tell whether the world was written since. */
	private long commits;

	private final PlayerProcessor playerProcessor = new PlayerProcessor(this);
	private final FleetProcessor fleetProcessor = new FleetProcessor(this);
	private final DesignProcessor designProcessor = new DesignProcessor(this);
	private final ColonyProcessor colonyProcessor = new ColonyProcessor();
	private final MapProcessor mapProcessor = new MapProcessor(this);
	private final MessageDAO messageDAO = new MessageDAO(true);
	private final MessageDAO reportDAO = new MessageDAO(false);
	private final TextDAO notesDAO = new TextDAO(this, true);
	private final TextDAO descriptionDAO = new TextDAO(this, false);
	private final AllianceProcessor allianceProcessor = new AllianceProcessor(this);
	private final BattleProcessor battleProcessor = new BattleProcessor(this);
	private final ImageProcessor imageProcessor = new ImageProcessor(this);

	private ProcessorManager() {
	}

	/**
	 * There is one processor; the index is ignored.
	 */
	public static ProcessorManager getProcessor(int processorIndex) {
		return processor;
	}

	static void setWorld(World seed) {
		processor.world = seed;
	}

	/** Starts a request: a fresh copy of the committed world. */
	World begin() throws Exception {
		working = world.copy();
		return working;
	}

	/** The current request's world. */
	World world() {
		return working;
	}

	public void commit() throws Exception {
		world = working.copy();
		commits++;
	}

	/** How many commits the world has had. */
	long commits() {
		return commits;
	}

	/** Nothing to connect to in memory. */
	public void validateConnection() {
	}

	public PlayerProcessor getDAOPlayer() {
		return playerProcessor;
	}

	public PlayerProcessor getDAOStarSystem() {
		return playerProcessor;
	}

	public PlayerProcessor getDAOGame() {
		return playerProcessor;
	}

	public PlayerProcessor getPlayerProcessor() {
		return playerProcessor;
	}

	public ColonyProcessor getDAOColony() {
		return colonyProcessor;
	}

	public ColonyProcessor getDAOBuilding() {
		return colonyProcessor;
	}

	public ColonyProcessor getDAOPlayerTech() {
		return colonyProcessor;
	}

	public ColonyProcessor getColonyProcessor() {
		return colonyProcessor;
	}

	public ColonyProcessor getBuildingProcessor() {
		return colonyProcessor;
	}

	public FleetProcessor getDAOFleet() {
		return fleetProcessor;
	}

	public FleetProcessor getFleetProcessor() {
		return fleetProcessor;
	}

	public FleetProcessor getShipProcessor() {
		return fleetProcessor;
	}

	public FleetProcessor getAssignmentProcessor() {
		return fleetProcessor;
	}

	public FleetProcessor getFleetGenerator() {
		return fleetProcessor;
	}

	public MapProcessor getDAOLocation() {
		return mapProcessor;
	}

	public MapProcessor getSystemMapProcessor() {
		return mapProcessor;
	}

	public MapProcessor getLocationProcessor() {
		return mapProcessor;
	}

	public DesignProcessor getDAOShipDesign() {
		return designProcessor;
	}

	public DesignProcessor getDesignProcessor() {
		return designProcessor;
	}

	public MessageDAO getDAOPlayerMessage() {
		return messageDAO;
	}

	public MessageDAO getDAOPlayerReport() {
		return reportDAO;
	}

	public TextDAO getDAOPlayerNotes() {
		return notesDAO;
	}

	public TextDAO getDAOPlayerDescription() {
		return descriptionDAO;
	}

	public AllianceProcessor getDAOAlliance() {
		return allianceProcessor;
	}

	public AllianceProcessor getDAOAllianceInvite() {
		return allianceProcessor;
	}

	public AllianceProcessor getAllianceProcessor() {
		return allianceProcessor;
	}

	public BattleProcessor getDAOViewBattle() {
		return battleProcessor;
	}

	public BattleProcessor getViewBattleProcessor() {
		return battleProcessor;
	}

	public BattleProcessor getServerBattle() {
		return battleProcessor;
	}

	public ImageProcessor getDAOPlayerPortraitOption() {
		return imageProcessor;
	}

	public ImageProcessor getImageHandler() {
		return imageProcessor;
	}

	public ImageProcessor getImageProcessor() {
		return imageProcessor;
	}
}
