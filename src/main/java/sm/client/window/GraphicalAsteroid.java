package sm.client.window;

import sm.battle.ViewAsteroid;

/**
 * Asteroid drawn from its type's bitmap, spinning at a random rate like LineDrawAsteroid.
 */
public class GraphicalAsteroid extends GraphicsRotating {

	private static final double maxSpin = 0.7853981633974483;

	public GraphicalAsteroid(ViewAsteroid asteroid) {
		// The rate lies within plus or minus maxSpin/2, scaled by 100/size so bigger asteroids
		// turn slower.
		super(asteroid, asteroid.getAsteroidType().getGraphicFilename() + asteroid.getAsteroidType().getGraphicFileExtension(),
				((Math.random() * maxSpin) - (maxSpin / 2)) * 100 / asteroid.getSize());
	}

	@Override
	public ViewAsteroid getUnit() {
		return (ViewAsteroid) super.getUnit();
	}

	/**
	 * The asteroid's size is a radius, so the image covers twice the scaled size.
	 */
	@Override
	protected float getImageSize() {
		return 2f;
	}
}
