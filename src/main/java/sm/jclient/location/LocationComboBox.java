package sm.jclient.location;

import java.util.Collection;

import sm.client.ClientMainPanel;
import sm.jclient.ComboBoxBase;
import sm.location.Location;
import sm.location.TradingLocation;

/**
 * Location ComboBox
 */
public class LocationComboBox extends ComboBoxBase
{
   /**
    * generated serial id
    */
   private static final long serialVersionUID = -362919879334147553L;

   /**
    * @param locations Collection<Location> of locations to add to the ComboBox
    */
   public LocationComboBox(final Collection<Location> locations)
   {
      // Only trading locations the active player has detected are added, so an empty or
      // all-filtered collection leaves the box empty.
      for ( Location location : locations )
      {
         // The player is looked up again for every location rather than once before the loop.
         if ( location instanceof TradingLocation && location.isDetected(ClientMainPanel.getActiveData().getPlayer()) )
         {
            addItem(location);
         }
      }
   }
}
