/*
 * Wraps a ship's display unit. After the wrapped unit paints, it draws a gray line at full width
 * above it, then a green line sized to the current structure capped at 100.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;

import sm.ShipInterface;

public class DamageDecorator extends DisplayUnitDecorator {

	DamageDecorator(DisplayUnitInterface concreteUnit) {
		super(concreteUnit);
	}

	public ShipInterface getUnit() {
		return (ShipInterface)super.getUnit();
	}
	
	@Override
	public void paintLocal(Graphics2D g) {
		concreteUnit.paintLocal(g);
		g.setColor(Color.GRAY);
		int top = getTop() - (int)(0.2 * getHeight());
		g.drawLine(getLeft(), top, getLeft() + getWidth(), top);
		int value = getUnit().getCurrentStructure();
		if (value > 0) {
			if (value > 100) {
				value = 100;
				}	
			g.setColor(Color.GREEN);
			g.drawLine(getLeft(), top, getLeft() + value * getWidth() / 100, top);
		}
	}
}
