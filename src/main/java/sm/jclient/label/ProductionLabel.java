/*
 * IconLabel subclass pairing construction.png with the tooltip "Production".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ProductionLabel extends IconLabel {

    private static final long serialVersionUID = -2248730195855794643L;

    public ProductionLabel() {
        // Resource lookup goes through MassLabel's class loader, starting from the class-path
        // root.
        setImage(new ImageIcon(MassLabel.class.getClassLoader().getResource(
                "images/icons/construction.png")).getImage());
        setToolTipText("Production");
    }
}
