/*
 * Draws a starbase as a control point. When its stargate is active and the ratio is at least
 * 0.004, it adds an 8-pixel gate icon above the base's vertical centre.
 */
package sm.client.window;

import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;

import sm.jclient.label.MassLabel;
import sm.location.Starbase;

public class StarbaseUnit extends ControlPointUnit {
	private static final Image stargate = new ImageIcon(MassLabel.class.getClassLoader().getResource("images/icons/stargate.png")).getImage();
	private static final int stargateSize = 8;
	private boolean hasColony = false;
	
	public StarbaseUnit(Starbase unit) {
		super(unit);
	}
	
	private Starbase getStarbase(){
		return (Starbase) unit;
	}
	
	@Override
    public void paintLocal(Graphics2D g) {
		super.paintLocal(g);
		
		if (getStarbase().isStargateActive() && ratio >= 0.004) {
			// The offset is 1000 times the ratio, capped at 20. For example, ratio 0.01 gives 10,
			// which lifts the icon 20 pixels and, with a colony, shifts it 5 pixels right.
			int dockedFleetAdjustment = (int) (1000 * ratio);
			if (dockedFleetAdjustment > 20) {
				dockedFleetAdjustment = 20;
			}
			// Subtracting half the icon size centres it horizontally on the base.
			int left = getLeft() + getWidth() / 2 - 4;
			if (hasColony){
				left += dockedFleetAdjustment / 2;
			}			
			int top = getTop() - 2 * dockedFleetAdjustment + getHeight() / 2;

			g.drawImage(stargate, left, top, stargateSize, stargateSize, null, null);
		}
    }
	
	public void setHasColony(boolean hasColony) {
		this.hasColony  = hasColony;		
	}	
}
