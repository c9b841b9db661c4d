/*
 * Draws a salvage field as a scatter of single pixels placed at random within the unit's size,
 * some of which twinkle. setUnit regenerates the points whenever the unit changes. Each paint
 * draws every point scaled by ratio and then advances a shared cycle counter by two, so glowing
 * points move through a triangular brightness wave. Every eighth point glows, with a random phase
 * and, when colour is enabled, one of four tints. All other points use a fixed grey.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import sm.Game;
import sm.Point;
import sm.Scaleable;

public abstract class SalvageFieldUnitAbs extends DisplayUnit implements GraphicsMatchable {
    private static final Color baseColor = new Color(150, 150, 150);
    private List<SalvageFieldPoint> points;
    private int numPoints;
    private boolean withColour;

    public SalvageFieldUnitAbs(Scaleable unit, int numPoints, boolean withColour) {
        // Both fields must be stored before setUnit, because setUnit reads them to build the
        // points.
        this.numPoints = numPoints;
        this.withColour = withColour;
        setUnit(unit);
    }

    /**
     * Discards any previous points and builds numPoints new ones. Coordinates come from
     * Game.random, bounded by the unit's size on each axis.
     */
    public void setUnit(Scaleable unit) {
        super.setUnit(unit);
        points = new ArrayList<SalvageFieldPoint>();
        for (int i = 1; i <= numPoints; i++) {
            SalvageFieldPoint p = new SalvageFieldPoint(Game.random.nextInt(unit.getSize()), Game.random.nextInt(unit
                    .getSize()));
            // Points 8, 16, 24 and so on glow, so the default of ten points gives exactly one
            // glowing point.
            if (i % 8 == 0) {
                // A random phase keeps glowing points from flashing at the same moment.
                p.colorCycle = Game.random.nextInt(256);
                p.glowing = true;
                if (withColour) {
                    // Without colour the field keeps its default of zero, which paintLocal draws
                    // as white.
                    p.color = Game.random.nextInt(4);
                }
            }
            else {
                p.glowing = false;
            }
            points.add(p);
        }
    }

    /**
     * Shared by all points of this unit and advanced once per paint. incCycle keeps it from 0 to
     * 511.
     */
    private int cycle = 0;

    @Override
    public void paintLocal(Graphics2D g) {
        // Any exception while drawing is printed, and the cycle still advances afterwards.
        try {
            for (SalvageFieldPoint p : points) {
                // Point coordinates are in unit space. Multiplying by ratio converts them to
                // pixels from the unit's left and top.
                int x = (int) (getLeft() + ratio * p.getX());
                int y = (int) (getTop() + ratio * p.getY());
                if (p.glowing) {
                	//scale c to a triangular waveform from 0 to 255
                    int c = (p.colorCycle + cycle) % 512;
                    // Example: phase 300 with cycle 0 gives 300, mirrored to 511 - 300 = 211.
                    // Brightness rises from 0 to 255 and then falls back.
                    if (c > 255) {
                        c = 511 - c;
                    }
                    // Only the peak of the wave, 250 to 255, draws a sparkle. Below that the point
                    // is a single grey pixel of brightness c.
                    if (c >= 250) {
                        // Since c is at least 250, the dimmest tinted component is 0.8 * 250 =
                        // 200, so subtracting up to 100 stays within the 0 to 255 colour range.
                        int R;
                        int G;
                        int B;
                        if (p.color == 0) { // white
                            R = c;
                            G = c;
                            B = c;
                        }
                        else if (p.color == 1) { // red tint
                            R = c;
                            G = (int) (c * 0.8);
                            B = (int) (c * 0.8);
                        }
                        else if (p.color == 2) { // green tint
                            G = c;
                            R = (int) (c * 0.8);
                            B = (int) (c * 0.8);
                        }
                        else { // blue tint
                            B = c;
                            R = (int) (c * 0.8);
                            G = (int) (c * 0.8);
                        }
                        // At 254 and 255 the largest sparkle is drawn. It has three nested crosses
                        // with arms of 8, 4 and 2, the outermost darkest, then the centre pixel at
                        // full colour.
                        if (c >= 254) {
                            int x0 = x - 8;
                            int x1 = x + 8;
                            int y0 = y - 8;
                            int y1 = y + 8;
                            g.setColor(new Color(R - 100, G - 100, B - 100));
                            g.drawLine(x0, y, x1, y);
                            g.drawLine(x, y0, x, y1);
                            x0 = x - 4;
                            x1 = x + 4;
                            y0 = y - 4;
                            y1 = y + 4;
                            g.setColor(new Color(R - 50, G - 50, B - 50));
                            g.drawLine(x0, y, x1, y);
                            g.drawLine(x, y0, x, y1);
                            x0 = x - 2;
                            x1 = x + 2;
                            y0 = y - 2;
                            y1 = y + 2;
                            g.setColor(new Color(R - 20, G - 20, B - 20));
                            g.drawLine(x0, y, x1, y);
                            g.drawLine(x, y0, x, y1);
                            g.setColor(new Color(R, G, B));
                            g.drawLine(x, y, x, y);
                        }
                        else if (c >= 252) {
                            int x0 = x - 4;
                            int x1 = x + 4;
                            int y0 = y - 4;
                            int y1 = y + 4;
                            g.setColor(new Color(R - 100, G - 100, B - 100));
                            g.drawLine(x0, y, x1, y);
                            g.drawLine(x, y0, x, y1);
                            x0 = x - 2;
                            x1 = x + 2;
                            y0 = y - 2;
                            y1 = y + 2;
                            g.setColor(new Color(R - 50, G - 50, B - 50));
                            g.drawLine(x0, y, x1, y);
                            g.drawLine(x, y0, x, y1);
                            g.setColor(new Color(R, G, B));
                            g.drawLine(x, y, x, y);
                        }
                        else {
                            // At 250 and 251 there is a single cross with arms of 2, around the
                            // full-colour centre.
                            int x0 = x - 2;
                            int x1 = x + 2;
                            int y0 = y - 2;
                            int y1 = y + 2;
                            g.setColor(new Color(R - 100, G - 100, B - 100));
                            g.drawLine(x0, y, x1, y);
                            g.drawLine(x, y0, x, y1);
                            g.setColor(new Color(R, G, B));
                            g.drawLine(x, y, x, y);
                        }
                    }
                    else {
                        g.setColor(new Color(c, c, c));
                        g.drawLine(x, y, x, y);
                    }
                }
                else {
                    // Non-glowing points never change brightness.
                    g.setColor(baseColor);
                    g.drawLine(x, y, x, y);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Advancing here ties the twinkle speed to how often the field is repainted.
        incCycle();
    }

    /**
     * Advances by 2 each paint. For example, 510 becomes 512, which wraps to 0, so the cycle stays
     * within 0 to 511.
     */
    public void incCycle() {
        cycle += 2;
        if (cycle > 511) {
            cycle -= 512;
        }
    }

    /**
     * Point subclass holding each point's glow state. It assigns the inherited x and y directly.
     */
    class SalvageFieldPoint extends Point {
        private static final long serialVersionUID = 1L;
        /**
         * Phase offset added to the shared cycle.
         */
        private int colorCycle = 0;
        /**
         * Tint index: 0 white, 1 red, 2 green, and any other value blue.
         */
        private int color;
        private boolean glowing;

        public SalvageFieldPoint(long x, long y) {
            this.x = x;
            this.y = y;
        }
    }
    
    //for GraphicsMatchable
	private boolean unitMatched = true;
	/**
	 * GraphicsMatchable flag, which starts true.
	 */
	@Override
	public boolean getUnitMatched() {
		return unitMatched;
	}
	@Override
	public void setUnitMatched(boolean matched) {
		unitMatched = matched;
	}    
}
