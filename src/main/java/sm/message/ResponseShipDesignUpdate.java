/*
 * Carries a new version of a ship design, set with setNewVersion and read with getNewVersion;
 * buildData and process are empty, so receiving it changes nothing in ActiveData.
 */
package sm.message;

import sm.ActiveData;
import sm.ShipDesign;

public class ResponseShipDesignUpdate extends SMResponse {
    private static final long serialVersionUID = 2595157056637366580L;

    @Override
    public void buildData(ActiveData data, int processorIndex) {
    }

    @Override
    public void process(ActiveData oldData) {
    }

    private ShipDesign newVersion;

    @SuppressWarnings("unused")
    public ShipDesign getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(ShipDesign newVersion) {
        this.newVersion = newVersion;
    }


}
