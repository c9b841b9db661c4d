/*
 * Fills the response with hull pictures in buildResponseData, while processBody and both
 * buildActiveData hooks do nothing. Each request data item is a HullImageTransfer that carries a
 * hull id. The full hull is looked up in ReferenceData, and its pictures are loaded through the
 * image handler of the processor at processorIndex.
 */
package sm.message;

import java.io.IOException;

import javax.swing.ImageIcon;

import sm.ActiveData;
import sm.SMException;
import sm.processing.ProcessorManager;
import sm.refdata.ReferenceData;
import sm.technology.hull.Hull;
import sm.technology.hull.HullImageTransfer;

public class RequestHullImagesLarge extends SMRequestGeneral {

	private static final long serialVersionUID = -4125419165851850725L;

	@Override
	public void buildActiveData(SMResponseGeneral response, ActiveData activeData) {
	}

	@Override
	protected void processBody(SMResponseGeneral response, ActiveData activeData, int index) throws Exception {
	}

	public void buildActiveData(Response response) {
	}

	@Override
	public void buildResponseData(SMResponseGeneral response, ActiveData activeData, int processorIndex) throws IOException, SMException {
		for (int i = 0; i < getData().size(); i++) {
			HullImageTransfer hullDummy = (HullImageTransfer) getData().get(i);
			Hull hull = ReferenceData.findHull(hullDummy.getId());
			// The loop runs over the length of the hull's image file list and asks
			// getPictureFilename for the name at the same index, so a hull with three entries
			// leads to three loads.
			for (int j = 0; j < hull.getImageFileList().length; j++) {
				ImageIcon image = ProcessorManager.getProcessor(processorIndex).getImageHandler().loadImage(hull.getPictureFilename(j));
				if (image != null) {
					hullDummy.addPictureSmall(image);
				}
				response.addData(hullDummy);
			}
		}
	}

	@Override
	public boolean isWrite() {
		return false;
	}
}
