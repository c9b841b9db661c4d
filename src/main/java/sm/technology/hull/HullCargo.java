/*
 * Defines a trader hull that hauls cargo. The constructor draws a hull outline and two separate
 * engine shapes from fractions of getBaseSize, then adds CargoSlot(4) and one required weapon slot
 * at a fixed position. The addFuelSlot, addReactorSlot and addDriveSlot overrides supply this
 * hull's own fuel, reactor and ion drive slots. The remaining overrides return fixed costs, size,
 * profile, id, name, images and TRADING as the default role.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.fleet.AssignmentType;
import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.CargoSlot;
import sm.technology.hull.slot.DriveSlotIon;
import sm.technology.hull.slot.FuelSlot;
import sm.technology.hull.slot.ReactorSlot;
import sm.technology.hull.slot.WeaponSlot;

public class HullCargo extends AbsTraderHull {

	/**
	 * getImageFileList hands out this same static array on every call.
	 */
	private static final String[] pictures = {
			"FedFrigate",
			"FedFrigate2"
	};
	
	public HullCargo() {
		// Second coordinates are fractions of the base size of 1000, and the int cast truncates
		// toward zero: 0.5 gives exactly 500, while a product that lands a hair under a whole
		// number drops by one. First coordinates mirror about 180 (6 and 354, 155 and 205).
		addPoint(new LineDrawPoint2D(0, getBaseSize()));
		addPoint(new LineDrawPoint2D(6, (int) (getBaseSize() * 0.97)));
		addPoint(new LineDrawPoint2D(7, (int) (getBaseSize() * 0.85)));
		addPoint(new LineDrawPoint2D(5, (int) (getBaseSize() * 0.82)));
		addPoint(new LineDrawPoint2D(12, (int) (getBaseSize() * 0.79)));
		addPoint(new LineDrawPoint2D(16, (int) (getBaseSize() * 0.69)));
		addPoint(new LineDrawPoint2D(16, (int) (getBaseSize() * 0.6)));
		addPoint(new LineDrawPoint2D(8, (int) (getBaseSize() * 0.54)));
		addPoint(new LineDrawPoint2D(32, (int) (getBaseSize() * 0.61)));
		addPoint(new LineDrawPoint2D(28, (int) (getBaseSize() * 0.67)));
		addPoint(new LineDrawPoint2D(28, (int) (getBaseSize() * 0.73)));
		addPoint(new LineDrawPoint2D(35, (int) (getBaseSize() * 0.79)));
		addPoint(new LineDrawPoint2D(40, (int) (getBaseSize() * 0.76)));
		addPoint(new LineDrawPoint2D(43, (int) (getBaseSize() * 0.66)));
		addPoint(new LineDrawPoint2D(42, (int) (getBaseSize() * 0.6)));
		addPoint(new LineDrawPoint2D(49, (int) (getBaseSize() * 0.54)));
		addPoint(new LineDrawPoint2D(65, (int) (getBaseSize() * 0.5)));
		addPoint(new LineDrawPoint2D(85, (int) (getBaseSize() * 0.42)));
		addPoint(new LineDrawPoint2D(110, (int) (getBaseSize() * 0.44)));
		addPoint(new LineDrawPoint2D(155, (int) (getBaseSize() * 0.33)));
		addPoint(new LineDrawPoint2D(161, (int) (getBaseSize() * 0.42)));
		addPoint(new LineDrawPoint2D(140, (int) (getBaseSize() * 0.54)));
		addPoint(new LineDrawPoint2D(145, (int) (getBaseSize() * 0.6)));
		addPoint(new LineDrawPoint2D(215, (int) (getBaseSize() * 0.6)));
		addPoint(new LineDrawPoint2D(220, (int) (getBaseSize() * 0.54)));
		addPoint(new LineDrawPoint2D(199, (int) (getBaseSize() * 0.42)));
		addPoint(new LineDrawPoint2D(205, (int) (getBaseSize() * 0.33)));
		addPoint(new LineDrawPoint2D(250, (int) (getBaseSize() * 0.44)));
		addPoint(new LineDrawPoint2D(275, (int) (getBaseSize() * 0.44)));
		addPoint(new LineDrawPoint2D(295, (int) (getBaseSize() * 0.5)));
		addPoint(new LineDrawPoint2D(311, (int) (getBaseSize() * 0.54)));
		addPoint(new LineDrawPoint2D(318, (int) (getBaseSize() * 0.62)));
		addPoint(new LineDrawPoint2D(317, (int) (getBaseSize() * 0.66)));
		addPoint(new LineDrawPoint2D(320, (int) (getBaseSize() * 0.76)));
		addPoint(new LineDrawPoint2D(325, (int) (getBaseSize() * 0.79)));
		addPoint(new LineDrawPoint2D(332, (int) (getBaseSize() * 0.73)));
		addPoint(new LineDrawPoint2D(332, (int) (getBaseSize() * 0.66)));
		addPoint(new LineDrawPoint2D(328, (int) (getBaseSize() * 0.61)));
		addPoint(new LineDrawPoint2D(352, (int) (getBaseSize() * 0.54)));
		addPoint(new LineDrawPoint2D(344, (int) (getBaseSize() * 0.6)));
		addPoint(new LineDrawPoint2D(344, (int) (getBaseSize() * 0.69)));
		addPoint(new LineDrawPoint2D(348, (int) (getBaseSize() * 0.79)));
		addPoint(new LineDrawPoint2D(355, (int) (getBaseSize() * 0.82)));
		addPoint(new LineDrawPoint2D(353, (int) (getBaseSize() * 0.85)));
		addPoint(new LineDrawPoint2D(354, (int) (getBaseSize() * 0.97)));
		// Closes the main outline on its starting point; the multiply by 1 needs no cast because
		// both operands are int.
		addPoint(new LineDrawPoint2D(0, getBaseSize() * 1));
		// Planetary engines
		addPoint(new LineDrawPoint2D(10, (int) (getBaseSize() * 0.47), false));
		addPoint(new LineDrawPoint2D(37, (int) (getBaseSize() * 0.56)));
		addPoint(new LineDrawPoint2D(43, (int) (getBaseSize() * 0.49)));
		addPoint(new LineDrawPoint2D(58, (int) (getBaseSize() * 0.35)));
		addPoint(new LineDrawPoint2D(85, (int) (getBaseSize() * 0.33)));
		addPoint(new LineDrawPoint2D(135, (int) (getBaseSize() * 0.18)));
		addPoint(new LineDrawPoint2D(60, (int) (getBaseSize() * 0.18)));
		addPoint(new LineDrawPoint2D(30, (int) (getBaseSize() * 0.32)));
		addPoint(new LineDrawPoint2D(10, (int) (getBaseSize() * 0.47)));
		
		// The right engine mirrors the left about 180 but lists its points in reverse order,
		// starting and ending on its false point.
		addPoint(new LineDrawPoint2D(350, (int) (getBaseSize() * 0.47), false));
		addPoint(new LineDrawPoint2D(330, (int) (getBaseSize() * 0.32)));
		addPoint(new LineDrawPoint2D(300, (int) (getBaseSize() * 0.18)));
		addPoint(new LineDrawPoint2D(225, (int) (getBaseSize() * 0.18)));
		addPoint(new LineDrawPoint2D(275, (int) (getBaseSize() * 0.33)));
		addPoint(new LineDrawPoint2D(302, (int) (getBaseSize() * 0.35)));
		addPoint(new LineDrawPoint2D(317, (int) (getBaseSize() * 0.49)));
		addPoint(new LineDrawPoint2D(323, (int) (getBaseSize() * 0.56)));
		addPoint(new LineDrawPoint2D(350, (int) (getBaseSize() * 0.47)));

		addSlot(new CargoSlot(4));
		WeaponSlot slot = new WeaponSlotCargo();
		// The weapon position uses a fixed second coordinate of 1100 instead of getSize(), so it
		// does not follow changes to the base size.
		slot.getPositions().add(new WeaponPositionImpl(0, 1100));
		addSlot(slot);
	}

	@Override
	protected void addFuelSlot() {
		// Gives this hull FuelSlot(2); nothing in this class calls the hook, so when it runs is
		// decided by the superclass.
		addSlot(new FuelSlot(2));
	}

	/**
	 * Like addFuelSlot and addDriveSlot, this override only chooses the slot, here
	 * ReactorSlot(0.4f); the superclass decides when it runs.
	 */
	@Override
	protected void addReactorSlot() {
		addSlot(new ReactorSlot(0.4f));
	}

	@Override
	protected void addDriveSlot() {
		addSlot(new DriveSlotIon(0.8f));
	}
	
	private class WeaponSlotCargo extends WeaponSlot {

		public WeaponSlotCargo() {
			// Passes 270 and 2 straight to WeaponSlot, unlike the fighter slots, which take their
			// values as constructor arguments.
			super(270, 2);
		}

		@Override
		protected void initialise() {
			this.required = true;
			// Marks the slot required; the only equipment added here is the reference-data entry
			// keyed 301.
			this.getValidEquipment().add(ReferenceData.EQUIPMENTS.get(Integer.valueOf(301)));			
		}		
	}

	@Override
	public int getCommandPointsRequired() {
		return 8;
	}

	@Override
	public int getRequiredBuildingLevel() {
		return 6;
	}

	@Override
	public String[] getImageFileList() {
		return pictures;
	}
	
	@Override
	public int getProfileFront() {
		return 40;
	}
	
	@Override
	public int getBaseSize() {
		return 1000;
	}

	@Override
	public int getId() {
		return 33;
	}

	@Override
	public String getName() {
		return "Cargo";
	}

	@Override
	public boolean isAvailable(final Player player) {
		return true;
	}
	
	@Override
	public AssignmentType getDefaultRole() {
		// Reports TRADING, where the construction hull, which extends the same trader parent,
		// reports COLONISING.
		return AssignmentType.TRADING;
	}
	
}
