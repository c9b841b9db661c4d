/*
 * Menu button labelled "Credits". Each click resets its own hover handling and then switches the
 * game area to the credits panel from ClientMainPanel.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonText2;

/**
 * Credits display button
 */
public class Credits extends ButtonText2
{
   /**
    * Generated serial ID
    */
   private static final long serialVersionUID = 5313326808318346156L;

   /**
    *
    */
   public Credits()
   {
      super("Credits");

      addActionListener
            (
                  new ActionListener()
                  {
                     @Override
                     public void actionPerformed(final ActionEvent arg0)
                     {
                        // Calls the inherited mouseExited hook before the panel switch. Logon does
                        // the same; the other menu buttons go straight to the switch.
                        mouseExited();

                        ClientMainPanel.setGamePanel(ClientMainPanel.getCreditsGamePanel());
                     }
                  }
            );
   }
}
