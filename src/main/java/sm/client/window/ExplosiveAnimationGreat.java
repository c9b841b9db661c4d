package sm.client.window;

/**
 * The large explosion, drawn bigger than HighExplosiveAnimation, with frames
 * images/explosions/explosionGreat_1.gif, _2.gif, ...
 */
public class ExplosiveAnimationGreat extends AnimationExplosive {

	public ExplosiveAnimationGreat() {
		super("images/explosions/explosionGreat_");
	}

	@Override
	public long getId() {
		return GREAT_EXPLOSIVE_ID;
	}

	@Override
	protected String getFileExtension() {
		return ".gif";
	}

	@Override
	protected int prefixZeroes() {
		return 0;
	}

	@Override
	public float imageSizeMultiplier() {
		return 3f;
	}
}
