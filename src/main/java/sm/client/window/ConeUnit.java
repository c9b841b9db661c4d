/*
 * Paints a cone-shaped beam as a spray of random single-pixel dots and never returns a hit for
 * mouse events.
 */
package sm.client.window;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import sm.Point;
import sm.battle.Beam;
import sm.beamType.ConeType;

public class ConeUnit extends DisplayUnit {
	
	public ConeUnit(Beam unit) {
		setUnit(unit);	
	}	

	public void paint(Graphics2D g) {
		try {
			if ((getUnit() instanceof Beam) && (((Beam)getUnit()).getBeamType() instanceof ConeType)) {
				Beam beam = (Beam) getUnit();
				ConeType coneType = (ConeType)beam.getBeamType();
				g.setColor(beam.getBeamType().getColour());
				Point origin = new Point(this.getLeft(),getTop());
				int l = (int)(beam.getLine().getLength() * ratio);
				int w = (int)(l * Math.tan(coneType.getConeCover()));
				double bl = beam.getLine().getBearing();
				double bw = bl + Math.PI/2;
				// The length l is the beam length scaled by ratio, and w is l times the tangent of
				// the cone cover. Each of the l dots lies a random distance l1 along the bearing
				// and a random sideways offset within ±w0, where w0 grows with l1. For example,
				// l=100, w=20 and l1=50 give w0=10 and an offset from -10 to 9. When l is 0, the
				// loop never divides.
				for (int i = 0; i < l; i++) {
					int l1 = (int)(l * Math.random());
					int w0 = w * l1/l; 
					int w1 = (int)(2*w0 * Math.random()) - w0;
					Point p = origin.getNewScreenPoint(bl, l1);
					p = p.getNewScreenPoint(bw, w1);
					int x = (int)p.getX();
					int y =  (int)p.getY();
					g.drawLine(x, y, x+1, y+1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public Paintable getHit(MouseEvent event) {
		return null;
	}
	}
