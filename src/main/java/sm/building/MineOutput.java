/*
 * Mine production result: mineral mass is the production figure itself, and mineral value stays 0
 * until Mine.getOutput sets it.
 */
package sm.building;

public class MineOutput extends AbstractOutput {
    private long mineralValue = 0;

    // -------------------------------------------------------------------------
    public long getMineralMass() {
        return getProduction();
    }

    // -------------------------------------------------------------------------
    public long getMineralValue() {
        return mineralValue;
    }

    public void setMineralValue(long mineralValue) {
        this.mineralValue = mineralValue;
    }
}
