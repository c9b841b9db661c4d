/*
 * Draws a line-drawable unit as an oval outline in its getColor colour within its bounds, printing
 * any drawing error instead of passing it on.
 */
package sm.client.window;

import java.awt.Graphics2D;

import sm.LineDrawable2D;

public abstract class CircleUnit extends LineDraw2DUnit {

    public CircleUnit(LineDrawable2D unit){
        super(unit);
    }

    public void paintLocal(Graphics2D g){
        try{
            g.setColor(getColor());
            g.drawOval(getLeft(),getTop(),getWidth(),getHeight());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
