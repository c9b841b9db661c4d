/*
 * Shared base for colony icons, built on the colony image. After the inherited positioning in
 * setCoordinates, it shifts the icon by topAdjust and leftAdjust. Subclasses compute topAdjust
 * from another display unit, and callers set leftAdjust. It also keeps the GraphicsMatchable flag,
 * which starts as true.
 */
package sm.client.window;

import sm.Colony;

public abstract class ColonyImageUnitAbs extends ImageUnit implements GraphicsMatchable {
	
	protected static final int topAdjustInset = 20;
	
	protected int topAdjust = 0;
	private int leftAdjust = 0;
	private boolean unitMatched = true;
	
	public ColonyImageUnitAbs(Colony unit) {	
		super(unit, "images/icons/colony6.png");		

	}

	@Override
	public Colony getUnit() {
		return (Colony)super.getUnit();
	}
	
	@Override
	public void setCoordinates(double ratio, int time, long topLeftX,
			long topLeftY) {
		super.setCoordinates(ratio, time, topLeftX, topLeftY);
		setTop(getTop() + topAdjust);
		setLeft(getLeft() + leftAdjust);
	}
	
	public abstract void setTopAdjust(DisplayUnitInterface gu);
	
	public void setLeftAdjust(int leftAdjust) {
		this.leftAdjust = leftAdjust;
	}
	
	@Override
	public boolean getUnitMatched() {
		return unitMatched;
	}
	
	@Override
	public void setUnitMatched(boolean b) {
		unitMatched = b;
	}

}
