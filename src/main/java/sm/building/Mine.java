/*
 * Producer of minerals whose output mass is the shared production figure, with value equal to that
 * mass priced at the location's mineral value per mass.
 */
package sm.building;

import sm.Colony;
import sm.cargo.CargoKey;
import sm.cargo.CargoType;
import sm.location.Mineable;

public class Mine extends AbstractCargoProducer {
	private static final long serialVersionUID = 4095342088513494648L;
	private final static String IMAGE_FILENAME = "images/buildings/mine.png";
	private CargoKey cargoKey;
	
	/**
	 * Gives the same result as the no-arg constructor that Building.create uses, followed by
	 * setColony.
	 */
	public Mine (Colony colony) {
		this();
		setColony(colony);
	}

	public Mine () {
		setName ("Mine");
	}
	
	@Override
	public BuildingType getType() {
		return BuildingType.MINE;
	}

	// -------------------------------------------------------------------------
	public CargoKey getCargoKey() {
		// Built once and cached, so later calls reuse the location seen on the first call.
		if(cargoKey == null) {
			cargoKey = new CargoKey(getOutCargoType(),getLocation());
		}
		return cargoKey;
	}

	@Override
	protected int getOutputIncrement() {
		return mineOutput;
	}

	// -------------------------------------------------------------------------
	@Override
	public CargoType getOutCargoType() {
		return CargoType.MINERALS;
	}

	// -------------------------------------------------------------------------
	@Override
	public String getDescription() {
		return "The mine produces raw materials which are sold, generating an income for your colony and improving planetary productivity.";
	}

	// -------------------------------------------------------------------------
	public MineOutput getOutput() {
		return getOutput(0);
	}
	
	public MineOutput getOutput(int levelModifier) {
		MineOutput output = new MineOutput();
		getProductionRate(output, levelModifier);
		// The location is cast to Mineable, so a mine on any other location type throws
		// ClassCastException here. The value is truncated, so 1760 mass at 2.5 per mass gives
		// 4400.
		output.setMineralValue((long)(((Mineable)getLocation()).getMineralsValuePerMass() * output.getMineralMass()));
		return output;
	}

	@Override
	public String getImageFilename() {
		return getImageFilename(IMAGE_FILENAME);
	}
}
