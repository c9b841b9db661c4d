/*
 * Violet star; only supplies its type code, everything else comes from Star.
 */
package sm.location;

public class StarViolet extends Star {

	private static final long serialVersionUID = 9146883195668798681L;

	@Override
	public int getType() {
		return STAR_VIOLET;
	}

}
