/*
 * Gives the fleet with the given id a new AssignmentType role through updateFleetRole, with the
 * ActiveData. The request carries only the id and the role, not the fleet object.
 */
package sm.message;

import sm.ActiveData;
import sm.fleet.AssignmentType;
import sm.processing.ProcessorManager;

public class RequestFleetUpdateRole extends SMRequestNoDataReturn
{
	private static final long serialVersionUID = -5678962268924786779L;
	private long fleetId;
	private AssignmentType role;
	
	public RequestFleetUpdateRole(long fleetId, AssignmentType role)
	{
		this.fleetId = fleetId;
		this.role = role;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getFleetProcessor().updateFleetRole(data, fleetId, role);
	}
}
