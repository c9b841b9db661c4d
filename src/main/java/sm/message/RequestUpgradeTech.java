/*
 * Hands one research item and the active data to the player processor's upgradeTech; the response
 * carries only pass or failure.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;
import sm.technology.ResearchItem;

public class RequestUpgradeTech extends SMRequestNoDataReturn {
	
	private static final long serialVersionUID = 7893444728974476938L;
	/**
	 * Set by the constructor and serialized with the request.
	 */
	private ResearchItem upgradeTech;

	public RequestUpgradeTech(ResearchItem upgradeTech) {
		this.upgradeTech = upgradeTech;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData data, int processorIndex) throws Exception {
		ProcessorManager.getProcessor(processorIndex).getPlayerProcessor().upgradeTech(data, upgradeTech);
	}
}
