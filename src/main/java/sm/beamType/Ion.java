/*
 * Ion beam with id ION, a pale blue color and electrical damage, the only beam here with that
 * damage type.
 */
package sm.beamType;

import java.awt.Color;

import sm.refdata.DamageType;

public class Ion extends BeamType {

    
    private static final Color color = new Color(200, 200, 255);

    public Color getColour() {
        return color;
    }

    public long getId() {
        return ION;
    }

    public String getName() {
        return "Ion beam";
    }
    
    public DamageType getDamageType(){
        return DamageType.ELECTRICAL;
    }

}
