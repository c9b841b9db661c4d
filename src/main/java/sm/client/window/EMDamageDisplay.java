package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;

import sm.ShipInBattleInterface;

/**
 * Electrical sparks over a ship disabled by EM damage, drawn afresh at random in this paintable's
 * box on every paint. The more the ship is disabled, the more sparks.
 */
public class EMDamageDisplay extends PaintableImpl {

	private static final Color sparkColor = new Color(150, 150, 255);
	private static final int sparkSegments = 3;

	private final ShipInBattleInterface ship;

	public EMDamageDisplay(ShipInBattleInterface ship) {
		this.ship = ship;
	}

	@Override
	public void paintLocal(Graphics2D g) {
		g.setColor(sparkColor);
		// One spark per 200 of width times disabled; for example, width 40 and disabled 50 give
		// 10 sparks.
		int sparks = getWidth() * ship.getDisabled() / 200;
		for (int i = 0; i < sparks; i++) {
			// Each spark is a zigzag of short segments starting at a random point in the box, each
			// segment up to a quarter of the box in either direction.
			int x0 = getLeft() + (int) (Math.random() * getWidth());
			int y0 = getTop() + (int) (Math.random() * getHeight());
			for (int j = 0; j < sparkSegments; j++) {
				int x1 = x0 + (int) ((Math.random() - 0.5) * getWidth() / 2);
				int y1 = y0 + (int) ((Math.random() - 0.5) * getHeight() / 2);
				g.drawLine(x0, y0, x1, y1);
				x0 = x1;
				y0 = y1;
			}
		}
	}
}
