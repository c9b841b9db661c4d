/*
 * Shows a chosen design as a hull picture above a ShipDesignInfoPanel of its details.
 * setShipDesign updates the details panel at once and, when the design has a hull, requests the
 * hull's images without waiting. The reply listener later puts the first small picture into
 * lblPicture, or clears it and shows an error.
 */
package sm.jclient.gamepanel.shipdesign;

import java.awt.GridLayout;

import sm.ShipDesign;
import sm.client.ClientMainPanel;
import sm.client.ResponseListener;
import sm.jclient.ImageComponent;
import sm.jclient.SMPanelListener;
import sm.message.RequestHullImagesLarge;
import sm.message.Response;
import sm.message.SMRequestGeneral;
import sm.message.SMResponseGeneral;
import sm.technology.hull.HullImageTransfer;

/**
 * Panel showing information details of the specified ship design
 */
public class ShipDesignInfo extends SMPanelListener {
	private static final long serialVersionUID = 1L;
	private ShipDesignInfoPanel shipDesignInfoPanel = new ShipDesignInfoPanel();

	private ImageComponent lblPicture = new ImageComponent();

	public ShipDesignInfo() {
		setupLayout();
	}

	public void setShipDesign(final ShipDesign shipDesign) throws Exception {
		// With a null design, or a design without a hull, no image request is made and the
		// previous picture stays; the details panel still receives the design, even when it is
		// null.
		if ((shipDesign != null) && (shipDesign.getHull() != null)) {
			final SMRequestGeneral request = ClientMainPanel.initialiseRequest(new RequestHullImagesLarge());
			request.addData(new HullImageTransfer(shipDesign.getHull().getId()));

			final ResponseListener listener = new ResponseListener() {
				public void process(final Response response) {
					try {
						final SMResponseGeneral smresponse = (SMResponseGeneral) response;

						// Only the first data item is read; an empty data list or an item of
						// another type ends in the catch block, which clears the picture.
						final HullImageTransfer hull = (HullImageTransfer) smresponse.getData().get(0);
						if (!hull.getPicturesSmall().isEmpty())
							lblPicture.setImage(hull.getPicturesSmall().get(0).getImage());
						else {
							lblPicture.setImage(null);
							ClientMainPanel.showErrorMessage("Image Not Found");
						}
					} catch (final Exception e) {
						lblPicture.setImage(null);
						ClientMainPanel.showErrorMessage("Image Display Error");
					}
				}

				public void rollback(final Response response) {
					lblPicture.setImage(null);
					ClientMainPanel.failedResponse(response, "Image Load Failed");
				}
			};

			ClientMainPanel.connectionManager.sendRequestNoWait(request, listener);
		}
		shipDesignInfoPanel.setInfoUnit(shipDesign);
	}

	private void setupLayout() {
		setLayout(new GridLayout(2, 1));
		add(lblPicture);
		add(shipDesignInfoPanel);
	}
}
