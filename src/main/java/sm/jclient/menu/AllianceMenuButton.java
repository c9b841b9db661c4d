/*
 * Menu button labelled "Alliances". Each click swaps the client's active game panel for the
 * alliance panel that ClientMainPanel supplies.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonText2;

/**
 * Alliance button
 */
public class AllianceMenuButton extends ButtonText2
{
   /**
    * generated serial version UID
    */
   private static final long serialVersionUID = 1L;

   /**
    *
    */
   public AllianceMenuButton()
   {
      super("Alliances");

      addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(final ActionEvent arg0)
         {
            // The panel is fetched from ClientMainPanel at click time, not held by the button.
            // MenuPanel only adds this button in test mode.
            ClientMainPanel.setGamePanel(ClientMainPanel.getAllianceGamePanel());
         }
      });
   }
}
