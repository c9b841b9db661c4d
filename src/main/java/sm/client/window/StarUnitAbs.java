/*
 * Maps star classes to animation frame paths and passes the chosen path and a png suffix to the
 * animated base. Subclasses set the size bounds.
 */
package sm.client.window;

import java.util.HashMap;
import java.util.Map;

import sm.Scaleable;
import sm.location.Star;
import sm.location.StarOrange;
import sm.location.StarViolet;
import sm.location.StarYellow;

public abstract class StarUnitAbs extends AnimatedUnit {
    /**
     * Orange uses the red sun frames, and violet and yellow share the same frames. A star class
     * absent from the map passes a null path.
     */
    protected static final Map<Class<? extends Star>, String> starTypeFilenameMap = new HashMap<Class<? extends Star>, String>();

    static {
        starTypeFilenameMap.put(StarOrange.class, "images/planets/shining_sun_red/ShiningSunRed");
        starTypeFilenameMap.put(StarViolet.class, "images/planets/shining_sun/ShiningSun");
        starTypeFilenameMap.put(StarYellow.class, "images/planets/shining_sun/ShiningSun");
    }

    public StarUnitAbs(Scaleable unit, Class<? extends Star> starClass) {
        super(unit, starTypeFilenameMap.get(starClass), ".png", 12000, 2);
    }
	
	@Override
	protected float getVisualRatio() {
		return 0.2f;
	}


}
