/*
 * Defines a fighter-family hull. The constructor builds a closed outline from points scaled by
 * getBaseSize, then adds a streamlining slot and one required weapon slot. The overrides return
 * fixed costs, size, id, name and image data. Every player may build it, because isAvailable
 * ignores its argument.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.StreamliningSlot;
import sm.technology.hull.slot.WeaponSlot;

public class HullBomber extends AbsFighterHull {
	private static final String[] IMAGES = { "ImpFighter" };

	public HullBomber() {
		// First coordinates mirror about 180 (5 and 355, 90 and 270). Second coordinates are
		// fractions of the base size of 120, multiplied before dividing so none of these values is
		// truncated: 120 * 5 / 8 = 600 / 8 = 75, and 120 * 13 / 8 = 1560 / 8 = 195.
		addPoint(new LineDrawPoint2D(5, this.getBaseSize()));
		addPoint(new LineDrawPoint2D(18, this.getBaseSize() / 2));
		addPoint(new LineDrawPoint2D(45, this.getBaseSize() * 5 / 8));
		addPoint(new LineDrawPoint2D(90, this.getBaseSize() * 9 / 20));
		addPoint(new LineDrawPoint2D(90, this.getBaseSize() * 3 / 2));
		addPoint(new LineDrawPoint2D(80, this.getBaseSize() * 13 / 8));
		addPoint(new LineDrawPoint2D(100, this.getBaseSize() * 16 / 10));
		addPoint(new LineDrawPoint2D(140, this.getBaseSize() / 2));
		addPoint(new LineDrawPoint2D(160, this.getBaseSize() * 3 / 4));
		addPoint(new LineDrawPoint2D(200, this.getBaseSize() * 3 / 4));
		addPoint(new LineDrawPoint2D(220, this.getBaseSize() / 2));
		addPoint(new LineDrawPoint2D(260, this.getBaseSize() * 16 / 10));
		addPoint(new LineDrawPoint2D(280, this.getBaseSize() * 13 / 8));
		addPoint(new LineDrawPoint2D(270, this.getBaseSize() * 3 / 2));
		addPoint(new LineDrawPoint2D(270, this.getBaseSize() * 9 / 20));
		addPoint(new LineDrawPoint2D(315, this.getBaseSize() * 5 / 8));
		addPoint(new LineDrawPoint2D(342, this.getBaseSize() / 2));
		addPoint(new LineDrawPoint2D(355, this.getBaseSize()));
		// Repeats the first point so the outline ends where it began.
		addPoint(new LineDrawPoint2D(5, this.getBaseSize()));
		
		addSlot(new StreamliningSlot());
		// The slot's arguments are 16 and 3, and its one position sits at (0, getSize()); the
		// slot's equipment is filled in by the inner class below.
		final WeaponSlot slot = new FedBomberWeaponSlot(16, 3);
		slot.getPositions().add(new WeaponPositionImpl(0, this.getSize()));
		addSlot(slot);
	}

	@Override
	public int getStrategy() {
		return 2;
	}

	private class FedBomberWeaponSlot extends WeaponSlot {

		public FedBomberWeaponSlot(int coverage, int power) {
			super(coverage, power);
		}

		@Override
		protected void initialise() {
			this.required = true;
			// Marks the slot required and adds the reference-data equipment keyed 363 as valid for
			// it.
			this.getValidEquipment().add(ReferenceData.EQUIPMENTS.get(Integer.valueOf(363)));
		};
	}

	@Override
	public int getCommandPointsRequired() {
		return 2;
	}

	@Override
	public int getRequiredBuildingLevel() {
		return 7;
	}

	@Override
	public int getBaseSize() {
		return 120;
	}

	@Override
	public int getBuildPointsRequired() {
		// Doubles whatever the inherited build cost is, so a parent value of 30 would give 60.
		return super.getBuildPointsRequired() * 2;
	}

	@Override
	public int getId() {
		return 4;
	}

	@Override
	public String getName() {
		return "Bomber";
	}

	@Override
	public String getGraphicFilename() {
		// The path ends in the same name as the only IMAGES entry.
		return "images/spaceshipGraphics/ImpFighter";
	}

	@Override
	public String[] getImageFileList() {
		return IMAGES;
	}

	@Override
	public boolean isAvailable(final Player player) {
		return true;
	}

}
