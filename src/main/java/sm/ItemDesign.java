/*
 * Represents one equipment item fitted into a slot of a ship design, with a tech level that raises
 * its value. Equipment data is looked up by id from ReferenceData on every call. The slot, hull
 * and player come from the owning ShipDesign, so shipDesign must be set before mass, slot, value
 * or technology are asked for. For mass-scaled equipment, mass is derived from hull mass and slot
 * size, and value and detection are built on that mass.
 */
package sm;

import java.io.Serializable;

import sm.refdata.ReferenceData;
import sm.technology.equipment.Equipment;
import sm.technology.hull.slot.Slot;

public class ItemDesign implements Serializable, Cloneable {
	private static final long serialVersionUID = -440361717365491618L;

	private int slotId;

	protected ShipDesign shipDesign;
	private int equipmentId;
	/**
	 * 0 is the first level, and getName shows techLevel + 1; any negative value is shown as not
	 * researched.
	 */
	protected int techLevel = 0; // if set to -1 means insufficient tech.

	private static final int techCostIncreasePct = 50;

	public ItemDesign() {
	}

	public ItemDesign(int slotId, ShipDesign shipDesign, int equipmentId, int techLevel) {
		this.slotId = slotId;
		this.shipDesign = shipDesign;
		this.equipmentId = equipmentId;
		this.techLevel = techLevel;
	}

	public int getSlotId() {
		return slotId;
	}

	public void setSlotId(int id) {
		this.slotId = id;
	}

	@Override
	public String toString() {
		return getSlotId() + ": " + getName() + " " + getMass();
	}

	public Equipment getEquipment() {
		return ReferenceData.findEquipment(equipmentId);
	}

	public void setEquipmentId(int id) {
		this.equipmentId = id;
	}

	public int getEquipmentId() {
		return equipmentId;
	}

	public ShipDesign getShipDesign() {
		return shipDesign;
	}

	public void setShipDesign(ShipDesign shipDesign) {
		this.shipDesign = shipDesign;
	}

	public int getTechLevel() {
		return techLevel;
	}

	public void setTechLevel(int level) {
		techLevel = level;
	}

	public void incTechLevel(int inc) {
		techLevel = techLevel + inc;
	}

	public long getBattleDetection() {
		return calcDetection(getEquipment().getBattleDetection());
	}

	public long getSystemDetection() {
		return calcDetection(getEquipment().getSystemDetection());
	}

	/**
	 * For mass-scaled equipment the base detection is multiplied by the item's derived mass;
	 * otherwise it is used as is.
	 */
	private long calcDetection(long detection) {
		if (getEquipment().isScaledByMass())
			return getMass() * detection;
		return detection;
	}

	public Slot getSlot() {
		return shipDesign.getHull().getSlots().get(slotId);
	}

	public int getMass() {
		int mass = 0;
		if (getEquipment().isScaledByMass()) {
			// Pen = Ship mass in tons * size in percent of ship * Pen % in hundredths /
			// 100%
			mass = (int) (getEquipment().getMass() * shipDesign.getHull().getMass() * getSlot().getSlotSize() / 100f);
			// A result that truncates to zero becomes 1 for a positive base mass and -1 for a zero
			// or negative one.
			if (mass == 0) {
				mass = getEquipment().getMass() > 0 ? 1 : -1;
			}
		} else
			mass = getEquipment().getMass();
		return mass;
	}

	public long getValue() {
		long cost = 0;
		if (getEquipment().isScaledByMass()) {
			// get cost per ton by taking square root of mass and multiply by 2
			cost = (long) (getEquipment().getCost() * Math.pow(Math.abs(getMass()), 0.5) * 2);
		} else {
			cost = getEquipment().getCost();
		}

		// add 50% for each tech level beyond 1st
		if (techLevel > 0)
			cost = cost * (100 + techCostIncreasePct * techLevel) / 100;

		return cost;
	}

	public int getFirepower() {
		return getEquipment().getFirepower(getMass());
	}

	/**
	 * Copies the owning player's current tech level for the hull's research category and this
	 * equipment, and returns true only when the stored level changed.
	 */
	public boolean calcTechnology() {
		int tl = shipDesign.getPlayer()
				.getTechnology(shipDesign.getHull().getResCatId(), getEquipment().getId()).getTechLevel();
		if (this.techLevel != tl) {
			this.techLevel = tl;
			return true;
		}
		return false;
	}

	@Override
	public ItemDesign clone() {
		try {
			// Shallow copy: the clone keeps the same shipDesign reference.
			return (ItemDesign)super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getName() {
		StringBuilder sb;
		// Falls back to the raw id when reference data has no equipment for it.
		if (getEquipment() != null) {
			sb = new StringBuilder(getEquipment().getName());
		} else {
			sb = new StringBuilder("ID " + equipmentId);
		}
		if (techLevel >= 0) {
			sb.append(" level " + (techLevel + 1));
		} else {
			sb.append(" (not researched)");
		}
		return sb.toString();
	}
}
