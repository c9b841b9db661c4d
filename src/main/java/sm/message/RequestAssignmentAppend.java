/*
 * Adds the assignment to the fleet by calling addAssignmentByClient with true. The response
 * receives the assignment list the processor returns.
 */
package sm.message;

import java.util.List;

import sm.ActiveData;
import sm.fleet.Assignment;
import sm.processing.ProcessorManager;

public class RequestAssignmentAppend extends RequestAssignmentAbs {

	private static final long serialVersionUID = 8741032447829650149L;
	
	public RequestAssignmentAppend(long fleetId, Assignment a, boolean suggested) {
		super(fleetId, a, suggested);
	}	

	@Override
	protected void processBody(ResponseAssignmentUpdate response, ActiveData data, int processorIndex) throws Exception {
		// The true argument is what separates appending from RequestAssignmentCreate, which passes
		// false.
		List<Assignment> assignments = ProcessorManager.getProcessor(processorIndex).getAssignmentProcessor().addAssignmentByClient(data, fleetId, assignment, true, suggested);
		response.setAssignments(assignments);
	}
}
