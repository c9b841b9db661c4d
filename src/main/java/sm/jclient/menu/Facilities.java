/*
 * Large-text menu button shown as "Colonies". Each click opens the panel returned by
 * ClientMainPanel.getFacilitiesGamePanel.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonTextBig;

/**
 * Facilities button
 */
public class Facilities extends ButtonTextBig
{
   /**
    * Generated serial version ID
    */
   private static final long serialVersionUID = -2460643970155662109L;

   /**
    *
    */
   public Facilities()
   {
      super("Colonies");

      addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(final ActionEvent arg0)
         {
            // The displayed label and the panel getter use different wording but refer to the same
            // view.
            ClientMainPanel.setGamePanel(ClientMainPanel.getFacilitiesGamePanel());
         }
      });
   }
}
