/*
 * Phasor beam with id PHASOR and thermal damage, drawn in a red-orange between Laser's red and
 * Fusion's orange.
 */
package sm.beamType;

import java.awt.Color;

import sm.refdata.DamageType;

public class Phasor extends BeamType {

    
    private static final Color color = new Color(255, 100, 0);

    public Color getColour() {
        return color;
    }

    public long getId() {
        return PHASOR;
    }

    public String getName() {
        return "Phasor beam";
    }
    
    public DamageType getDamageType(){
        return DamageType.THERMAL;
    }

}
