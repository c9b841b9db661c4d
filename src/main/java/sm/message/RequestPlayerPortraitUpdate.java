/*
 * Switches the player's portrait to the file name given at construction, passing it with the
 * request's player id to the image processor; no data is returned.
 */
package sm.message;

import sm.ActiveData;
import sm.processing.ProcessorManager;

public class RequestPlayerPortraitUpdate extends SMRequestNoDataReturn {

	private static final long serialVersionUID = -2369131793014901436L;
	
	private String filename;
	
	public RequestPlayerPortraitUpdate(String selectedFile) {
		filename = selectedFile;
	}

	@Override
	protected void processBody(SMResponseNoDataReturn response, ActiveData activeData, int processorIndex) throws Exception {
		
		ProcessorManager.getProcessor(processorIndex).getImageProcessor().updatePortrait(getPlayerId(), filename);
		
	}

}
