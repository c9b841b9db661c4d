/*
 * Base for buildings that turn one cargo type into another. A subclass first sets the production
 * figure on a ConverterOutput through getProductionRate. It then calls calcInput, which reads that
 * figure as the input mass to draw and appends the colony cargos it would consume. The subclass
 * derives its outputs from those inputs.
 */
package sm.building;

import java.util.List;

import sm.cargo.Cargo;
import sm.cargo.CargoKeyValue;
import sm.cargo.CargoType;

public abstract class AbstractCargoConverter extends AbstractCargoProducer {
    private static final long serialVersionUID = 6448119655636143259L;

    public abstract CargoType getInCargoType();

    protected abstract float getMassConversion();

    public abstract ConverterOutput getOutput();

    public abstract ConverterOutput getOutput(int levelModifier);

    // -------------------------------------------------------------------------
    protected void calcInput(ConverterOutput foutput) {
        // Production is read from the output, so getProductionRate must have run on it first; zero
        // or less leaves the input list empty.
        int inputMassRequired = foutput.getProduction();
        if(inputMassRequired < 1)
            return;

        List<CargoKeyValue> colonyCargos = getColony().getCargosSortedByValueMass(getInCargoType());
        for(CargoKeyValue cargo : colonyCargos) {
            long inputMass = inputMassRequired;
            // Only stock beyond the colony's daily consumption can be used. For example, value
            // 1000, mass 500 and consumption 200 give an available value of 800 and an available
            // mass of 800*500/1000=400.
            long availableValue = cargo.getValue() - getColony().getCargoConsumptionPerDay(cargo.getKey());
            if(availableValue < 1)
                continue;
            long availableMass = availableValue * cargo.getMass() / cargo.getValue();
            if(availableMass < 1)
                availableMass = 1;
            long inputValue;

            if(availableMass < inputMass) {
                inputMass = availableMass;
                inputValue = availableValue;
            }
            else {
                // A partial take keeps the cargo's value-per-mass ratio: needing 300 of that 400
                // mass gives 300*800/400=600 value.
                inputValue = inputMass * availableValue / availableMass;
                if(inputValue < 1)
                    inputValue = 1;
            }

            if(inputValue <= 0)
                continue;

            inputMassRequired -= inputMass;
            foutput.getInputs().add(new CargoKeyValue(cargo.getKey(), new Cargo(inputMass, inputValue, false)));

            if(inputMassRequired <= 0)
                break;
        }
    }

    public boolean requiresInputResources() {
        ConverterOutput output = getOutput();
        if(output.getInMass() < output.getProduction())
            return true;
        return false;
    }
}
