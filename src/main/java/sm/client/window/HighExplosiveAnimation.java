/*
 * Explosion animation whose frames load from the explosion_ prefix as .gif files with prefixZeroes
 * of 0, drawn at twice image size.
 */
package sm.client.window;

public class HighExplosiveAnimation extends AnimationExplosive
{
	public HighExplosiveAnimation()
	{
		super("images/explosions/explosion_");
	}

	
	@Override
	public long getId()
	{
		return HIGH_EXPLOSIVE_ID;
	}

	@Override
	protected String getFileExtension()
	{
		return ".gif";
	}


	@Override
	protected int prefixZeroes()
	{
		return 0;
	}


	@Override
	public float imageSizeMultiplier()
	{
		return 2f;
	}
}//class
