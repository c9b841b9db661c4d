/*
 * Icon label that loads the materials image from the classpath and sets a Materials tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class MaterialsLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public MaterialsLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/materials.png"));
        this.setImage(icon.getImage());
        setToolTipText("Materials");
    }
}
