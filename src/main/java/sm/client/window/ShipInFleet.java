/*
 * Displays a ship within a fleet as a damage decorator over a line drawing, which a hull image
 * replaces when one is mapped. The flagship is circled at its communication range. Selecting the
 * ship also turns its highlight on.
 */
package sm.client.window;

import java.awt.Graphics2D;

import sm.Game;
import sm.ShipInterface;

public final class ShipInFleet extends DisplayUnitDecorator implements GraphicsMatchable {

	public ShipInFleet(ShipInterface unit) {
		super(new DamageDecorator(new LineDrawShip(unit))); 
		String imageFilename = GraphicsShip.getTypeFilenames().get(unit.getHull().getClass());
		if (imageFilename != null) {
			getFirstDecorator().concreteUnit = new GraphicsShip(unit, imageFilename);
		}
	}

	@Override
	public int getDisplayOrder() {
		return 109;
	}

	//for GraphicsMatchable
	private boolean unitMatched = true;
	@Override
	public boolean getUnitMatched() {
		return unitMatched;
	}
	@Override
	public void setUnitMatched(boolean matched) {
		unitMatched = matched;
	}

	private ShipInterface getShip(){
		return (ShipInterface) getUnit();
	}
	
	@Override
	public void paintLocal(Graphics2D g) {
		concreteUnit.paintLocal(g);
		
		//highlight flagship
		if (getShip().isFlagship()) {
			g.setColor(Game.SELECTED);
			// Comm range is in unit space, and multiplying by the ratio gives the screen radius.
			// The circle is centred on the unit's left and top, not its middle.
			int positionMod = (int) (getShip().getCommRange() * getRatio());
			g.drawOval(getLeft() - positionMod, getTop() - positionMod, positionMod * 2, positionMod * 2);
		}
	}
	
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		this.setHighlight(selected);
	}
}
