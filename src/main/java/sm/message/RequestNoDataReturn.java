/*
 * Base for requests that send nothing back: both data-building hooks are no-ops, so subclasses
 * only supply processBody.
 */
package sm.message;

import sm.ActiveData;

public abstract class RequestNoDataReturn extends SMRequestGeneral {
    
	private static final long serialVersionUID = -6869520176015367012L;
	
	@Override
	public void buildActiveData(SMResponseGeneral response, ActiveData activeData) {
		return;
	}

	@Override
	protected void buildResponseData(SMResponseGeneral response, ActiveData activeData, int processorIndex) {
		return;
	}

}
