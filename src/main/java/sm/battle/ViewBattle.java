package sm.battle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sm.TitleMessageable;

/**
 * Top level object describing a battle.
 * e.g. This contains all the results of the battle frames.
 */
public class ViewBattle extends BaseBattle implements TitleMessageable {

	private static final long serialVersionUID = 7913066814271136125L;
	private long battleSize = 0;
	private Date battleDate;
	/**
	 * Save, broadcast, watched and skipped all start false.
	 */
	private boolean save = false;
	private boolean broadcast = false;
	private boolean watched = false;
	private boolean skipped = false;

	/** All players for the viewer. */
	private List<ViewPlayer> players = new ArrayList<ViewPlayer>();

	/** All fleets for the viewer. */
	private List<ViewFleet> fleets = new ArrayList<ViewFleet>();

	/** All designs in the battle. */
	private List<ViewShipDesign> designs = new ArrayList<ViewShipDesign>();

	/** All units for the viewer. */
	private List<ViewUnitMain> ships = new ArrayList<ViewUnitMain>();
	
	/**
	 * Missiles are held apart from ships; addMissile does not check for duplicates.
	 */
	private List<ViewMissile> missiles = new ArrayList<ViewMissile>();

	/** If battle is centred around a specific player (e.g. from a players perspective). */
	private ViewPlayer relativePlayer;

	public ViewPlayer getRelativePlayer() {
		return relativePlayer;
	}

	/** If battle is centred around a certain player (e.g. the view point). */
	public void setRelativePlayer(ViewPlayer viewPlayer) {
		relativePlayer = viewPlayer;
	}

	public void setBattleSize(long size) {
		this.battleSize = size;
	}

	public long getBattleSize() {
		return battleSize;
	}

	public Date getBattleDate() {
		return battleDate;
	}

	public void setBattleDate(Date date) {
		this.battleDate = date;
	}

	/**
	 * The list getters return the live lists, so changes made by callers affect this battle.
	 */
	public List<ViewPlayer> getPlayers() {
		return players;
	}

	public void addPlayer(ViewPlayer player) {
		this.players.add(player);
	}

	public List<ViewFleet> getFleets() {
		return fleets;
	}

	public List<ViewUnitMain> getShips() {
		return ships;
	}

	/**
	 * Ships may be added more than once, unlike fleets.
	 */
	public void addShip(ViewUnitMain unit) {
		ships.add(unit);
	}
	
	public List<ViewMissile> getMissiles() {
		return missiles;
	}

	public void addMissile(ViewMissile missile) {
		missiles.add(missile);
	}

	/**
	 * Each fleet is added only once, judged by ViewFleet equality.
	 */
	public void addFleet(ViewFleet fleet) {
		if (!fleets.contains(fleet))
			fleets.add(fleet);
	}
	
	/**
	 * Designs are not checked for duplicates.
	 */
	public void addDesign(ViewShipDesign design) {
		designs.add(design);
	}
	
	public List<ViewShipDesign> getDesigns() {
		return designs;
	}

	public boolean getSave() {
		return save;
	}

	public void setSave(boolean b) {
		save = b;
	}

	public boolean isBroadcast() {
		return broadcast;
	}

	public void setBroadcast(boolean b) {
		broadcast = b;
	}

	/** Whether the battle has been watched. */
	public boolean isWatched() {
		return watched;
	}

	public void setWatched(boolean watched) {
		this.watched = watched;
	}
	
	public boolean isSkipped() {
		return skipped;
	}

	public void setSkipped(boolean skipped) {
		this.skipped = skipped;
	}

	/**
	 * Defers to equals as inherited from Unit.
	 */
	@Override
	public boolean equals2(Object o) {
		return equals(o);
	}
}
