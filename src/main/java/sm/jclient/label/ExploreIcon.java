/*
 * Icon label that loads its exploring image from the assignments folder rather than the icons
 * folder, with an Exploring tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ExploreIcon extends IconLabel {
    private static final long serialVersionUID = -4870113338059771336L;

    public ExploreIcon() {
        ImageIcon icon = new ImageIcon(TravelLabel.class.getClassLoader()
                .getResource("images/assignments/exploring.png"));
        this.setImage(icon.getImage());
        setToolTipText("Exploring");
    }
}
