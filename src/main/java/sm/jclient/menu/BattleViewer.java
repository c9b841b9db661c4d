/*
 * Large-text menu button labelled "View Event". Each click switches the game area to the battle
 * selector panel held by ClientMainPanel.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonTextBig;

/**
 * Battle event viewer button
 */
public class BattleViewer extends ButtonTextBig
{
   /**
    * gnerated serial ID
    */
   private static final long serialVersionUID = -6684760351840999701L;

   /**
    *
    */
   public BattleViewer()
   {
      super("View Event");

      addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(final ActionEvent arg0)
         {
            // This opens the selector rather than any particular event. MenuPanel exposes the
            // button through getBattleViewer so other code can reach it.
            ClientMainPanel.setGamePanel(ClientMainPanel.getBattleSelectorGamePanel());
         }
      });
   }
}
