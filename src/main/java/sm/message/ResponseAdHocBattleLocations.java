/*
 * Gathers every location of every star system in the active data into one list; process is empty,
 * and receivers read getLocations.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.location.Location;
import sm.starsystem.StarSystem;

public class ResponseAdHocBattleLocations extends SMResponse {
	
	private static final long serialVersionUID = 7227282740553810271L;
	/**
	 * Pre-created, so buildData only appends to it; with no star systems the list stays empty.
	 */
	List<Location> locations = new ArrayList<>();
	
	public ResponseAdHocBattleLocations() {}
	public List<Location> getLocations() { return locations; }

	@Override
	public void buildData(ActiveData data, int processorIndex) {
		for (StarSystem system : data.getStarSystems().values()) locations.addAll(system.getLocations().values());
	}
	
	@Override
	public void process(ActiveData oldData) {}
}
