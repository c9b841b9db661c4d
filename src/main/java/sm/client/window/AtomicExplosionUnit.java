/*
 * Paints an atomic explosion as a filled oval inside a larger outline ring, with the oval's colour
 * set by the explosion's duration.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;

import sm.LineDrawable2D;

public class AtomicExplosionUnit extends LineDraw2DUnit {

    private static final Color outerRingColor = new Color(120,120,180);
    private static final Color finalMainColor = new Color(120,0,0);
    private static final int whiteTime = 15;

    public AtomicExplosionUnit(LineDrawable2D unit){
        super(unit);
    }

    public void paintLocal(Graphics2D g){
        try{
            g.setColor(outerRingColor);
            // The ring is three widths wide and seven heights tall, centred on the filled oval:
            // its left edge is one width to the left and its top is three heights above.
            g.drawOval(getLeft() - this.getWidth(),getTop() - 3 * getHeight()
                    ,3 * getWidth(),7 * getHeight());
            g.setColor(getColor());
            g.fillOval(getLeft(),getTop(),getWidth(),getHeight());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public Color getColor(){
        if (getUnit() instanceof LineDrawExplosion){
            LineDrawExplosion explosion = (LineDrawExplosion)getUnit();
            // For a 50-step explosion colorMax is 35: durations of 35 and above stay white, and
            // duration 14 gives a shade value of 40.
            int colorMax = explosion.getMaxDuration() - whiteTime;
            if (explosion.getDuration() >= colorMax){
                return Color.white;
            }
            return GraphicsHelper.calcColorShade(Color.white,finalMainColor
                    ,((explosion.getDuration() * 100) / colorMax));
        } else {
            return Color.white;
        }
    }
}
