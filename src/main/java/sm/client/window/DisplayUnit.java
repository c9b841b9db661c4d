/*
 * Base for display units that wrap a game object. It sizes and places itself from that object's
 * size and point at a zoom ratio, and paints its own graphic and then its sub-paintables, but only
 * while on screen. Highlighting means a Highlighter sub-paintable is present. Each added
 * sub-paintable is pointed back at its owning unit. The class also plays a creation sound scaled
 * by the unit's size and passes volume changes to the sound-playing classes.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import sm.Mapable;
import sm.Nameable;
import sm.Point;
import sm.Scaleable;
import sm.client.sound.ExplosionSounds;
import sm.client.sound.SoundableUnit;

public abstract class DisplayUnit extends PaintableImpl implements DisplayUnitInterface {
	
	protected static final int HIGHLIGHT_CIRCLE_GREEN = 1; 
	protected static final int HIGHLIGHT_IMAGE = 2;	
	protected static final double hideDockedFleetRatio = 0.004;

	protected Nameable unit;
		
	protected double ratio = 1.0;
	protected boolean onScreen;
	
	private List<SubPaintable> subPaintables = new ArrayList<SubPaintable>(4);
	
	protected static boolean soundOn = true;
	
	public DisplayUnit() {	}

	public DisplayUnit(Nameable unit) {
		this.unit = unit;
	}
	
	/**
	 * super.clone is shallow, so the clone takes over the subPaintables list, and every
	 * sub-paintable in it is re-pointed at the clone; the original gets a new empty list.
	 */
	public DisplayUnit clone() throws CloneNotSupportedException {
		DisplayUnit d = (DisplayUnit) super.clone();
		d.getSubPaintables().forEach(p-> p.setUnit(d));
		subPaintables = new ArrayList<SubPaintable>(4);
		return d;
	}
	
	public Object getKey() {
		return getUnit();
	}
	
	public Nameable getUnit() {
		return unit;
	}
	
	public void setUnit(Nameable unit) {
		this.unit = unit;		
	}
	
	public String getName() {
		return getUnit().getDisplayName();
	}
	
	public boolean isOnScreen() {
		return onScreen;
	}
	
	public void setOnScreen(boolean onScreen) {
		this.onScreen = onScreen;
	}
	
	/**
	 * A unit counts as highlighted when any of its sub-paintables is a Highlighter.
	 */
	public boolean isHighlighted() {
		for (Paintable p : subPaintables) {
			if (p instanceof Highlighter) {
				return true;
			}
		}
		return false;
	}
	
	public void setHighlight(boolean on) {
		// Each call builds a new Highlighter, so contains and remove find an existing one only
		// through Highlighter's equals.
		Highlighter highlighter = new Highlighter(this);
		if (on) {
			if (!subPaintables.contains(highlighter)) {
				addSubPaintable(highlighter);
			}
		} else {
			removeSubPaintable(highlighter);
		}			
	}
	
	public synchronized List<SubPaintable> getSubPaintables() {
		return subPaintables;
	}
	
	public synchronized void addSubPaintable(SubPaintable subPaintable) {
		subPaintables.add(subPaintable);
		// The back-pointer lets the sub-paintable draw relative to this unit.
		subPaintable.setUnit(this);
	}
	
	public synchronized void removeSubPaintable(SubPaintable subPaintable) {
		subPaintables.remove(subPaintable);
	}
	
	public void setRatio(double ratio) {
		this.ratio = ratio;
	}
	
	public double getRatio() {
		return ratio;
	}

	@Override
	public void paint(Graphics2D g) {
		// An off-screen unit draws nothing, including its sub-paintables.
		if (onScreen) {			
			paintLocal(g);		
			paintSubPaintables(g);
		}
	}
	
	public void paintSubPaintables(Graphics2D g) {
		for (SubPaintable p : subPaintables) {
			p.paint(g);
		}
	}

	@Override
	public void playCreationSound() {
		if ((unit instanceof SoundableUnit) && (((SoundableUnit)unit).playSoundOnCreation())) {
			// A unit that is not Scaleable plays at size 1.
			int size = 1;
			if (unit instanceof Scaleable) {
				size = ((Scaleable)unit).getSize();
			}
			((SoundableUnit)unit).playSound(size);
		}
	}
	
	@Override
	public void setCoordinates(double ratio, int time, long topLeftX,
			long topLeftY) {
		// A unit that is not Mapable, or has no point at this time, keeps its previous
		// coordinates.
		if (!(this.getUnit() instanceof Mapable)) {
			return;
		}
		setSize(ratio);
		Point point = this.getPoint(time);
		if (point == null) { 
			return;
		}
		// The screen position is centred on the point. x=1500, topLeftX=1000, ratio 0.1 and width
		// 20 give 50-10=40. For top, the y difference is reversed because screen y grows downward:
		// y=800, topLeftY=1000, ratio 0.1 and height 20 give 20-10=10.
		setLeft((int)((point.getX() - topLeftX) * ratio) - getWidth() / 2);
		setTop((int)((topLeftY - point.getY()) * ratio) - getHeight() / 2);		
	}
	
	public Point getPoint(int time) {		
		Mapable unit = (Mapable) this.getUnit();
		if (unit.getPoint(time) == null) {
			return null;
		}
		return unit.getPoint(time);
	}
	
	public void setSize(double ratio) {	
		setRatio(ratio);
		if (unit instanceof Scaleable) {
			int size = getSize();			
			setHeight(size);
			setWidth(size);
		} 
	}
	
	protected int getSize() {
		// The size is the unit size times ratio, floored at getSizeMin, so size 300 at ratio 0.05
		// gives 15, which a minimum of 20 raises to 20. The default of 100 applies only to units
		// that are not Scaleable, and setSize never uses it.
		int size = 100;
		if (unit instanceof Scaleable) {
			Scaleable scalable = (Scaleable)unit;
			size = (int)(scalable.getSize() * ratio);			
			if (size < scalable.getSizeMin()) {
				size = scalable.getSizeMin();
			}
		}
		return size;
	}
	
	public boolean isHighlightedOnMouseover() {
		return false;
	}
	
	public int getHighlightStyle() {
		return HIGHLIGHT_CIRCLE_GREEN;
	}

	@Override
	public DisplayUnitInterface getCorrectDisplayUnit(Mapable clickedOn) {
		return this;
	}

	public Color calcColorShade(Color colorBase) {
		return colorBase;
	}
	
	public static void setVolumeAll(float volume) {
			// One volume setting reaches the ship, projectile and explosion sounds together.
			ShipInBattle.setVolume(volume);
			LineDrawProjectile.setVolume(volume);
			ExplosionSounds.setVolume(volume);
	}
}
