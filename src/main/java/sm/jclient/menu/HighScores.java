/*
 * Menu button labelled "High Scores". Each click replaces the active game panel with the
 * high-score panel from ClientMainPanel.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonText2;

/**
 * High Score Button
 */
public class HighScores extends ButtonText2
{
   /**
    * Generated serial version ID
    */
   private static final long serialVersionUID = 6011308444858608256L;


   /**
    *
    */
   public HighScores()
   {
      super("High Scores");

      addActionListener
            (
                  new ActionListener()
                  {
                     @Override
                     public void actionPerformed(final ActionEvent arg0)
                     {
                        // The panel comes from a shared getter, so every click shows the same
                        // panel instance that ClientMainPanel keeps. No hover reset is done first,
                        // unlike Credits and Logon.
                        ClientMainPanel.setGamePanel(ClientMainPanel.getHighScoresGamePanel());
                     }
                  }
            );
   }
}
