/*
 * Callbacks for one purchase per click and for batched clicks.
 */
package sm.jclient.gamepanel.fleet;

import java.util.List;

import sm.ShipDesign;

public interface BuyShipListener 
{	
	public boolean buyShip(ShipDesign design);
	public void buyShips(List<ShipDesign> designs);	
}
