/*
 * Abstract base for beam weapons: each subclass supplies a color, a damage type, a name and an id
 * taken from the constants here. Ids and names are fixed per class, so setId and setName ignore
 * their arguments, and the display name equals getName.
 */
package sm.beamType;

import java.awt.Color;

import sm.IDable;
import sm.Nameable;
import sm.refdata.DamageType;

public abstract class BeamType implements IDable, Nameable {
    
    public static final int LASER = 1;
    public static final int FUSION = 2;
    public static final int GRAVITON = 3;
    public static final int ION = 4;
    public static final int PHASOR = 5;
    public static final int GRAPPLE = 6;
    public static final int MAGNETIC = 7;
    public static final int GRAVITY = 8;
    public static final int DISINTEGRATOR = 9;
    public static final int DIS_MINING = 10;
    
    public abstract Color getColour();
    
    public abstract DamageType getDamageType();
    
    public void setId(long id){}
    
    public String getDisplayName(){
    	return getName();
    }
    
    public void setName(String n){}
}
