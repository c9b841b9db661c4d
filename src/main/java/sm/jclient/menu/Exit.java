/*
 * Menu button labelled "Exit". Its click hands control straight to ClientMainPanel.exitGame.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonText2;

/**
 * Exit button
 */
public class Exit extends ButtonText2
{
   /**
    * generated serial ID
    */
   private static final long serialVersionUID = 7909073179616459077L;

   /**
    *
    */
   public Exit()
   {
      super("Exit");

      addActionListener
            (
                  new ActionListener()
                  {
                     @Override
                     public void actionPerformed(final ActionEvent arg0)
                     {
                        // No confirmation step happens here. MenuPanel.setEnabled never touches
                        // this button, so it stays clickable while the other menu buttons are
                        // disabled.
                        ClientMainPanel.exitGame();
                     }
                  }
            );
   }
}
