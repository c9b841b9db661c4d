/*
 * Arrow button "<" that steps the system map panel back to its previous title message. The styling
 * it shares with the ">" button comes from AbsMessageMenuButton.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;

/**
 * Previous message
 */
public class PreviousMessageMenuButton extends AbsMessageMenuButton
{
   /**
    * generated serial id
    */
   private static final long serialVersionUID = -2830023767716398475L;

   /**
    *
    */
   public PreviousMessageMenuButton()
   {
      super("<");

      addActionListener
            (
                  new ActionListener()
                  {
                     @Override
                     public void actionPerformed(final ActionEvent arg0)
                     {
                        // Only moves the title message back on the system map panel; the active
                        // game panel stays as it is, and the system map panel need not be visible.
                        ClientMainPanel.getSystemMapGamePanel().prevTitleMessage();
                     }
                  }
            );
   }
}
