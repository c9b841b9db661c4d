/*
 * Callback pair for setting and reading the currently chosen fleet assignment type.
 */
package sm.jclient.gamepanel.systemmap;

import sm.fleet.AssignmentType;

public interface SetAssignmentTypeListener {

	public void setAssignmentType( final AssignmentType type);
	
	public AssignmentType getAssignmentType();

}
