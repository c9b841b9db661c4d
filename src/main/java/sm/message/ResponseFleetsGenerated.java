package sm.message;

import java.util.List;

import sm.ActiveData;
import sm.fleet.Fleet;

/**
 * The fleets generated for a location and level; the client sets their player itself.
 */
public class ResponseFleetsGenerated extends SMResponse {

	private static final long serialVersionUID = 1L;

	private List<Fleet> fleets;

	public List<Fleet> getFleets() {
		return fleets;
	}

	public void setFleets(List<Fleet> fleets) {
		this.fleets = fleets;
	}

	/**
	 * The fleets are set while the request is processed.
	 */
	@Override
	public void buildData(ActiveData data, int processorIndex) throws Exception {
	}

	@Override
	public void process(ActiveData oldData) throws Exception {
	}
}
