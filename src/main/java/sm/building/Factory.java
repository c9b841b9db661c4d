/*
 * Converter that turns colony materials into components. getOutput sets the production figure and
 * draws that much material mass from the colony through calcInput. It then adds a single component
 * cargo whose mass is a fifth of the drawn mass and whose value follows the two cargo types' base
 * values per mass.
 */
package sm.building;

import sm.DataManager;
import sm.cargo.Cargo;
import sm.cargo.CargoKey;
import sm.cargo.CargoKeyValue;
import sm.cargo.CargoType;

public class Factory extends AbstractCargoConverter {
    private static final long serialVersionUID = -4237553258363733963L;
    private final static String IMAGE_FILENAME = "images/buildings/factory.png";
    public final static int buildRatePerLevel = 5;
    private CargoKey cargoKey;

    public Factory() {
        setName("Factory");
    }

    @Override
    public BuildingType getType() {
        return BuildingType.FACTORY;
    }

    // -------------------------------------------------------------------------
    public CargoKey getCargoKey() {
        // Built once and cached, so later calls reuse the location seen on the first call.
        if(cargoKey == null) {
            cargoKey = new CargoKey(getOutCargoType(), getLocation());
        }
        return cargoKey;
    }

    @Override
    protected int getOutputIncrement() {
        return factoryOutput;
    }

    // -------------------------------------------------------------------------
    @Override
    public CargoType getInCargoType() {
        return CargoType.MATERIALS;
    }

    @Override
    public CargoType getOutCargoType() {
        return CargoType.COMPONENTS;
    }

    // -------------------------------------------------------------------------
    @Override
    protected float getMassConversion() {
        return 0.2f;
    }

    // -------------------------------------------------------------------------
    @Override
    public String getDescription() {
        return "The factory produces components from ore. Planets with a better atmosphere benefit more from factories due to the wider range of components produced.";
    }

    // -------------------------------------------------------------------------
    @Override
    public String getImageFilename() {
        return getImageFilename(IMAGE_FILENAME);
    }

    // -------------------------------------------------------------------------
    @Override
    public ConverterOutput getOutput() {
        return getOutput(0);
    }

    @Override
    public ConverterOutput getOutput(int levelModifier) {
        ConverterOutput output = new ConverterOutput();
        getProductionRate(output, levelModifier);
        calcInput(output);

        // No usable material means no component output at all, rather than a floor of 1.
        if(output.getInputs().isEmpty())
            return output;

        // Drawing 1000 mass of materials gives 1000*0.2=200 mass before DataManager.sigFigRound.
        long m = DataManager.sigFigRound((long)(output.getInMass() * getMassConversion()), 2);
        // Input value is converted at the ratio of base values per mass and the same 0.2 factor.
        // If components were worth five times materials per mass, 3000 input value would give
        // 3000*5*0.2=3000.
        long v = DataManager.sigFigRound(
                (long)(output.getInValue() * getOutCargoType().getBaseValuePerMass() * getMassConversion() / getInCargoType().getBaseValuePerMass()),
                2
        );

        // The floors at 1 keep the output cargo non-empty when small inputs round down.
        if(m<1)
            m=1;
        if(v<1)
            v=1;
        output.getOutputs().add(new CargoKeyValue(getCargoKey(), new Cargo(m, v,	true)));
        return output;
    }
}
