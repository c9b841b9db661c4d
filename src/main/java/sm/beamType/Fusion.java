/*
 * Fusion beam with id FUSION, an orange color and thermal damage, the same damage type as Laser
 * and Phasor.
 */
package sm.beamType;

import java.awt.Color;

import sm.refdata.DamageType;

public class Fusion extends BeamType {

    
    private static final Color color = new Color(255, 155, 0);

    public Color getColour() {
        return color;
    }

    public long getId() {
        return FUSION;
    }

    public String getName() {
        return "Fusion beam";
    }
    
    public DamageType getDamageType(){
        return DamageType.THERMAL;
    }

}
