/*
 * IconLabel subclass pairing materials.png with the tooltip "Structure".
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class StructureLabel extends IconLabel {

    private static final long serialVersionUID = -605561219935897853L;

    public StructureLabel() {
        // Resolved from the class-path root through MassLabel's class loader.
        setImage(new ImageIcon(MassLabel.class.getClassLoader().getResource(
                "images/icons/materials.png")).getImage());
        setToolTipText("Structure");
    }
}
