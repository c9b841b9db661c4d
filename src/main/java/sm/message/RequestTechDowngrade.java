/*
 * Asks the player processor to downgrade one research item against the active data; the response
 * carries only pass or failure.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;
import sm.technology.ResearchItem;

public class RequestTechDowngrade extends SMRequestNoDataReturn {
	
	private static final long serialVersionUID = -3673757192352755742L;
	/**
	 * Set once by the constructor and serialized with the request.
	 */
	ResearchItem downgradeTech;
	
	public RequestTechDowngrade(ResearchItem tech) {
		downgradeTech =tech;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().techDowngrade(data, downgradeTech);
	}
}
