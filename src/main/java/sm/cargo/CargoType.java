/*
 * CargoType lists the cargo kinds, each with a base value per mass and flags for being consumable
 * and traded by supply and demand.
 */
package sm.cargo;

import sm.DataManager;

public enum CargoType {
	/**
	 * Base value per mass sets relative worth: a unit of mass of materials is worth five of
	 * minerals, and components are worth twenty of materials.
	 */
	MINERALS(0.0005f, false, true), MATERIALS(0.0025f, true, true), COMPONENTS(0.05f, true, true), TRANSPORT(1f, false, false);

	/**
	 * The display name is the capitalised constant name, made once per constant and returned by
	 * toString.
	 */
	private String name = DataManager.capitalise(this.name());
	private float baseValuePerMass;
	private final boolean consumable;
	private final boolean supplyDemandTrade;
	
	private CargoType(float baseValuePerMass, boolean consumable, boolean supplyDemandTrade) {
		this.baseValuePerMass = baseValuePerMass;
		this.consumable = consumable;
		this.supplyDemandTrade = supplyDemandTrade;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	public float getBaseValuePerMass() {
		return baseValuePerMass;
	}
	
	public boolean isConsumable() {
		return consumable;
	}
	
	public boolean isSupplyDemandTrade() {
		return supplyDemandTrade;
	}
}
