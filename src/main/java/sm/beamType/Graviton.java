/*
 * Graviton beam with id GRAVITON, a pale green color and structural damage, the same damage type
 * as the disintegrator cones.
 */
package sm.beamType;

import java.awt.Color;

import sm.refdata.DamageType;

public class Graviton extends BeamType {

    
    private static final Color color = new Color(220, 255, 220);

    public Color getColour() {
        return color;
    }

    public long getId() {
        return GRAVITON;
    }

    public String getName() {
        return "Graviton beam";
    }
    
    public DamageType getDamageType(){
        return DamageType.STRUCTURAL;
    }

}
