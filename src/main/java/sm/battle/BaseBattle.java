package sm.battle;

import java.util.ArrayList;
import java.util.List;

import sm.Report;
import sm.Unit;

/**
 * Top level object describing a battle.
 * e.g. This contains all the results of the battle frames.
 */
public abstract class BaseBattle extends Unit {

	private static final long serialVersionUID = 4031062425445879166L;

	/** The current time of the battle. */
	protected int time = 0;
	
	/**
	 * Frames are kept in the order added; addFrame neither sorts nor rejects duplicates.
	 */
	protected List<Frame> frames = new ArrayList<Frame>();

	/** A record of how many times weapons have shot. */
	 protected Report weaponShots = new Report();

	/** A record of weapon hits. */
	protected Report weaponHits = new Report();
	
	/** A record of times a weapon hits directly on target. */
	protected Report weaponHitsDirect = new Report();
	
	/** A record of all weapon damage. */
	protected Report weaponDamage = new Report();

	/** Returns the current time of the battle. */
	public int getTime() {
		return time;
	}
	
	/**
	 * Only advances the clock by one; no frame is created here.
	 */
	public void incTime() {
		time++;
	}
	
	/**
	 * Returns the live list, so changes made by callers affect this battle.
	 */
	public List<Frame> getFrames() {
		return frames;
	}
	
	public void addFrame(Frame frame) {
		frames.add(frame);
	}

	public Report getWeaponShots() {
		return weaponShots;
	}
	
	/**
	 * The report setters replace the whole report object rather than merging into it.
	 */
	public void setWeaponShots(Report r) {
		weaponShots = r;
	}
	
	public Report getWeaponHitsDirect() {
		return weaponHitsDirect;
	}
	
	public void setWeaponHitsDirect(Report r) {
		weaponHitsDirect = r;
	}

	public Report getWeaponHits() {
		return weaponHits;
	}
	
	public void setWeaponHits(Report r) {
		weaponHits = r;
	}

	public Report getWeaponDamage() {
		return weaponDamage;
	}
	
	public void setWeaponDamage(Report r) {
		weaponDamage = r;
	}
}
