/*
 * Carries a created portrait image back to the client; buildData and process are empty, so the
 * portrait travels only through the field set with setPortraitImage and read with
 * getPortraitImage.
 */
package sm.message;

import sm.ActiveData;
import sm.player.PortraitImage;

public class ResponsePortraitCreate extends SMResponse {

    private static final long serialVersionUID = 713894170344166504L;

    private PortraitImage portraitImage;

    public PortraitImage getPortraitImage() {
        return portraitImage;
    }

    public void setPortraitImage(PortraitImage portraitImage) {
        this.portraitImage = portraitImage;
    }

    @Override
    public void buildData(ActiveData data, int processorIndex) throws Exception {
        // nothing required
    }

    @Override
    public void process(ActiveData oldData) throws Exception {

    }

}
