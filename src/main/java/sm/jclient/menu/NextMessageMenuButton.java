/*
 * Arrow button ">" that steps the system map panel forward to its next title message. The styling
 * it shares with the "<" button comes from AbsMessageMenuButton.
 */
package sm.jclient.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;

/**
 * Next message
 */
public class NextMessageMenuButton extends AbsMessageMenuButton
{
   /**
    * generated serial id
    */
   private static final long serialVersionUID = 5031827516104009103L;

   /**
    *
    */
   public NextMessageMenuButton()
   {
      super(">");

      addActionListener
            (
                  new ActionListener()
                  {
                     @Override
                     public void actionPerformed(final ActionEvent arg0)
                     {
                        // Does not change the active game panel; it only advances the title
                        // message held by the system map panel, whether or not that panel is
                        // currently shown.
                        ClientMainPanel.getSystemMapGamePanel().nextTitleMessage();
                     }

                  }
            );
   }
}
