/*
 * Builds the battle display for a ship as a chain of decorators: visibility, shield, damage,
 * vapour trail and a line drawing. A hull image can take the place of the line drawing. Its own
 * paint adds capture and disabled progress bars stacked above the ship, and an EM damage overlay
 * while the ship is disabled. It also reports targeting data for route drawing. For background
 * sound it supplies looping engine and EM damage clips, which are static and shared by all
 * instances.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.Clip;

import sm.Position;
import sm.ShipInBattleInterface;
import sm.Targetable;
import sm.Targeting;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.SMClient;

public final class ShipInBattle extends DisplayUnitDecorator implements Debrisable, DisplayUnitBattleTargeting, GraphicsMatchable, BackgroundSoundUnit {
	private Paintable EMDamageDisplay;

	public ShipInBattle(ShipInBattleInterface unit) {
		super(new VisibilityDecorator(new ShieldDecorator(new DamageDecorator(new VapourTrailDecorator(new LineDrawShip(unit)))))); 
		// When the hull class has an image, the concreteUnit of the decorator from
		// getFirstDecorator is replaced by a GraphicsShip of this ship.
		String imageFilename = GraphicsShip.getTypeFilenames().get(unit.getHull().getClass());
		if (imageFilename != null) {
			getFirstDecorator().concreteUnit = new GraphicsShip(unit, imageFilename);
		}
	}

	@Override
	public int getDisplayOrder() {
		// Sorts after ShipInFleet's 109 under PaintableComparator.
		return 110;
	}

	//for GraphicsMatchable
	private boolean unitMatched = true;
	@Override
	public boolean getUnitMatched() {
		return unitMatched;
	}
	@Override
	public void setUnitMatched(boolean matched) {
		unitMatched = matched;
	}

	private ShipInBattleInterface getShip(){
		return (ShipInBattleInterface) getUnit();
	}

	@Override
	public void paintLocal(Graphics2D g) {
		concreteUnit.paintLocal(g);
		
		// Bars start one fifth of the height above the ship. Each bar present moves the line up
		// one pixel, so the disabled bar sits above the capture bar.
		int top = this.getTop() - (int) (0.2 * this.getHeight());
		int value = getShip().getCapture();
		if (value > 0) {
			top--;
			g.setColor(Color.GRAY);
			g.drawLine(this.getLeft(), top, this.getLeft() + this.getWidth(), top);

			// The value is capped at 100 and drawn as a percentage of the width. For example, 50
			// on a 40-pixel ship fills 20 pixels of the grey track.
			if (value > 100) {
				value = 100;
			}
			g.setColor(Color.RED);
			g.drawLine(this.getLeft(), top, this.getLeft() + value * this.getWidth() / 100, top);
		}
		
		value = getShip().getDisabled();
		if (value > 0) {
			top--;
			g.setColor(Color.GRAY);
			g.drawLine(this.getLeft(), top, this.getLeft() + this.getWidth(), top);

			if (value > 100) {
				value = 100;
			}
			g.setColor(Color.ORANGE);
			g.drawLine(this.getLeft(), top, this.getLeft() + value * this.getWidth() / 100, top);
		}
		
		// The overlay is created once when the ship becomes disabled and dropped when it recovers,
		// so each new disabled period starts with a fresh EMDamageDisplay.
		if (getShip().getDisabled() > 0){
			if (EMDamageDisplay == null) {
				EMDamageDisplay = new EMDamageDisplay(getShip());
			}
		}
		else{
			EMDamageDisplay = null;
		}
		if (EMDamageDisplay != null) {
			EMDamageDisplay.paint(g);
		}
	}

	@Override
	public Targeting getTargetingUnit() {
		return getShip();
	}

	@Override
	public Color getRouteColor() {
		// Compares player ids with the client's battle player. The player's own ships get the
		// normal route colour and all others get the neutral one.
		if (getShip().getPlayer().getId() == ClientMainPanel.getBattlePlayer().getId()){
			return ClientReferenceData.ROUTE_COLOUR;					
		}
		else{
			return ClientReferenceData.ROUTE_COLOUR_NEUTRAL;
		}
	}

	@Override
	public Targetable getTarget() {
		return getTargetingUnit().getTarget();
	}	
		
	@Override
	public String getTargetingAction() {
		return getShip().getTargetingAction();
	}

	/**
	 * Held here rather than read from the ship. It is null until setPosition is called.
	 */
	private Position position;
	@Override
	public Position getPosition() {
		return position;
	}

	@Override
	public void setPosition(Position p) {
		position = p;
	}

    //for BackgroundSoundUnit
    private static Clip smallEngine = SMClient.soundPlayer.createClip("sounds/engine2.wav");
    /**
     * Static, so every battle ship shares the same three clips. The static block and
     * getBackgroundSounds both allow for null clips.
     */
    private static Clip largeEngine = SMClient.soundPlayer.createClip("sounds/engine1.wav");
    private static Clip EMDamage = SMClient.soundPlayer.createClip("sounds/VOLTAGE.WAV");

    static{
    	// A loop end of -1 loops each clip from its start through to its last frame.
    	if (smallEngine != null)
    		smallEngine.setLoopPoints(0, -1);
    	if (largeEngine != null)
    		largeEngine.setLoopPoints(0, -1);
    	if (EMDamage != null)
    		EMDamage.setLoopPoints(0, -1);
    }
    
    @Override
    public List<Clip> getBackgroundSounds() {
        // A size of 500 or less picks the small engine, and a disabled value above 50 adds the EM
        // damage hum. Null clips are then removed, so the list holds only created clips.
        List<Clip> sounds = new ArrayList<Clip>(2);
        if (getShip().getSize() <= 500) {
        	sounds.add(smallEngine);
        }
        else {
        	sounds.add(largeEngine);
        }
        if (getShip().getDisabled() > 50) {
        	sounds.add(EMDamage);
        }
        sounds.removeIf(clip -> clip == null);
        return sounds;
    }
    
    /**
     * Acts on the shared static clips, so it changes the volume for every ShipInBattle at once.
     */
    public static void setVolume(float volume){
    	SMClient.soundPlayer.setVolume(smallEngine, volume);
    	SMClient.soundPlayer.setVolume(largeEngine, volume);
    	SMClient.soundPlayer.setVolume(EMDamage, volume);
    }    
}
