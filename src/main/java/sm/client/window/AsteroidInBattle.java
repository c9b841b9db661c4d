/*
 * Battle view of an asteroid that wraps the plain asteroid graphic in damage, shield, vapour trail
 * and visibility decorators, with visibility outermost. It also carries a battle position and a
 * match flag.
 */
package sm.client.window;

import sm.Position;
import sm.battle.ViewAsteroid;

public final class AsteroidInBattle extends DisplayUnitDecorator
    implements GraphicsMatchable, DisplayUnitBattle {

    private boolean unitMatched = true;
    private Position position;
    
    public AsteroidInBattle(ViewAsteroid asteroid){
        super(new VisibilityDecorator(new VapourTrailDecorator(new ShieldDecorator(
                new DamageDecorator(new GraphicalAsteroid(asteroid))))));
    }
    
    public int getDisplayOrder(){
        return 90;
    }

    public boolean getUnitMatched(){
        return unitMatched;
    }

    public void setUnitMatched(boolean b){
        this.unitMatched = b;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position p) {
        this.position = p;
    }
}
