/*
 * Shows a hull picture beside ship design details, and can put a dialogue panel in place of the
 * details. setShipDesign updates the details at once. It loads the picture through an asynchronous
 * request for large hull images keyed by the hull's id. The listener's process or rollback sets
 * the picture when the reply arrives, or clears it on failure. displayDialogue and displayInfo
 * swap the right-hand half, and the picture stays on the left.
 */
package sm.jclient.gamepanel.ship;

import java.awt.GridLayout;

import sm.ShipDesign;
import sm.client.ClientMainPanel;
import sm.client.ResponseListener;
import sm.jclient.ImageComponent;
import sm.jclient.SMPanel;
import sm.jclient.SMPanelListener;
import sm.jclient.gamepanel.shipdesign.ShipDesignInfoPanel;
import sm.message.RequestHullImagesLarge;
import sm.message.Response;
import sm.message.SMRequestGeneral;
import sm.message.SMResponseGeneral;
import sm.technology.hull.HullImageTransfer;

public class ShipInformation extends SMPanelListener
{
    private static final long serialVersionUID = 4101768655044625266L;

    private ShipDesignInfoPanel shipDesignInfoPanel = new ShipDesignInfoPanel();
    private SMPanelListener dialoguePanel = new SMPanelListener();
    private ImageComponent lblPicture = new ImageComponent();

    public ShipInformation()
    {
        setupLayout();
    }

    /**
     * A null design, or one without a hull, sends no image request and leaves the current picture;
     * the details panel still receives the design, even if null.
     */
    public void setShipDesign(ShipDesign shipDesign) throws Exception
    {
        if (shipDesign != null && shipDesign.getHull() != null)
        {
            SMRequestGeneral request = ClientMainPanel.initialiseRequest(new RequestHullImagesLarge());
            request.addData(new HullImageTransfer(shipDesign.getHull().getId()));

            ResponseListener listener = new ResponseListener()
            {
                @Override
                public void process(Response response)
                {
                    try
                    {
                        SMResponseGeneral smresponse = (SMResponseGeneral) response;
                        // Takes the first data item of the reply as the hull transfer and shows
                        // its first small picture; a cast or lookup failure goes to the catch
                        // below.
                        HullImageTransfer hull = (HullImageTransfer) smresponse.getData().get(0);

                        if (!hull.getPicturesSmall().isEmpty())
                        {

                            lblPicture.setImage(hull.getPicturesSmall().get(0).getImage());
                        }
                        else
                        {
                            // An empty picture list clears the image and reports it, so no picture
                            // from an earlier design stays on screen.
                            lblPicture.setImage(null);
                            ClientMainPanel.showErrorMessage("Image Not Found");
                        }
                    }
                    catch (Exception e)
                    {
                        lblPicture.setImage(null);
                        ClientMainPanel.showErrorMessage("Image Display Error");
                    }
                }

                @Override
                public void rollback(Response response)
                {
                    // Called when the request fails; the picture is cleared and the failure is
                    // reported with the response.
                    lblPicture.setImage(null);
                    ClientMainPanel.failedResponse(response, "Image Load Failed");
                }
            };

            ClientMainPanel.connectionManager.sendRequestNoWait(request, listener);
        }

        shipDesignInfoPanel.setInfoUnit(shipDesign);
    }

    private void setupLayout()
    {
        // One row and two cells. Components fill the cells in the order added, so the picture
        // stays first and whichever panel is added later takes the second cell.
        setLayout(new GridLayout(1, 2));

        add(lblPicture);
        add(shipDesignInfoPanel);
    }

    public void displayDialogue(SMPanel dialogueBox)
    {
        // Clears any earlier dialogue so that only the new one shows in the right-hand half.
        dialoguePanel.removeAll();
        dialoguePanel.add(dialogueBox);
        remove(shipDesignInfoPanel);
        add(dialoguePanel);
    }

    public void displayInfo()
    {
        // Puts the design details back where the dialogue was; the dialogue's contents stay inside
        // dialoguePanel until the next displayDialogue.
        remove(dialoguePanel);
        add(shipDesignInfoPanel);
    }
}
