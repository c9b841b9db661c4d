/*
 * Display wrapper that plays debris as a durable animation. The factories build Debris from a
 * source unit, tint every piece with the source colour and wrap each one. incAnimation moves the
 * piece, and hasExpired turns true once its duration falls below 1. Pieces draw at display order
 * 85 and hit always reports a miss.
 */
package sm.client.window;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import sm.LineDrawable2D;
import sm.Scaleable;

public class DebrisDisplay extends LineDraw2DUnit implements GraphicsDurable {

	private DebrisDisplay(Debris unit) {
		super(unit);
	}
	
	public Debris getDebris() {
		return (Debris) getUnit();
	}
	
	public static List<DebrisDisplay> createDebrisList(LineDraw2DUnit lineDraw2DUnit) {
		// A unit that is not LineDrawable2D yields an empty list, so callers always get a list.
		if (lineDraw2DUnit.getUnit() instanceof LineDrawable2D) {
			return createDebrisList((LineDrawable2D)lineDraw2DUnit.getUnit(), lineDraw2DUnit.getColor());
		} else {
			return new ArrayList<DebrisDisplay>();
		}
	}
	
	public static List<DebrisDisplay> createDebrisList(Scaleable scaleable, Color color) {
		List<Debris> list = Debris.createDebrisList(scaleable);
		 List<DebrisDisplay> debrisDisplayList = new ArrayList<DebrisDisplay>(list.size());
		 for (Debris debris : list) {
			 debris.setColor(color);
			 debrisDisplayList.add(new DebrisDisplay(debris));
		 }
		 return debrisDisplayList;
	}
	
	@Override
	public int getDisplayOrder() {
		return 85;
	}
	
	@Override
	public Color getColor() {
		if (getUnit() instanceof Debris) {
			return ((Debris)getUnit()).getColor();
		}
		return null;
		}
	
	@Override
	public int hit(int x, int y) {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean hasExpired() {
		if (getDebris() != null) {
			// Debris with no unit never counts as expired.
			if (getDebris().getDuration() < 1) {
				return true;
		} else {
			return false;
		}
		}
		return false;
	}

	@Override
	public void incAnimation() {
		getDebris().move();
	}
}
