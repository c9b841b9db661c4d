/*
 * Asks the image processor to build a portrait for the requesting player's id from an index and a
 * map of prompt category choices. The resulting image is returned in a ResponsePortraitCreate.
 */
package sm.message;

import java.io.IOException;
import java.util.Map;

import sm.ActiveData;
import sm.PortraitPromptCategory;
import sm.SMException;
import sm.processing.ProcessorManager;

public class RequestPortraitCreate extends SMRequest<ResponsePortraitCreate> {

	private static final long serialVersionUID = 8389813401859086842L;
	
	private int index;
	private Map<PortraitPromptCategory, String> options;
	
	public RequestPortraitCreate(int index, Map<PortraitPromptCategory, String> options) {
		this.index = index;
		this.options = options;
	}

	@Override
	protected ResponsePortraitCreate generateResponse() throws IOException, SMException {
		return new ResponsePortraitCreate();
	}

	@Override
	protected void processBody(ResponsePortraitCreate response, ActiveData activeData, int processorIndex) throws Exception {
		response.setPortraitImage(ProcessorManager.getProcessor(processorIndex).getImageProcessor().createPortrait(getPlayerId(), index, options));
	}

	@Override
	public int getTimeout() {
		return 300000;
	}

}
