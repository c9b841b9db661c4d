/*
 * Holds the production figures written by AbstractCargoProducer.getProductionRate. These are the
 * figure before bonus and productivity, the bonus percentage (left at 0 when the player has none),
 * and the final figure.
 */
package sm.building;

public class AbstractOutput {
    private int productionBase;
    private int productionBonus; // percentage amount
    private int production;

    public int getProductionBase() {
        return productionBase;
    }

    public void setProductionBase(int productionBase) {
        this.productionBase = productionBase;
    }

    public int getProductionBonus() {
        return productionBonus;
    }

    public void setProductionBonus(int productionBonus) {
        this.productionBonus = productionBonus;
    }

    public int getProduction() {
        return production;
    }

    public void setProduction(int production) {
        this.production = production;
    }
}
