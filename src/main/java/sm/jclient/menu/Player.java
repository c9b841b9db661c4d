/*
 * Menu button labelled "Player". Each click points the shared player panel at the logged-in player
 * and then shows that panel.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonText2;

/**
 * Player display button
 */
public class Player extends ButtonText2 {


   /**
    * generated serial version ID
    */
   private static final long serialVersionUID = -6768258917362613846L;

   /**
    *
    */
   public Player()
   {
      super("Player");

      addActionListener
            (
                  new ActionListener()
                  {
                     @Override
                     public void actionPerformed(final ActionEvent arg0) 
                     {
                        // The order matters: the player is set before the panel is displayed, so
                        // any player the shared panel held from earlier use is replaced before it
                        // appears on screen.
                        ClientMainPanel.getPlayerGamePanel().setPlayer(ClientMainPanel.getPlayer());

                        ClientMainPanel.setGamePanel(ClientMainPanel.getPlayerGamePanel());
                     }
                  }
            );
   }
}
