/*
 * Adds the assignment to the fleet by calling addAssignmentByClient with false. The response
 * receives the assignment list the processor returns.
 */
package sm.message;

import java.util.List;

import sm.ActiveData;
import sm.fleet.Assignment;
import sm.processing.ProcessorManager;

public class RequestAssignmentCreate extends RequestAssignmentAbs {

	private static final long serialVersionUID = -1919054135985503007L;
	
	public RequestAssignmentCreate(long fleetId, Assignment a, boolean suggested) {
		super(fleetId, a, suggested);
	}	

	@Override
	protected void processBody(ResponseAssignmentUpdate response, ActiveData data, int processorIndex) throws Exception {
		// The false argument is what separates this from RequestAssignmentAppend, which passes
		// true.
		List<Assignment> assignments = ProcessorManager.getProcessor(processorIndex).getAssignmentProcessor().addAssignmentByClient(data, fleetId, assignment, false, suggested);
		response.setAssignments(assignments);
	}
}
