/*
 * Passes the carried building and the ActiveData to upgradeWithBuildPoints on the building
 * processor. An exception thrown there leaves processBody, and no response field is set here.
 */
package sm.message;

import sm.ActiveData;
import sm.building.Building;
import sm.processing.ProcessorManager;

public class RequestBuildingUpgrade extends RequestBuildingChangeAbs
{
	private static final long serialVersionUID = -7843630101878523277L;

	public RequestBuildingUpgrade(Building b)
	{
		super(b);
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getBuildingProcessor().upgradeWithBuildPoints(building, data);
	}
}
