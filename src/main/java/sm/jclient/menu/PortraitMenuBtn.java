/*
 * Menu button labelled "Portrait". Each click shows the portrait panel from ClientMainPanel;
 * MenuPanel adds this button only in test mode.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonText2;

/**
 * 
 * PortraitMenu Button
 *
 */
public class PortraitMenuBtn extends ButtonText2
{
   /**
    * Generated Serial version ID
    */
   private static final long serialVersionUID = -6768258917362613846L;

   public PortraitMenuBtn()
   {
      super("Portrait");

      addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(final ActionEvent arg0)
         {
            // The panel comes from a shared getter at click time rather than being kept by the
            // button.
            ClientMainPanel.setGamePanel(ClientMainPanel.getPortraitGamePanel());
         }
      });
   }
}
