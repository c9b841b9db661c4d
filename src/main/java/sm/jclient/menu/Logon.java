/*
 * Menu button that either logs a registered player off or sends an unregistered player to a
 * name-entry panel. The branch is decided freshly from the current player on each click.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonText2;
import sm.jclient.gamepanel.player.PlayerNamePanel;

/**
 * Text Logoff button or logon button if unregistered
 */
public class Logon extends ButtonText2
{
   /**
    * Generated serial version ID
    */
   private static final long serialVersionUID = 2120566794128953080L;

   /**
    *
    */
   public Logon()
   {
      // The label stays "Logoff" in both cases; nothing here changes it for unregistered players.
      super("Logoff");

      this.addActionListener
            (
                  new ActionListener()
                  {
                     @Override
                     public void actionPerformed(final ActionEvent arg0)
                     {
                        // Resets the inherited hover handling before either action runs, as
                        // Credits does.
                        mouseExited();

                        if ( ClientMainPanel.getPlayer().isRegistered() )
                        {
                           ClientMainPanel.logoff();
                        }
                        else
                        {
                           // A new PlayerNamePanel, built with argument true, is created on every
                           // click instead of reusing a shared panel.
                           ClientMainPanel.setGamePanel(new PlayerNamePanel(true));
                        }
                     }
                  }
            );
   }
}
