/*
 * Passes the carried building and the ActiveData to downgradeWithBuildPoints on the building
 * processor. An exception thrown there leaves processBody, and no response field is set here.
 */
package sm.message;

import sm.ActiveData;
import sm.building.Building;
import sm.processing.ProcessorManager;

public class RequestBuildingDowngrade extends RequestBuildingChangeAbs
{
	private static final long serialVersionUID = -2272714085723802253L;

	public RequestBuildingDowngrade(Building b)
	{
		super(b);
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int index) throws Exception
	{
		ProcessorManager.getProcessor(index).getBuildingProcessor().downgradeWithBuildPoints(building, data);
	}
}
