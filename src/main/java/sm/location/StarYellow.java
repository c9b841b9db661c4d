/*
 * Yellow star; only supplies its type code, everything else comes from Star.
 */
package sm.location;

public class StarYellow extends Star {

	private static final long serialVersionUID = 4796349128708980512L;

	@Override
	public int getType() {
		return STAR_YELLOW;
	}

}
