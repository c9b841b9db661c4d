/*
 * Shared color, name and structural damage for the disintegrator cones, leaving id and cone width
 * to subclasses.
 */
package sm.beamType;

import java.awt.Color;

import sm.refdata.DamageType;

public abstract class DisintegratorCone extends ConeType{
	
	private static final Color color = new Color(200,155,0);
	
	public Color getColour(){
        return color;
    }

	public String getName(){
		return "Disintegrator";
	}
	
    public DamageType getDamageType(){
        return DamageType.STRUCTURAL;
    }
}
