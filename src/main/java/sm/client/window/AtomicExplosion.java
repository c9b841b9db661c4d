/*
 * Atomic explosion data with a white-to-dark-blue colour pair, a 50-step life and a size that
 * grows as the duration falls.
 */
package sm.client.window;

import java.awt.Color;
import java.util.ArrayList;

import sm.battle.ViewExplosion;

public class AtomicExplosion extends LineDrawExplosion{

    private static final Color startColor = Color.white;
    private static final Color endColor = new Color(0,0,100);

    public AtomicExplosion(ViewExplosion explosion){
        super(explosion);
    }

    public ArrayList getLineDrawPoints(){
        return null;
    }

    public String getName(){
        return "!!! ATOMIC !!!";
    }

    public Color getEndColor(){
        return endColor;
    }

    public Color getStartColor(){
        return startColor;
    }

    public int getMaxDuration(){
        return 50;
    }

    /** Defines size of bitmap to draw explosion in */
    public int getSize(){
        // Equals baseSize * (51 - duration): duration 50 gives baseSize, and duration 1 gives 50
        // times baseSize.
        return baseSize * (getMaxDuration() - duration + 1);
    }


}
