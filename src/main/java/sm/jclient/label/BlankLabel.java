/*
 * Icon label with a blank image and no tooltip, given the same preferred size as the other labels
 * by IconLabel.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class BlankLabel extends IconLabel {
    
    private static final long serialVersionUID = 1L;

    public BlankLabel() {
        ImageIcon icon = new ImageIcon(IconLabel.class.getClassLoader()
                .getResource("images/icons/blank.png"));
        this.setImage(icon.getImage());        
    }
}
