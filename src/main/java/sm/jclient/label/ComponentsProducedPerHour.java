/*
 * Icon label for hourly component output, using the constructionG image and a tooltip set after
 * the image is installed.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ComponentsProducedPerHour extends IconLabel {
    private static final long serialVersionUID = 1L;

    public ComponentsProducedPerHour() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/constructionG.png"));
        this.setImage(icon.getImage());
        setToolTipText("Components per Hour");
    }
}
