/*
 * Shared state for requests that change a fleet's assignments: the fleet id, the assignment and a
 * suggested flag. Each subclass answers with a ResponseAssignmentUpdate.
 */
package sm.message;

import sm.fleet.Assignment;

public abstract class RequestAssignmentAbs extends SMRequest<ResponseAssignmentUpdate> {
	
	private static final long serialVersionUID = 3321570514933555855L;
	
	protected long fleetId;
	protected Assignment assignment;
	/**
	 * Passed straight through to the assignment processor; it can be changed after construction
	 * with setSuggested.
	 */
	protected boolean suggested;
	
	public RequestAssignmentAbs(long fleetId, Assignment a, boolean suggested) {
		this.fleetId = fleetId;
		this.assignment = a;
		this.suggested = suggested;
	}
	
	@Override
	public ResponseAssignmentUpdate generateResponse() {
		return new ResponseAssignmentUpdate();
	}

	public boolean isSuggested() {
		return suggested;
	}

	public void setSuggested(boolean suggested){
		this.suggested = suggested;
	}
}
