/*
 * Refinery is a building that turns minerals into materials, one output per input source.
 * getOutput(int) builds a ConverterOutput, lets the inherited getProductionRate and calcInput fill
 * its rate and inputs, then adds one output per input. Each output keeps the input's source and
 * scales its mass and value by the mass conversion.
 */
package sm.building;

import sm.DataManager;
import sm.cargo.Cargo;
import sm.cargo.CargoKey;
import sm.cargo.CargoKeyValue;
import sm.cargo.CargoType;

public class Refinery extends AbstractCargoConverter {
	private static final long serialVersionUID = -7232816119992234204L;
	
	private final static String IMAGE_FILENAME = "images/buildings/refinery.png";
	
	public Refinery() {
		setName("Refinery");
	}

	public BuildingType getType() {
		return BuildingType.REFINERY;
	}

	protected int getOutputIncrement() {
		return 800;
	}

	public CargoType getInCargoType() {
		return CargoType.MINERALS;
	}

	public CargoType getOutCargoType() {
		return CargoType.MATERIALS;
	}

	protected float getMassConversion() {
		return 0.6f;
	}

	@Override
	public String getDescription() {
		return "The processor converts minerals to materials.";
	}

	public int getBaseCost() {
		return 1000;
	}
	
	/* (non-Javadoc)
	 * @see sm.building.Building#getImageFilename()
	 */
	@Override
	public String getImageFilename() {
		return getImageFilename(IMAGE_FILENAME);
	}

	/* (non-Javadoc)
	 * @see sm.building.AbstractCargoConverter#getOutput()
	 */
	@Override
	public ConverterOutput getOutput() {
		// The no-argument form asks for output at the building's current level, with no level
		// change.
		return getOutput(0);
	}
	
	/* (non-Javadoc)
	 * @see sm.building.AbstractCargoConverter#getOutput(int)
	 */
	@Override
	public ConverterOutput getOutput(int levelModifier) {
		ConverterOutput converterOutput = new ConverterOutput();
		// The rate must be set before calcInput, which fills the inputs this loop reads.
		getProductionRate(converterOutput, levelModifier);
		calcInput(converterOutput);
		// With no inputs there is nothing to convert, so the result goes back with no outputs.
		if (converterOutput.getInputs().isEmpty()) {
			return converterOutput;
		}
		for (CargoKeyValue in : converterOutput.getInputs()) {
			// Output mass is 60% of input mass, e.g. 1000 minerals give 600 materials, rounded to
			// two significant figures.
			long m = DataManager.sigFigRound((long)((in.getMass() * getMassConversion())), 2);
			// Value is rescaled by the ratio of base values per mass (0.0025 / 0.0005) and by 0.6,
			// so roughly three times the input value: 500 becomes about 1500 before rounding.
			long v = DataManager.sigFigRound((long)((in.getValue() * getOutCargoType().getBaseValuePerMass() * getMassConversion()) / getInCargoType().getBaseValuePerMass()), 2);
			// Mass and value are kept at least 1, so small inputs still make a non-empty output
			// cargo.
			if (m < 1)
				m = 1;
			if (v < 1)
				v = 1;
			converterOutput.getOutputs().add(new CargoKeyValue(new CargoKey(getOutCargoType(), in.getSource()), new Cargo(m, v, true)));
		}
		
		return converterOutput;
	}
}
