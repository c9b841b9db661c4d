/*
 * Menu button labelled "Reports". Each click replaces the active game panel with the messages
 * panel from ClientMainPanel.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonText2;

/**
 * Message Button
 */
public class Messages extends ButtonText2
 {
    /**
    * Generated serial id
    */
   private static final long serialVersionUID = 2120566794128953080L;

   /**
    *
    */
   public Messages()
   {
      super("Reports");

      this.addActionListener
            (
                  new ActionListener()
                  {
                     @Override
                     public void actionPerformed(final ActionEvent arg0)
                     {
                        // The label and the getter use different wording for the same view. The
                        // panel is fetched on each click from a shared getter, not cached on the
                        // button.
                        ClientMainPanel.setGamePanel(ClientMainPanel.getMessagesGamePanel());
                     }
                  }
            );
   }
}
