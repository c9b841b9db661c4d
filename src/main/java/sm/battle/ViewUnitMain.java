/*
 * Shared base for battle-view units that answers nearly every query from the UnitFrameShip in
 * currentFrame: position, bearing, velocity, shield, structure, target, fleet and visibility all
 * read that frame. setCurrentFrame must be called before most getters, since only the getPoint
 * variants check for a null frame. Time-indexed lookups ignore the time and return the current
 * position, and several setters are empty.
 */
package sm.battle;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;

import sm.Point;
import sm.Position;
import sm.ShipInBattleInterface;
import sm.Tailable;
import sm.Targetable;
import sm.fleet.Fleet;
import sm.player.Player;

public abstract class ViewUnitMain implements Serializable, ShipInBattleInterface, BattleUnitView, Tailable {
	
	private static final long serialVersionUID = 5176157567873225026L;
	
	/**
	 * Frame on display; setCurrentFrame casts any UnitFrame to UnitFrameShip, so another kind
	 * throws ClassCastException.
	 */
	protected UnitFrameShip currentFrame;
	/**
	 * Stays -1 until setTimeOfDeath is called.
	 */
	protected int timeOfDeath = -1;
	/**
	 * Dark grey tail color that subclasses use for disabled units.
	 */
	protected static final Color tailColorDrift = new Color(50, 50, 50);
	
	public ViewFleet getFleet(){
		return (ViewFleet)currentFrame.getShipState().getFleet();
	}
	
	public Player getPlayer() {
		return getFleet().getViewPlayer().getPlayer();
	}
	
	public UnitFrame getCurrentFrame(){
		return currentFrame;
	}
	
	public void setCurrentFrame(UnitFrame f){
		currentFrame = (UnitFrameShip)f;
	}
	
	public boolean isDestroyed(){
		return false;
	}
	
	public UnitFrameShip getCurrentFrameShip(){
		return currentFrame;
	}
	
	public ArrayList getFrames() {
		return null;
	}

	public Position getPosition(int time) {
		// The time argument is ignored, so this always matches getPosition().
		return currentFrame.getPosition();
	}
	
	public Position getPosition() {
		return currentFrame.getPosition();
	}

	public Point getPoint() {
		if(currentFrame != null){
			return currentFrame.getPosition();
		}else{
			return null;
		}
	}

	public Point getPoint(int time) {
		if(currentFrame != null){
			return currentFrame.getPosition();
		}else{
			return null;
		}
	}
	
	public int getVelocity(){
		return getPosition().getVelocity();
	}

	public int getTimeOfDeath() {
		return timeOfDeath;
	}

	public void setTimeOfDeath(int time) {
		timeOfDeath = time;
	}
	
	public double getBearing(){
		return currentFrame.getPosition().getBearing();
	}
	
	public int getShield(){
		return currentFrame.getShipState().getShield();
	}
	
	public int getCapture(){
		return currentFrame.getShipState().getCapture();
	}
	
	public int getDisabled(){
		return currentFrame.getShipState().getDisabled();
	}
	
	public void setFleet(Fleet f){
		
	}
	
	public void setName(String n){}
	
	public void setId(long s){};
	
	public MatchedUnit getMatchedUnit(){
		return null;
	}
	
	public void setMatchedUnit(MatchedUnit m){}
	
	public int getCurrentStructure(){
		return currentFrame.getShipState().getStructure();
	}
	
	public Targetable getTarget(){
		// Returns the frame's target only when it implements Targetable, otherwise null.
		if(currentFrame.getShipState().getTarget() instanceof Targetable){
			return (Targetable)currentFrame.getShipState().getTarget();
		}else{
			return null;
		}
	}
	
	public long getInterceptRange(){
		// Intercept range equals the unit size, so a hull of size 3 gives range 3.
		return getSize();
	}
	
	public int getMaxNumTailPoints(){
		return 10;
	}
	
	public boolean isDetected(Player player){
		// A unit counts as detected when the player is in the frame's visible-to-player list,
		// using that list's contains check.
		if(currentFrame.getShipState().getVisibleToPlayerList().contains(player)){
			return true;
		}else{
			return false;
		}
	}
	
	public int getSizeMin(){
		return 0;
	}
}
