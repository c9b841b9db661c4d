/*
 * Paints an explosion as a circle outline whose colour shades from the explosion's start colour to
 * its end colour as the duration changes. It expires once the duration drops below 1 and ignores
 * mouse hits.
 */
package sm.client.window;

import java.awt.Color;

public class CircleExplosionUnit extends CircleUnit implements GraphicsDurable{

    public CircleExplosionUnit(LineDrawExplosion explosion){
        super(explosion);
    }

    private LineDrawExplosion getExplosion(){
        return (LineDrawExplosion)getUnit();
    }

    public Color getColor(){
        if (getUnit() instanceof LineDrawExplosion){
            LineDrawExplosion explosion = (LineDrawExplosion)getUnit();
            // The shade value is the duration as a percentage of the maximum, so duration 5 of 10
            // gives 50.
            return GraphicsHelper.calcColorShade(explosion.getStartColor(),explosion.getEndColor()
                    ,((explosion.getDuration() * 100) / explosion.getMaxDuration()));
        } else {
            return null;
        }
    }

    //cuts out mouse operations on circle
    public int hit(int x,int y){
        return Integer.MAX_VALUE;
    }

    public boolean hasExpired(){
        if (getExplosion().getDuration() < 1){
            return true;
        }
        return false;
    }

    public void incAnimation(){
        // Advances the explosion itself; the unit keeps no frame state of its own.
        getExplosion().move();
    }

}
