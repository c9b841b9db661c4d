/*
 * Salvage-field display for a battle site, with 25 points unless a count is given, and the flag
 * always true.
 */
package sm.client.window;

import sm.Scaleable;

public class BattleFieldUnit extends SalvageFieldUnitAbs {

    public BattleFieldUnit(Scaleable unit){
        super(unit,25,true);
    }

    public BattleFieldUnit(Scaleable unit,int numPoints){
        super(unit,numPoints,true);
    }
}
