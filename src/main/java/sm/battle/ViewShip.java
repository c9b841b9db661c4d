/*
 * Battle-view ship that adds a name and a design to the frame-driven state from ViewUnitMain. Hull
 * shape, size and drive tail color are read through the design, while disabled state and the
 * current action come from the current frame. Some members return fixed values (not a flagship,
 * zero comm range, zero evade index), and setPlayer does nothing.
 */
package sm.battle;

import java.awt.Color;
import java.util.List;

import sm.LineDrawPoint2D;
import sm.player.Player;
import sm.technology.hull.Hull;

public class ViewShip extends ViewUnitMain {
	
	private static final long serialVersionUID = 0L;
	private String name;
	private ViewShipDesign design;
	
	public String toString() {
		return name;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getDisplayName() {
		return getName();
	}
	
	public List<LineDrawPoint2D> getLineDrawPoints() {
		return design.getHull().getLineDrawPoints();
	}
	
	public int getSize() {
		return design.getHull().getSize();
	}
	
	public boolean isFlagship() {
		return false;
	}
	
	public long getCommRange() {
		return 0;
	}
	
	public ViewShipDesign getViewShipDesign() {
		return design;
	}
	
	public void setDesign(ViewShipDesign design) {
		this.design = design;
	}
	
	public boolean fadeTailColor(){
		// Tails fade only while the ship is not disabled, which matches getTailColor's switch to
		// the drift color.
		return (getDisabled() <= 0);
	}
	
	public Color getTailColor(){
		// A disabled ship always shows the shared grey drift tail; otherwise the design's drive
		// gives the color, or null when the drive id does not resolve to a Drive.
		if(getDisabled() > 0){
			return tailColorDrift;
		}else{
			if(design.getBattleDrive() != null){
				return design.getBattleDrive().getTailColor();
			}else{
				return null;
			}
		}
	}
	
	public Hull getHull(){
		return design.getHull();
	}
	
	public double getEvadeIndex(){
		return 0.0;
	}
	
	public void setPlayer(Player p){};
	
	public String getTargetingAction(){
		// Builds the action name with the additional info appended after " - " when present, so
		// action Fire with info X reads "Fire - X".
		if(currentFrame.getShipState().getAdditionalInfo() != null){
			return currentFrame.getShipState().getAction().getName() + " - " + currentFrame.getShipState().getAdditionalInfo();
		}else{
			return currentFrame.getShipState().getAction().getName();
		}
	}
}
