/*
 * Grapple clamp beam with id GRAPPLE that deals no damage and is drawn in the same dark grey as
 * drifting ship tails.
 */
package sm.beamType;

import java.awt.Color;

import sm.refdata.DamageType;

public class Grapple extends BeamType {
    
	private static final Color color = new Color(50,50,50);
	
    public Color getColour() {
        return color;
    }

    public long getId() {
        return GRAPPLE;
    }

    public String getName() {
        return "Grapple Clamp";
    }
    
    public DamageType getDamageType(){
        return DamageType.NONE;
    }
}
