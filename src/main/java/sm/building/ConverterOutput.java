/*
 * Production result for a converter, adding the cargos it would consume and produce. Both lists
 * are returned live and filled by AbstractCargoConverter.calcInput and the converter's getOutput.
 */
package sm.building;

import java.util.ArrayList;
import java.util.List;

import sm.cargo.CargoKeyValue;

public class ConverterOutput extends AbstractOutput {
    private List<CargoKeyValue> inputs = new ArrayList<CargoKeyValue>();
    private List<CargoKeyValue> outputs = new ArrayList<CargoKeyValue>();

    // -------------------------------------------------------------------------
    public List<CargoKeyValue> getInputs() {
        return inputs;
    }

    /**
     * Totals are recomputed on each call, and empty lists give 0.
     */
    public long getInMass() {
        long m = 0;
        for(CargoKeyValue in : inputs)
            m = m + in.getMass();
        return m;
    }

    public long getInValue() {
        long v = 0;
        for(CargoKeyValue in : inputs)
            v = v + in.getValue();
        return v;
    }

    // -------------------------------------------------------------------------
    public List<CargoKeyValue> getOutputs() {
        return outputs;
    }

    public long getOutMass() {
        long m = 0;
        for(CargoKeyValue out : outputs)
            m = m + out.getMass();
            return m;
    }

    public long getOutValue() {
        long v = 0;
        for(CargoKeyValue out : outputs)
            v = v + out.getValue();
            return v;
    }

    // -------------------------------------------------------------------------
    public boolean requiresInputResources() {
        // Same test as AbstractCargoConverter.requiresInputResources, but on an output already
        // built, so nothing is recalculated. It is true when the drawn input mass falls short of
        // production, including when no inputs were found and production is positive.
        if(getInMass() < getProduction())
            return true;
        return false;
    }
}
