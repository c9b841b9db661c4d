/*
 * Icon label that loads the blockade image through its own class loader, sets it as the image and
 * adds a Blockade tooltip.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class BlockadeLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public BlockadeLabel() {
        ImageIcon icon = new ImageIcon(BlockadeLabel.class.getClassLoader()
                .getResource("images/icons/blockade.png"));
        this.setImage(icon.getImage());
        setToolTipText("Blockade");
    }
}
