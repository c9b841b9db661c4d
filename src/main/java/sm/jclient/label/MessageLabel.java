package sm.jclient.label;

import javax.swing.ImageIcon;

/**
 * Header icon telling the player that a new message has arrived.
 */
public class MessageLabel extends IconLabel {
    private static final long serialVersionUID = -2486120385157310642L;

    public MessageLabel() {
        final ImageIcon icon = new ImageIcon(MassLabel.class.getClassLoader()
                .getResource("images/icons/message.png"));
        this.setImage(icon.getImage());
        setToolTipText("New Message");
    }
}
