/*
 * Moves small hull images between server and client. On the server, buildResponseData loads one
 * image per image file of each requested hull and adds the transfer objects to the response; on
 * the client, buildActiveData copies the received pictures onto the matching ReferenceData Hull.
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

public class RequestHullImages extends SMRequestGeneral
{
	private static final long serialVersionUID = 6025845466662053138L;

	@Override
	public void buildActiveData(SMResponseGeneral response, ActiveData data)
	{
		// Each response entry is cast to HullImageTransfer, and its id is looked up with
		// ReferenceData.findHull to find the hull that gets the pictures.
		for (int i = 0; i < response.getData().size(); i++)
		{
			HullImageTransfer hullDummy = (HullImageTransfer) response.getData().get(i);
			Hull hull = ReferenceData.findHull(hullDummy.getId());
			hull.setPicturesSmall(hullDummy.getPicturesSmall());
		}
	}
	
	@Override
	protected void processBody(SMResponseGeneral response, ActiveData data, int index) throws Exception
	{
		//response is built in buildResponseData
	}
	
	/**
	 * An overload that takes a plain Response and does nothing.
	 */
	public void buildActiveData(Response response)
	{
		//not implemented
	}

	@Override
	public void buildResponseData(SMResponseGeneral response, ActiveData data, int index) throws IOException, SMException
	{
		for (int i = 0; i < getData().size(); i++)
		{
			HullImageTransfer hullDummy = (HullImageTransfer) getData().get(i);
			Hull hull = ReferenceData.findHull(hullDummy.getId());
			for (int j = 0; j < hull.getImageFileList().length; j++)
			{
				// Tries the small picture file first; when loadImage returns null it loads the
				// full-size picture and still adds it as a small picture.
				ImageIcon image = ProcessorManager.getProcessor(index).getImageHandler().loadImage(hull.getPictureFilenameSmall(j));
				if (image != null)
				{
					hullDummy.addPictureSmall(image);
				} else
				{
					image = ProcessorManager.getProcessor(index).getImageHandler().loadImage(hull.getPictureFilename(j));
					hullDummy.addPictureSmall(image);
				}
				// Runs inside the per-image loop, so the same hullDummy is added once for each
				// image; a hull with three image files appears three times in the response data.
				response.addData(hullDummy);
			}
		}
	}
	
	@Override
	public boolean isWrite()
	{
		return false;
	}	
}
