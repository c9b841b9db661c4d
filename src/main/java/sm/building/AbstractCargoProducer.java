/*
 * Computes the production figure shared by mines and converters from building level, tech level, a
 * player bonus and colony productivity. It writes the intermediate and final figures onto an
 * output object the caller supplies, which subclasses then extend.
 */
package sm.building;

import sm.DataManager;
import sm.ResourceType;
import sm.cargo.CargoType;

public abstract class AbstractCargoProducer extends Building {
    private static final long serialVersionUID = -2659969160727435651L;
    private static final float outputMultiplier = 1.1f;
    protected static final int mineOutput = 800;
    protected static final int refineryOutput = 800;
    protected static final int factoryOutput = 200;

    protected abstract int getOutputIncrement();

    public abstract CargoType getOutCargoType();

    // -------------------------------------------------------------------------
    public int getProduction() {
        // Uses a throwaway output object and reads only the final figure, so no inputs are drawn.
        return getProductionRate(new ConverterOutput(), 0).getProduction();
    }

    protected AbstractOutput getProductionRate(AbstractOutput output, int levelModifier) {
        int level = getLevel() + levelModifier;
        int production = 0;

        // Each level adds the increment, and from level 2 on the running total is also scaled by
        // 1.1, then passed through DataManager.sigFigRound. A mine at level 2 reaches
        // 1600*1.1=1760 before rounding. A level of zero or less yields 0.
        for(int i = 1; i <= level; i++) {
            production += getOutputIncrement();
            if(i >= 2)
                production = (int) (production * outputMultiplier);
            production = (int) DataManager.sigFigRound(production, 2);
        }

        production = production * 10;

        // Tech level affects production
        production = production * (10 + getTechLevel()) / 10;

        output.setProductionBase(production);

        // Production Bonuses
        int bonus = getPlayer().getBonus(ResourceType.BONUS_PLNT_MINE);
        if(bonus > 0) {
            int bonusProduction = production * bonus / 100;
            output.setProductionBonus(bonus);
            production += bonusProduction;
        }

        // Colony Productivity has an effect on production
        production = (int) DataManager.sigFigRound(Math.round(getColony().getProductivity() * production / 100.0f), 2);
        output.setProduction(production);
        return output;
    }

    @Override
    public String getDescriptionUpgrade(int baseSize, int currentLevel) {
        return "+10% Output";
    }
}
