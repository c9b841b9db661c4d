/*
 * Starbase location whose parent must be a Planet. Its minerals, materials and components cargo
 * keys are taken from that planet, so it shares the planet's stocks instead of keeping its own.
 * Its cargo provider is the parent whenever the parent is a CargoProvider. Stargate levels are
 * stored as the STARGATE_LEVELS resource, while the stargate itself reports inactive and 0%.
 * Transport capacity scales with population, controllers are unlimited and emigration is damped.
 */
package sm.location;

import java.util.ArrayList;
import java.util.List;

import sm.ResourceType;
import sm.building.BuildingType;
import sm.cargo.CargoKey;
import sm.cargo.CargoKeyValue;
import sm.cargo.CargoProvider;

public class Starbase extends ControlPointOrbitable {

	private static final long serialVersionUID = -8266941952414602570L;

	@Override
	public int getType() {
		return STARBASE;
	}
	
	@Override
	public String getResCatName() {
		return "Starbase";
	}

	@Override
	public CargoProvider getCargoType() {
		// Cargo is attributed to the parent when it can provide cargo, and to the starbase itself
		// otherwise.
		if (getParentLocation() instanceof CargoProvider) {
			return (CargoProvider) getParentLocation();
		}
		return this;
	}
	
	@Override
	public int getStargatePct() {
		return 0;
	}

	public boolean isStargateActive() {
		return false;
	}

	public int getStargateLevels() {
		// The resource quantity is narrowed to int, so levels are expected to stay within int
		// range.
		return (int) getResourceQuantity(ResourceType.STARGATE_LEVELS);
	}

	public void setStargateLevels(int lvl) {
		setResourceQuantity(ResourceType.STARGATE_LEVELS, lvl);
	}

	public void incStargateLevels(int inc) {
		incResourceQuantity(ResourceType.STARGATE_LEVELS, inc);
	}
	
	@Override
	public int getTransportIncrement() {
		// Four units per head, for example population 250 gives an increment of 1000.
		return 4 * getPopulation();
	}

	@Override
	public int getHabitat() {
		return 15;
	}

	@Override
	public BuildingType[] getBuildingList() {
		return new BuildingType[]{BuildingType.HABITAT, BuildingType.COMMAND_CENTRE, BuildingType.SHIPYARD, BuildingType.RESEARCH_LAB};
	}

	@Override
	public int getResearchDoubledMax() {
		return 0;
	}

	@Override
	public int getMaxControllers() {
		return -1; // Unlimited
	}

	@Override
	public long incImmigration(long qty) {
		// Only outflow is damped. Integer division truncates toward zero, so -10 becomes -2 and -3
		// becomes 0, while positive amounts pass through whole.
		if (qty < 0) {
			return super.incImmigration(qty / 4);
		} else {
			return super.incImmigration(qty);
		}
	}
	
	@Override
	protected List<CargoKey> getTradeCargos(TradingLocation destination) {
		// Rebuilt on every call, leaving out cargos sourced from the destination.
		tradeCargos = new ArrayList<CargoKey>(getCargos().size());
		// Uses the sorted cargo list, so the resulting keys keep that order.
		List<CargoKeyValue> cargos = getCargosSorted();
		for (CargoKeyValue cargo : cargos) {
			if (!cargo.getSource().equals(destination)) {
				tradeCargos.add(cargo.getKey());
			}
		}		
		return tradeCargos;
	}
	
	@Override
	public Planet getParentLocation() {
		// The cast throws ClassCastException if the parent is anything other than a Planet.
		return (Planet) super.getParentLocation();
	}
	
	@Override
	public CargoKey getCargoKeyMinerals() {
		return getParentLocation().getCargoKeyMinerals();
	}
	
	@Override
	public CargoKey getCargoKeyMaterials() {
		return getParentLocation().getCargoKeyMaterials();
	}
	
	@Override
	public CargoKey getCargoKeyComponents() {
		return getParentLocation().getCargoKeyComponents();
	}
	
	@Override
	public Starbase getStarbase() {
		return this;
	}
	
	@Override
	protected boolean isSpaceDepot() {
		return true;
	}
}
