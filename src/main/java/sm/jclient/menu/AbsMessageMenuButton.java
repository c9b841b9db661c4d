package sm.jclient.menu;

import sm.client.ClientReferenceData;
import sm.jclient.ButtonText;

/**
 * Previous Next message menu button for the System Map
 */
public abstract class AbsMessageMenuButton extends ButtonText
{
   /**
    * generated serial id
    */
   private static final long serialVersionUID = 7541183898784834807L;

   /**
    * @param name
    */
   public AbsMessageMenuButton(final String name)
   {
      super(name);
      // Both the < and > buttons share this size and font, so they match when placed side by side.
      setPreferredSize(ClientReferenceData.buttonMenuMessage);
      setFont(ClientReferenceData.LARGE_FONT2_BOLD);
   }

   /**
    * Overrides the base text height offset for the small message buttons only.
    */
   @Override
   protected int getTextHeightModifier()
   {
      return -16;
   }
}
