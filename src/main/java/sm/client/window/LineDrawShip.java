package sm.client.window;

import java.awt.Color;

import sm.Game;
import sm.ShipInterface;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;

/**
 * Draws a ship in a colour chosen by its state, shaded through calcColorShade.
 */
public class LineDrawShip extends LineDrawMinSize {
	
	public LineDrawShip(ShipInterface unit){
		super(unit);
	}
	
	private ShipInterface getShip(){
		return (ShipInterface)unit;
	}
	
	public Color getColor() {
		Color baseColor;
		
		// Priority order: selected, then destroyed, then owned by the battle player (matched by
		// player id), otherwise enemy.
		if (isSelected()){
			baseColor = ClientReferenceData.getGlowingBlue();
		}
		else if (getShip().isDestroyed()){
			baseColor = Game.DESTROYED_UNIT;
		}
		else if (getShip().getPlayer().getId() == ClientMainPanel.getBattlePlayer().getId()){
			baseColor = Game.YOUR_UNIT;
		}
		else {
			baseColor = Game.ENEMY_UNIT;
		}
		return calcColorShade(baseColor);
	}

}
