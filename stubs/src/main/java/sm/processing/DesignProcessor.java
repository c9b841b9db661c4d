// Stand-in for the game server (not part of the game): ship designs.
package sm.processing;

import java.util.List;

import sm.ActiveData;
import sm.ItemDesign;
import sm.SMException;
import sm.Ship;
import sm.ShipDesign;
import sm.ShipDesignImpl;
import sm.fleet.Fleet;
import sm.player.Player;

/**
 * Stand-in for the game server: serves getDesignProcessor and getDAOShipDesign. A player's
 * designs list holds its own designs and, after them, the ones it bought (shared with the seller).
 */
public class DesignProcessor {

	private final ProcessorManager manager;

	DesignProcessor(ProcessorManager manager) {
		this.manager = manager;
	}

	private World world() {
		return manager.world();
	}

	/** The player's designs. */
	public void getByPlayer(ActiveData ad) {
		ad.getPlayer().getDesigns().forEach(ad::addDesign);
	}

	/** The player's designs that ships can be built of. */
	public void getBuyShipList(ActiveData ad) {
		ad.getPlayer().getDesigns().stream().filter(ShipDesign::isAvailable).forEach(ad::addDesign);
	}

	/**
	 * The player's own available designs, then other players' designs for sale, marked available
	 * when this player has bought them. The client's Design button edits this list.
	 */
	public String getBuyDesignList(ActiveData ad) {
		Player buyer = ad.getPlayer();
		buyer.getDesigns().stream().filter(d -> d.getPlayer().equals(buyer) && d.isAvailable()).forEach(ad::addDesign);
		for (Player seller : world().players.values()) {
			if (seller.equals(buyer)) {
				continue;
			}
			for (ShipDesign design : seller.getDesigns()) {
				if (design.isForSale() && design.getPlayer().equals(seller)) {
					design.setAvailable(buyer.getDesigns().contains(design));
					ad.addDesign(design);
					ad.getPlayers().put(seller.getId(), seller);
				}
			}
		}
		return null;
	}

	/** Charges the design's cost as the buy screen shows it and adds the design to the player's. */
	public String buyDesign(Player player, ShipDesign sent) {
		ShipDesign design = world().design(sent.getId());
		if (design == null || !design.isForSale()) {
			return "Design not for sale";
		}
		if (player.getDesigns().contains(design)) {
			return "Design already bought";
		}
		long cost = sent.getDesignCost(player);
		if (player.getCredits() < cost) {
			return "Insufficient Credits";
		}
		player.incCredits(-cost);
		player.getDesigns().add(design);
		player.setBoughtDesigns(player.getBoughtDesigns() + 1);
		return null;
	}

	/**
	 * A rename, or a change to a design no ship uses, is saved in place (null). A change to a
	 * design that ships are built on becomes a new version, which is returned.
	 */
	public ShipDesign update(ActiveData ad, ShipDesign sent) throws SMException {
		Player player = ad.getPlayer();
		List<ShipDesign> designs = player.getDesigns();
		int index = designs.indexOf(sent);
		if (index < 0 || !designs.get(index).getPlayer().equals(player)) {
			throw new SMException("Design not found");
		}
		ShipDesign stored = designs.get(index);
		sent.setPlayer(player);
		sent.setBuilder(player);
		sent.setAvailable(true);
		if (sameParts(stored, sent)) {
			stored.setName(sent.getName());
			stored.setForSale(sent.isForSale());
			return null;
		}
		if (!isUsed(player, stored)) {
			designs.set(index, sent);
			return null;
		}
		sent.setId(world().nextId());
		sent.setVersion(stored.getVersion() + 1);
		designs.add(sent);
		// The old version stays for its ships, but new ships are built of the new one.
		stored.setAvailable(false);
		return sent;
	}

	/**
	 * Same hull, strategy and fitted items: only the name or the sale flag changed. (The client's
	 * trivial-update flag stays set on its copy after a rename, so it cannot tell.)
	 */
	private static boolean sameParts(ShipDesign stored, ShipDesign sent) {
		if (stored.getHullId() != sent.getHullId() || stored.getStrategy() != sent.getStrategy()
				|| stored.getItems().size() != sent.getItems().size()) {
			return false;
		}
		for (ItemDesign item : stored.getItems()) {
			ItemDesign other = sent.getItemsMap().get(item.getSlotId());
			if (other == null || other.getEquipmentId() != item.getEquipmentId()
					|| other.getTechLevel() != item.getTechLevel()) {
				return false;
			}
		}
		return true;
	}

	private boolean isUsed(Player player, ShipDesign design) {
		for (Fleet fleet : player.getFleets().values()) {
			for (Ship ship : fleet.getShips()) {
				if (ship.getShipDesign().equals(design)) {
					return true;
				}
			}
		}
		return false;
	}

	/** A new design on the sent hull, its required slots filled as in the seed. */
	public ShipDesign create(ShipDesign sent, ActiveData ad) {
		ShipDesignImpl design = new ShipDesignImpl();
		design.setId(world().nextId());
		design.setName(sent.getName());
		design.setHullId(sent.getHullId());
		design.setVersion(1);
		design.setPlayer(ad.getPlayer());
		design.setBuilder(ad.getPlayer());
		design.setAvailable(true);
		World.fitRequiredSlots(design);
		ad.getPlayer().getDesigns().add(design);
		return design;
	}

	/** Abandons the designs: they leave the player's list; ships built on them keep them. */
	public String process(long playerId, List<ShipDesign> abandoned) {
		Player player = world().player(playerId);
		for (ShipDesign design : abandoned) {
			if (!player.getDesigns().remove(design)) {
				return "Design not found";
			}
		}
		return null;
	}
}
