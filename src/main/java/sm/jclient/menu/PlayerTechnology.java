/*
 * Large-text menu button labelled "Technology". It opens the player technology panel and is
 * created in a disabled state.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonTextBig;

/**
 * Player technology button, disabled initially
 */
public class PlayerTechnology extends ButtonTextBig
{
   /**
    * Generated serial id
    */
   private static final long serialVersionUID = 6519784425690253767L;

   /**
    *
    */
   public PlayerTechnology()
   {
      super("Technology");

      addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(final ActionEvent arg0) 
         {
            ClientMainPanel.setGamePanel(ClientMainPanel.getPlayerTechnologyGamePanel());
         }
      });

      // Disabled at construction. MenuPanel.setEnabled(true) re-enables it together with the other
      // menu buttons.
      setEnabled(false);
   }
}
