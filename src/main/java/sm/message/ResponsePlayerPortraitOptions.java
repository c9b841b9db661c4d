package sm.message;

import java.util.Map;

import sm.ActiveData;
import sm.player.PortraitImage;

/**
 * This response carries the player's portrait options, which may be incomplete,
 * and is used to update the player object.
 */
public class ResponsePlayerPortraitOptions extends SMResponseAmalgamatePlayer {

    private static final long serialVersionUID = -4613130016087965734L;

    @Override
    public void process(ActiveData oldData) throws Exception {
        // make sure we have all the portraits from the new version of this player
        player.getPortraits().forEach(oldData.getPlayer().getPortraits()::putIfAbsent);

        // for each of the new portraits
        for (Map.Entry<Integer, PortraitImage> pi : player.getPortraits().entrySet()) {
            // if we currently have this portrait
            if (oldData.getPlayer().getPortraits().containsKey(pi.getKey())) {
                // make sure its options are up to date
                oldData.getPlayer().getPortraits().get(pi.getKey()).getOptions().putAll(pi.getValue().getOptions());
            } else {
                // we have a new portrait. Add it.
                oldData.getPlayer().getPortraits().put(pi.getKey(), pi.getValue());

            }
        }
    }
}
