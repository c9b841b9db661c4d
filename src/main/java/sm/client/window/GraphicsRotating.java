package sm.client.window;

import sm.Scaleable;

/** Represents objects in the battle window with graphics, like spaceships and missiles,
 * that constantly rotate */
public abstract class GraphicsRotating extends GraphicsDisplay implements GraphicsMatchable
{
	private double rotation = 0.0;
	/** positive for clockwise */
	private double rotationRate;
	private boolean unitMatched = true;
	
	public GraphicsRotating(Scaleable unit, String imageFilename, double rotationSpeed)
	{
		super(unit, imageFilename);
		
		this.rotationRate = rotationSpeed;
	}

	@Override
	public void incAnimation()
	{
		rotation += rotationRate;
		
		// Only the upper bound wraps, and only once per step. A negative rate keeps lowering
		// rotation without wrapping.
		if (rotation > 2 * Math.PI)
			rotation -= 2 * Math.PI;
	}
	
	/**
	 * Ignores the unit's own bearing, so the image spins by its private counter.
	 */
	@Override
	protected double getBearing()
	{
		return rotation;
	}

	@Override
	public boolean getUnitMatched()
	{	return unitMatched;
	}

	@Override
	public void setUnitMatched(boolean b)
	{	unitMatched = b;	
	}
	
}//class
