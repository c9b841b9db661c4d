package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;

import sm.location.GasGiant;

/**
 * Rotating gas giant image over a ring in its mineral colour, as PlanetUnit draws planets.
 */
public class GasGiantUnit extends GraphicsRotating {

	private static final double rotationSpeed = 0.041887902047863905;
	private static final int mineralCircleSizeMax = 30;
	private final Color mineralColor;

	public GasGiantUnit(GasGiant unit) {
		super(unit, "images/planets/art/gasGiant.png", rotationSpeed);
		mineralColor = GraphicsHelper.getMineralColor(getUnit().getMineralMultiplier());
	}

	@Override
	public GasGiant getUnit() {
		return (GasGiant) super.getUnit();
	}

	@Override
	public void paintLocal(Graphics2D g) {
		// The ring is at least 1 pixel and grows with zoom; the image painted over it leaves only
		// the rim visible.
		int mineralCircleSize = (int) (ratio * mineralCircleSizeMax) + 1;

		g.setColor(mineralColor);
		g.fillOval(getLeft() - mineralCircleSize, getTop() - mineralCircleSize, getWidth() + mineralCircleSize * 2,
				getHeight() + mineralCircleSize * 2);

		super.paintLocal(g);
	}
}
