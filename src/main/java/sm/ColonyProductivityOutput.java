/*
 * Gathers productivity results for one colony id: an overall productivity that must be at least 1,
 * running totals per cargo type, and two cargo maps supplied by the caller. The maps are kept and
 * returned as given.
 */
package sm;

import java.util.HashMap;
import java.util.Map;

import sm.cargo.Cargo;
import sm.cargo.CargoKey;
import sm.cargo.CargoType;

public class ColonyProductivityOutput {

    private long colonyId;
    private long productivity;
    private Map<CargoType, Long> ctProductivities = new HashMap<>();
    private final Map<CargoKey, Cargo> colonyCargoUpdates;
    private final Map<CargoKey, Cargo> boughtCargo;
    
    public ColonyProductivityOutput(long colonyId, Map<CargoKey, Cargo> colonyCargoUpdates, 
            Map<CargoKey, Cargo> boughtCargo) {
        this.colonyId = colonyId;
        this.colonyCargoUpdates = colonyCargoUpdates;
        this.boughtCargo = boughtCargo;
    }

    public long getProductivity() {
        return productivity;
    }

    public void setProductivity(long productivity) throws SMException {
        // Rejects values below 1 with an SMException that names the colony; until set,
        // productivity reads 0.
        if (productivity < 1){
            throw new SMException("ColonyProductivityOutput.setProductivity("
                    +productivity+") colonyId="+colonyId);
        }
        this.productivity = productivity;
    }
    
    public Map<CargoType, Long> getCargoTypeProductivities()
    {
        return ctProductivities;
    }
    
    public void addCargoTypeProductivity(CargoType ct, long value)
    {
        // A missing type starts at 0 and the sum is stored back, so adding 5 then 3 gives 8.
        long v = ctProductivities.computeIfAbsent(ct, vv -> new Long(0)).longValue();
        v += value;
        ctProductivities.put(ct, v);
    }

    public Map<CargoKey, Cargo> getColonyCargoUpdates() {
        return colonyCargoUpdates;
    }
    
    public Map<CargoKey, Cargo> getBoughtCargo() {
        return boughtCargo;
    }
}
