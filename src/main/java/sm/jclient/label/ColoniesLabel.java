/*
 * Icon label with the colonies image and a Colonising tooltip, both set once in the constructor
 * and not changed afterwards here.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ColoniesLabel extends IconLabel {
    private static final long serialVersionUID = 1L;

    public ColoniesLabel() {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/colonies.png"));
        this.setImage(icon.getImage());
        setToolTipText("Colonising");
    }
}
