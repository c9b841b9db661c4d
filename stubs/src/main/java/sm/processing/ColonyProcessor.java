// Stand-in for the game server (not part of the game): colonies, buildings and researches.
package sm.processing;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import sm.ActiveData;
import sm.Colony;
import sm.ResourceType;
import sm.SMException;
import sm.building.Building;
import sm.player.Player;

/**
 * Stand-in for the game server: serves getColonyProcessor, getBuildingProcessor, getDAOColony,
 * getDAOBuilding and getDAOPlayerTech.
 */
public class ColonyProcessor {

	/** Colonies, their buildings and the researches are held on the player already. */
	public void getByPlayer(ActiveData ad) {
	}

	public void sortBuildings(ActiveData ad) {
		for (Colony colony : ad.getPlayer().getColonies()) {
			List<Building> buildings = new ArrayList<>(colony.getBuildings());
			buildings.sort(Comparator.comparing(Building::getType));
			colony.getBuildingsMap().clear();
			buildings.forEach(colony::addBuilding);
		}
	}

	/** The colony's building of that type, made at level 0 if the colony has none yet. */
	private Building stored(Building sent, ActiveData ad) throws Exception {
		Colony colony = colony(ad, sent.getColony().getId());
		Building building = colony.getBuildingsMap().get(sent.getType());
		if (building == null) {
			building = Building.create(colony, sent.getType());
			colony.addBuilding(building);
		}
		return building;
	}

	public void upgradeWithBuildPoints(Building building, ActiveData ad) throws Exception {
		stored(building, ad).upgradeWithBuildPoints(ad);
	}

	public void downgradeWithBuildPoints(Building building, ActiveData ad) throws Exception {
		stored(building, ad).downgradeWithBuildPoints(ad);
	}

	private Colony colony(ActiveData ad, long colonyId) throws SMException {
		Colony colony = ad.getPlayer().getColony(colonyId);
		if (colony == null) {
			throw new SMException("Colony not found");
		}
		return colony;
	}

	public void devolve(ActiveData ad, long colonyId) throws SMException {
		colony(ad, colonyId).devolve();
	}

	public void reinstate(ActiveData ad, long colonyId) throws SMException {
		colony(ad, colonyId).reinstate();
	}

	public void sell(ActiveData ad, long colonyId) throws SMException {
		colony(ad, colonyId).sell();
	}

	/** Removes the colony and its buildings from the player; the colony keeps its location. */
	public Colony dismantleColonyByRequest(ActiveData ad, long colonyId) throws SMException {
		Colony colony = colony(ad, colonyId);
		Player player = ad.getPlayer();
		player.getColoniesMap().remove(colony.getLocation());
		colony.getLocation().incPopulation(-colony.getPopulation());
		player.incResourceQuantity(colony.isPrimary() ? ResourceType.COLONIES_ACTIVE : ResourceType.COLONIES_DEVOLVED, -1);
		return colony;
	}
}
