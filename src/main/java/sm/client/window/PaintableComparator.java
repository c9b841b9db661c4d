/*
 * Orders paintables by ascending display order, so a lower getDisplayOrder value comes first.
 */
package sm.client.window;

import java.util.Comparator;

public class PaintableComparator implements Comparator<Paintable> {

    @Override
    public int compare(Paintable o1, Paintable o2) {
        return o1.getDisplayOrder() - o2.getDisplayOrder();
    }

}
