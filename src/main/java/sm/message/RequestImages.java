/*
 * Loads a batch of images by filename and returns them in a ResponseImages map keyed by that
 * filename. The three constructors chain down to the list one, so a single Imageable or a single
 * name becomes a one-element list.
 */
package sm.message;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import sm.ActiveData;
import sm.Imageable;
import sm.SMException;
import sm.processing.ProcessorManager;

public class RequestImages extends SMRequest <ResponseImages> {

	private static final long serialVersionUID = 8075321991456186091L;
	
	private List<String> filenames;

	public RequestImages(Imageable imageUnit) {
		this(imageUnit.getImageFilename());
	}

	public RequestImages(String imageFileName) {
		this(Arrays.asList(imageFileName));
	}
		
	/**
	 * The list is stored as passed, so changes the caller makes to it before processing alter
	 * which files are loaded.
	 */
	public RequestImages(List<String> imageFilenames) {
		filenames = imageFilenames;
	}

	@Override
	protected ResponseImages generateResponse() throws IOException, SMException {
		return new ResponseImages();
	}

	@Override
	protected void processBody(ResponseImages response, ActiveData activeData, int processorIndex) throws Exception {
		
		// A filename that appears twice maps to one key, and its later load replaces the earlier
		// one.
		for (String filename : filenames) {
			response.getImageMap().put(filename, ProcessorManager.getProcessor(processorIndex).getImageHandler().loadImage(filename));
		}
		
	}

	@Override
	public boolean isWrite() {
		return false;
	}

}
