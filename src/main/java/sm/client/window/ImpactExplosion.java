/*
 * Line-draw explosion named EM Pulse that goes from white to black, with a maximum duration of 5
 * and no line draw points.
 */
package sm.client.window;

import java.awt.Color;
import java.util.ArrayList;

import sm.battle.ViewExplosion;

/** is a flash of white that goes to black */
public class ImpactExplosion extends LineDrawExplosion
{
	private static final Color startColor = Color.white;
	private static final Color endColor = new Color(0, 0, 0);
	
	public ImpactExplosion(ViewExplosion explosion)
	{
		super(explosion);
	}

	@Override
	public ArrayList getLineDrawPoints()
	{
		return null;
	}

	@Override
	public String getName()
	{
		return "EM Pulse";
	}

	@Override
	public Color getEndColor()
	{
		return endColor;
	}

	@Override
	public Color getStartColor()
	{
		return startColor;
	}

	@Override
	public int getMaxDuration()
	{
		return 5;
	}

}//class
