/*
 * Icon label that loads the cargo image from the classpath, installs it as the shown image and
 * sets a Cargo tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class CargoLabel extends IconLabel {
    private static final long serialVersionUID = 2562230832628912810L;

    public CargoLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/cargo.png"));
        this.setImage(icon.getImage());
        setToolTipText("Cargo");
    }
}
