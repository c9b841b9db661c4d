/*
 * Defines the shuttle, an AbsTraderHull subclass. The constructor reuses the scout's 22-vertex
 * outline, then adds streamlining, a cargo slot built with 3.0F and a required built-in weapon
 * slot. The remaining getters return fixed values, among them build level 2, id 6 and trading as
 * the default role.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.fleet.AssignmentType;
import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.CargoSlot;
import sm.technology.hull.slot.StreamliningSlot;
import sm.technology.hull.slot.WeaponSlot;

public class HullShuttle extends AbsTraderHull {

	/** The filenames of the pictures. */
	private static final String[] pictures = { "FedShuttle" };

	/**
	 * Constructor.
	 */
	public HullShuttle() {
		// Identical to HullScout's outline, mirrored about x = 180 and closed by repeating (0,
		// 360) at the end, so a change here does not carry over to the scout.
		addPoint(new LineDrawPoint2D(0, 360));
		addPoint(new LineDrawPoint2D(15, 369));
		addPoint(new LineDrawPoint2D(90, 150));
		addPoint(new LineDrawPoint2D(90, 240));
		addPoint(new LineDrawPoint2D(45, 339));
		addPoint(new LineDrawPoint2D(60, 480));
		addPoint(new LineDrawPoint2D(120, 480));
		addPoint(new LineDrawPoint2D(135, 339));
		addPoint(new LineDrawPoint2D(110, 255));
		addPoint(new LineDrawPoint2D(120, 174));
		addPoint(new LineDrawPoint2D(160, 270));
		addPoint(new LineDrawPoint2D(200, 270));
		addPoint(new LineDrawPoint2D(240, 174));
		addPoint(new LineDrawPoint2D(250, 255));
		addPoint(new LineDrawPoint2D(225, 339));
		addPoint(new LineDrawPoint2D(240, 480));
		addPoint(new LineDrawPoint2D(300, 480));
		addPoint(new LineDrawPoint2D(315, 339));
		addPoint(new LineDrawPoint2D(270, 240));
		addPoint(new LineDrawPoint2D(270, 150));
		addPoint(new LineDrawPoint2D(345, 369));
		addPoint(new LineDrawPoint2D(0, 360));

		addSlot(new StreamliningSlot());
		// HullMiner uses CargoSlot's no-argument constructor, but this cargo slot is created with
		// 3.0F.
		addSlot(new CargoSlot(3.0F));

		WeaponSlot slot = new WeaponSlotShuttle();
		slot.getPositions().add(new WeaponPositionImpl(0, 360));
		addSlot(slot);
	}

	/**
	 * Weaponslot for builtin weapon.
	 * 
	 */
	private class WeaponSlotShuttle extends WeaponSlot {

		/**
		 * Constructor.
		 */
		public WeaponSlotShuttle() {
			// Passes 30 and 2 to WeaponSlot; the mount itself is placed at (0, 360) by the hull
			// constructor above.
			super(30, 2);
		}

		/**
		 * 
		 * @see sm.technology.hull.slot.WeaponSlot#initialise()
		 */
		@Override
		protected void initialise() {
			// The built-in mount is required and accepts reference-data entry 301.
			required = true;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(301));
		}
	}

	@Override
	public int getCommandPointsRequired() {
		return 3;
	}

	@Override
	public int getRequiredBuildingLevel() {
		return 2;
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
		return 400;
	}

	@Override
	public int getId() {
		return 6;
	}

	@Override
	public String getName() {
		return "Shuttle";
	}

	@Override
	public String getGraphicFilename() {
		return "images/spaceshipGraphics/Shuttle";
	}

	@Override
	public boolean isAvailable(Player player) {
		return true;
	}

	@Override
	public AssignmentType getDefaultRole() {
		return AssignmentType.TRADING;
	}
}
