/*
 * Icon label with the constructionY image whose tooltip is either a default text or one supplied
 * by the caller.
 */
package sm.jclient.label;

import javax.swing.ImageIcon;

public class ComponentsRequiredPerHour extends IconLabel {
    private static final long serialVersionUID = 1L;

    public ComponentsRequiredPerHour() {
        // Delegates to the text constructor so the image is loaded in one place only, whichever
        // constructor is used.
        this("Materials & Components Required per Hour");
    }

    public ComponentsRequiredPerHour(String toolTipText) {
        ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/constructionY.png"));
        this.setImage(icon.getImage());
        setToolTipText(toolTipText);
    }

}
