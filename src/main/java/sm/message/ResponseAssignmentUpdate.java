package sm.message;

import java.util.List;

import sm.ActiveData;
import sm.fleet.Assignment;

/**
 * The fleet's assignments after an assignment was created or appended.
 */
public class ResponseAssignmentUpdate extends SMResponse {

	private static final long serialVersionUID = 1L;

	private List<Assignment> assignments;

	public void setAssignments(List<Assignment> assignments) {
		this.assignments = assignments;
	}

	/**
	 * The assignments are set while the request is processed.
	 */
	@Override
	public void buildData(ActiveData data, int processorIndex) throws Exception {
	}

	/**
	 * The client edited its fleet's assignments before sending the request.
	 */
	@Override
	public void process(ActiveData oldData) throws Exception {
	}
}
