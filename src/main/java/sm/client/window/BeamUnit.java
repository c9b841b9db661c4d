/*
 * Draws a battle beam as a single line in its beam type's colour; beams take no part in mouse
 * picks.
 */
package sm.client.window;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import sm.battle.Beam;

public class BeamUnit extends DisplayUnit {

    public void paint(Graphics2D g){
        try{
            if (getUnit() instanceof Beam){
                Beam beam = (Beam) getUnit();
                g.setColor(beam.getBeamType().getColour());
                int x0 = getLeft();
                int y0 = getTop();
                // The end point is the beam's own vector scaled by ratio and placed from the
                // unit's top-left corner. Y uses start minus end because screen y grows downward.
                int x1 = x0 + (int) ((beam.getLine().getEnd().getX() - beam.getLine().getStart().getX()) * ratio);
                int y1 = y0 + (int) ((beam.getLine().getStart().getY() - beam.getLine().getEnd().getY()) * ratio);
                g.drawLine(x0, y0, x1, y1);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static BeamUnit create(Beam beam) {
        BeamUnit beamUnit = new BeamUnit();
        beamUnit.setUnit(beam);
        return beamUnit;
    }

    /**
     * Returning null keeps beams out of click handling.
     */
    public Paintable getHit(MouseEvent event){
        return null;
    }
}
