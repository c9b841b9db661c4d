/*
 * Common base for the icon labels: builds the image component, gives it the shared icon size and
 * registers it as its own mouse listener.
 */
package sm.jclient.label;

import sm.client.ClientReferenceData;
import sm.jclient.ImageComponent;

public abstract class IconLabel extends ImageComponent {
    private static final long serialVersionUID = 1L;

    public IconLabel() {
        super(false);
        setPreferredSize(ClientReferenceData.iconDimension);
        
        addMouseListener(this);
    }
}
