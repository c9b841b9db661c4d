package sm.location;

/**
 * An undefined location for use in e.g. filters
 *
 */
public class LocationAny extends LocationAbstract {

	private static final long serialVersionUID = 8034923635868244858L;

	public int getType() {
		return ANY;		
	}

	/**
	 * Id and type both use ANY (-1), matching the filter-wide constant.
	 */
	public LocationAny() {
		setId(ANY);
		setName("<Any>");
	}

	@Override
	public long getInterceptRange() {
		return 0;
	}

	@Override
	public boolean isColony() {
		return false;
	}
	
}
