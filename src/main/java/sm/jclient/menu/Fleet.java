/*
 * Large-text menu button labelled "Fleet". On each click it picks one of two fleet panels,
 * depending on whether the current player is the neutral house.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonTextBig;
import sm.refdata.House;

/**
 * Fleet display button
 */
public class Fleet extends ButtonTextBig
{
   /**
    * generated serial ID
    */
   private static final long serialVersionUID = -6684760351840999701L;

   /**
    *
    */
   public Fleet()
   {
      super("Fleet");

      addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(final ActionEvent arg0)
         {
            // The choice compares ids, not objects. A player whose id equals House.NEUTRAL's id
            // gets the generatables view; every other player gets the ordinary fleet panel.
            if ( ClientMainPanel.getPlayer().getId() == House.NEUTRAL.getId() )
            {
               ClientMainPanel.setGamePanel(ClientMainPanel.getFleetGamePanelViewGeneratables());
            }
            else
            {
               ClientMainPanel.setGamePanel(ClientMainPanel.getFleetGamePanel());
            }
         }
      });
   }
}
