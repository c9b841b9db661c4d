package sm.client.window;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import sm.battle.ViewExplosion;
import sm.refdata.ExplosionType;

/**
 * Builds the display units that show a battle explosion, chosen by the explosion's type.
 */
public class ExplosionCreator {

	private static final Color debrisColor = new Color(100, 100, 100);
	private static final Color iceColor = new Color(200, 230, 255);
	private static final Color chaffColor = new Color(190, 190, 190);

	/**
	 * Flak gives spokes, EM and impact a fading ring, nuclear and anti-matter bursts an atomic
	 * flash, debris, ice and chaff a spray of pieces, a hull the great explosion, and anything else
	 * (explosive, anti-matter, or no type) the high-explosive animation.
	 */
	public static List<DisplayUnitInterface> create(ViewExplosion explosion) {
		List<DisplayUnitInterface> units = new ArrayList<DisplayUnitInterface>();
		ExplosionType type = explosion.getType();
		if (type == ExplosionType.FRAGMENTATION) {
			units.add(new LineExplosionUnit(new BallisticExplosion(explosion)));
		} else if (type == ExplosionType.ELECTROMAGNETIC || type == ExplosionType.IMPACT) {
			units.add(new CircleExplosionUnit(new ImpactExplosion(explosion)));
		} else if (type == ExplosionType.NUCLEAR || type == ExplosionType.ANTI_MATTER_BURST) {
			units.add(new AtomicExplosionUnit(new AtomicExplosion(explosion)));
		} else if (type == ExplosionType.DEBRIS) {
			units.addAll(DebrisDisplay.createDebrisList(explosion, debrisColor));
		} else if (type == ExplosionType.ICE) {
			units.addAll(DebrisDisplay.createDebrisList(explosion, iceColor));
		} else if (type == ExplosionType.CHAFF) {
			units.addAll(DebrisDisplay.createDebrisList(explosion, chaffColor));
		} else if (type == ExplosionType.HULL) {
			units.add(new AnimatedUnitStatic(explosion, Animation.GREAT_EXPLOSIVE_ID));
		} else {
			units.add(new AnimatedUnitStatic(explosion, Animation.HIGH_EXPLOSIVE_ID));
		}
		return units;
	}
}
