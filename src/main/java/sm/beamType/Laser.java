/*
 * Laser beam with id LASER, a pure red color and thermal damage; every instance returns the same
 * static color object.
 */
package sm.beamType;

import java.awt.Color;

import sm.refdata.DamageType;

public class Laser extends BeamType {
        
    private static final Color color = new Color(255, 0, 0);

    public Color getColour() {
        return color;
    }

    public long getId() {
        return LASER;
    }

    public String getName() {
        return "Laser beam";
    }
    
    public DamageType getDamageType(){
        return DamageType.THERMAL;
    }

}
