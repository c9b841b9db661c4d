/*
 * Shared base for requests that carry one Building and answer with the no-data response.
 */
package sm.message;

import sm.building.Building;

public abstract class RequestBuildingChangeAbs extends SMRequestNoDataReturn
{
	private static final long serialVersionUID = 6468592072175380684L;
	protected Building building;

	public RequestBuildingChangeAbs(Building b)
	{
		building = b;
	}
}
