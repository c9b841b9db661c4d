/*
 * Abstract base for drives that sets every bonus to zero and the mass to 50; the BattleDrive
 * marker chooses between battle and system labels for the tree node and the upgrade text.
 */
package sm.technology.equipment.drive;

import java.awt.Color;

import sm.technology.equipment.EquipmentImpl;

public abstract class Drive extends EquipmentImpl {

    public boolean isScaledByMass() {
        return true;
    }

    public int getBattleSpeedBonus() {
        return 0;
    }

    public int getAgilityBonus() {
        return 0;
    }

    public int getSystemSpeedBonus() {
        return 0;
    }

    public int getEfficiencyBonus() {
        return 0;
    }
    
    public int getMass() {
        return 50;
    }

    public boolean longRangeDetection() {
        return true;
    }

	public abstract Color getTailColor();
    
    public String getTreeNode() {
        return ( this instanceof BattleDrive ) ? "Battle Drive" : "System Drive";
    }

    /**
     * Integer division runs before the power: a mass of 200 with getMass 50 gives 100, and 100 to
     * the power 0.3 is 3.98, truncated to 3.
     */
    public int getFirepower(int mass) {
        return (int) Math.pow( ( mass * getMass() / 100 ), 0.3 );
    }
    
    @Override
    public String getDescriptionUpgrade(int mass, int techAdvancement) {
        if ( this instanceof BattleDrive ) {
            return "+10% Battle Speed";
        }
        return "+10% System Speed";
    }


}
