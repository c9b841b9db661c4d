/*
 * Beam with id GRAVITY, named Tractor Beam, that deals no damage and is drawn in mid grey.
 */
package sm.beamType;

import java.awt.Color;

import sm.refdata.DamageType;

public class Gravity extends BeamType{
	
	private static final Color color = new Color(150,150,150);
	
	public Color getColour() {
        return color;
    }

    public long getId() {
        return GRAVITY;
    }

    public String getName() {
        return "Tractor Beam";
    }
    
    public DamageType getDamageType(){
        return DamageType.NONE;
    }

}
