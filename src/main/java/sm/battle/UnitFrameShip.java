package sm.battle;

import sm.ViewShipState;

/**
 * Also contains the ship state at a particular frame.
 */
public class UnitFrameShip extends UnitFrame {

	private static final long serialVersionUID = 7499906750718385950L;
	/** Current ship state. */
	private ViewShipState shipState;

	public UnitFrameShip() {
	}
	
	public UnitFrameShip(boolean withArc) {
		super(withArc);
	}

	public ViewShipState getShipState() {
		return shipState;
	}
	
	public void setShipState(ViewShipState shipState) {
		this.shipState = shipState;
	}
	
	@Override
	public boolean isLinearTo(UnitFrame unitFrame) {

		// Linear only if the movement matches, the other frame is also a ship frame, and the ship
		// states are equal; shipState must be non-null.
		if (super.isLinearTo(unitFrame)) {
			if (unitFrame instanceof UnitFrameShip) {
				// now check the ship state to determine whether it is linear
				return shipState.equals(((UnitFrameShip) unitFrame).shipState);
			} else {
				return false;
			}
		}
		return false;
	}
	
	@Override
	public UnitFrame createLinearCopy(long dx, long dy) {
		UnitFrameShip unitFrame = new UnitFrameShip();
		linearise(unitFrame, dx, dy);
		// The ship state is shared by reference, not copied.
		unitFrame.shipState = shipState;
		return unitFrame;
	}
}
