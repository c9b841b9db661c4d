/*
 * Large-text menu button labelled "Ship Design". Each click replaces the active game panel with
 * the ship design panel supplied by ClientMainPanel.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.jclient.ButtonTextBig;

/**
 * Ship design button
 */
public class ShipDesign extends ButtonTextBig
{
   /**
    * Generated serial ID
    */
   private static final long serialVersionUID = 2120566794128953080L;

   /**
    *
    */
   public ShipDesign()
   {
      super("Ship Design");

      addActionListener
            (
                  new ActionListener()
                  {
                     @Override
                     public void actionPerformed(final ActionEvent arg0)
                     {
                        // The panel is fetched through a shared getter on every click, so the same
                        // ship design panel instance is shown each time rather than a new one.
                        ClientMainPanel.setGamePanel(ClientMainPanel.getShipDesignGamePanel());
                     }
                  }
            );
   }
}
