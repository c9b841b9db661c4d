/*
 * Reports a newly created fleet along with the credits and command points its parent class
 * updates, then adds the fleet to both the client's player and its fleet data.
 */
package sm.message;

import sm.ActiveData;
import sm.fleet.Fleet;
import sm.location.Location;
import sm.starsystem.StarSystem;

public class ResponseNewFleet extends SMResponseSetCreditsAndCPs {
    private static final long serialVersionUID = 3627674849706199511L;

    private Fleet newFleet;

    public Fleet getNewFleet (){
        return newFleet;
    }

    public void setNewFleet(Fleet f) {
        newFleet = f;
    }

    @Override
    public void process( ActiveData oldData ) throws Exception {
        super.process(oldData);

        newFleet.setPlayer(oldData.getPlayer());

        // Re-links the fleet to the client's own system and origin objects by id; if that system
        // is not loaded locally, the fleet keeps the references it arrived with.
        StarSystem oldSystem = oldData.getStarSystems().get(newFleet.getStarSystem().getIdInt());
        if (oldSystem != null) {
            newFleet.setStarSystem(oldSystem);
            newFleet.setOrigin(oldSystem.getLocations().get(newFleet.getOrigin().getId()));
        }

        oldData.getPlayer().addFleet(newFleet);
        oldData.addFleet(newFleet);
    }
}
