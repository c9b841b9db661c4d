/*
 * Carries images keyed by name in a LinkedHashMap, which keeps insertion order; buildData and
 * process are empty, so the map is filled and read through getImageMap.
 */
package sm.message;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import sm.ActiveData;

@SuppressWarnings("unused")
public class ResponseImages extends SMResponse {
    private static final long serialVersionUID = -251715813326451705L;

    private Map<String, ImageIcon> imageMap = new LinkedHashMap<>();

    @Override
    public void buildData(ActiveData data, int processorIndex) {
    }

    @Override
    public void process(ActiveData oldData) {
    }

    public Map<String, ImageIcon> getImageMap() {
        return imageMap;
    }

}
