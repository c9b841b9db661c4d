/*
 * Collects each location in the system that implements FleetGeneratable into a list; process does
 * nothing, and the list is read or replaced through the fleet generator input accessors.
 */
package sm.message;

import java.util.ArrayList;
import java.util.List;

import sm.ActiveData;
import sm.fleet.FleetGeneratable;

public class ResponseFleetGeneratables extends SMResponse {
	
	private static final long serialVersionUID = 2265218808682967155L;
	private List<FleetGeneratable> fleetGeneratables;
	
	@Override
	public void buildData(ActiveData data, int processorIndex) {
		// A fresh list is made each time, so building again does not duplicate entries.
		fleetGeneratables = new ArrayList<>();
		data.getLocationsInSystem().values().stream().filter(l -> l instanceof FleetGeneratable).forEach(l -> fleetGeneratables.add((FleetGeneratable) l));
	}
	
	@Override
	public void process(ActiveData data) {}

	public List<FleetGeneratable> getFleetGeneratorInputs() {
		return fleetGeneratables;
	}

	public void setFleetGeneratorInputs(List<FleetGeneratable> fleetGeneratorInputs) {
		this.fleetGeneratables = fleetGeneratorInputs;
	}
}
