/*
 * Menu button labelled "Battle". Each click replaces the active game panel with the battle creator
 * panel from ClientMainPanel.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonText2;

/**
 * Battle creator button
 */
public class BattleCreator extends ButtonText2
{
   /**
    * generated Serial version ID
    */
   private static final long serialVersionUID = 298150518160525047L;

   /**
    *
    */
   public BattleCreator()
   {
      super("Battle");

      addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(final ActionEvent arg0)
         {
            // MenuPanel places this button only in test mode, but its setEnabled still switches
            // this button's enabled state along with the others.
            ClientMainPanel.setGamePanel(ClientMainPanel.getBattleCreatorGamePanel());
         }
      });
   }
}
