/*
 * Large-text menu button labelled "System Map". Each click makes the system map panel from
 * ClientMainPanel the active game panel.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonTextBig;

/**
 * Sytem Map button
 */
public class SystemMapMenuButton extends ButtonTextBig
{
   /**
    * generated serial ID
    */
   private static final long serialVersionUID = 8976732504678452275L;

   /**
    *
    */
   public SystemMapMenuButton()
   {
      super("System Map");

      addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(final ActionEvent arg0)
         {
            // This is the same panel instance whose title messages the "<" and ">" arrow buttons
            // page through.
            ClientMainPanel.setGamePanel(ClientMainPanel.getSystemMapGamePanel());
         }
      });
   }
}
