/*
 * Magnetic clamp beam with id MAGNETIC that deals no damage, like Grapple, but is drawn in a dark
 * blue-grey.
 */
package sm.beamType;

import java.awt.Color;

import sm.refdata.DamageType;

public class Magnetic extends BeamType{
	
	private static final Color color = new Color(50,50,100);
	
	public Color getColour() {
        return color;
    }

    public long getId() {
        return MAGNETIC;
    }

    public String getName() {
        return "Magnetic Clamp";
    }
    
    public DamageType getDamageType(){
        return DamageType.NONE;
    }

}
