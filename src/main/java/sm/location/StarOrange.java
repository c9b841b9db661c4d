/*
 * Orange star; only supplies its type code, everything else comes from Star.
 */
package sm.location;

public class StarOrange extends Star {

	private static final long serialVersionUID = -1516944820917603299L;

	@Override
	public int getType() {
		return STAR_ORANGE;
	}

}
