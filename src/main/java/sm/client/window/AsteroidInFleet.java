/*
 * Fleet view of an asteroid: the plain asteroid graphic without battle decorators, drawn at order
 * 90 and carrying a match flag.
 */
package sm.client.window;

import sm.battle.ViewAsteroid;

public class AsteroidInFleet extends DisplayUnitDecorator implements GraphicsMatchable{

    private boolean unitMatched = true;
    
    public AsteroidInFleet(ViewAsteroid asteroid){
        super(new GraphicalAsteroid(asteroid));
    }

    public ViewAsteroid getUnit(){
        return (ViewAsteroid) super.getUnit();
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
}
