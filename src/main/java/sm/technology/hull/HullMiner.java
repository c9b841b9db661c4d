/*
 * Defines a mining hull type. The constructor traces its outline as a sequence of LineDrawPoint2D
 * vertices, then adds an optional clamp slot, a cargo slot and a required built-in weapon slot.
 * The overridden add hooks supply the armour, reactor, thruster and drive slots with fixed
 * arguments. The remaining getters return constants for cost, build level, graphics, size, id and
 * default role. Both inner slot classes are non-static, so each instance is tied to the HullMiner
 * that created it, and each fills its valid equipment list in initialise.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.fleet.AssignmentType;
import sm.player.Player;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.ArmourSlotMilitary;
import sm.technology.hull.slot.CargoSlot;
import sm.technology.hull.slot.DriveSlotThermoDynamic;
import sm.technology.hull.slot.ReactorSlot;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.ThrusterSlot;
import sm.technology.hull.slot.WeaponSlot;

public class HullMiner extends AbsMinerHull {

	/** The filenames of the pictures. */
	private static final String[] pictures = { "FedMiner1", "FedMiner2" };

	/**
	 * Constructor.
	 */
	public HullMiner() {
		// Most vertices pair up mirrored about x = 180, for example (20, 430) with (340, 430) and
		// (171, 455) with (189, 455), so editing one side of the outline usually needs the
		// matching change on the other.
		addPoint(new LineDrawPoint2D(0, 600));
		addPoint(new LineDrawPoint2D(0, 510));
		addPoint(new LineDrawPoint2D(18, 480));
		addPoint(new LineDrawPoint2D(20, 430));
		addPoint(new LineDrawPoint2D(26, 445));
		addPoint(new LineDrawPoint2D(34, 350));
		addPoint(new LineDrawPoint2D(27, 320));
		addPoint(new LineDrawPoint2D(26, 270));
		addPoint(new LineDrawPoint2D(45, 285));
		addPoint(new LineDrawPoint2D(60, 400));
		addPoint(new LineDrawPoint2D(55, 440));
		addPoint(new LineDrawPoint2D(65, 560));
		addPoint(new LineDrawPoint2D(80, 515));
		addPoint(new LineDrawPoint2D(79, 380));
		addPoint(new LineDrawPoint2D(72, 370));
		addPoint(new LineDrawPoint2D(60, 230));
		addPoint(new LineDrawPoint2D(90, 220));
		addPoint(new LineDrawPoint2D(120, 200));
		addPoint(new LineDrawPoint2D(155, 175));
		addPoint(new LineDrawPoint2D(170, 400));
		addPoint(new LineDrawPoint2D(156, 430));
		addPoint(new LineDrawPoint2D(149, 355));
		addPoint(new LineDrawPoint2D(154, 440));
		addPoint(new LineDrawPoint2D(148, 395));
		addPoint(new LineDrawPoint2D(137, 480));
		addPoint(new LineDrawPoint2D(146, 580));
		addPoint(new LineDrawPoint2D(157, 540));
		addPoint(new LineDrawPoint2D(156, 485));
		addPoint(new LineDrawPoint2D(160, 570));
		addPoint(new LineDrawPoint2D(158, 485));
		addPoint(new LineDrawPoint2D(171, 455));
		addPoint(new LineDrawPoint2D(180, 530));
		addPoint(new LineDrawPoint2D(189, 455));
		addPoint(new LineDrawPoint2D(202, 485));
		addPoint(new LineDrawPoint2D(200, 570));
		addPoint(new LineDrawPoint2D(204, 485));
		addPoint(new LineDrawPoint2D(203, 540));
		addPoint(new LineDrawPoint2D(214, 580));
		addPoint(new LineDrawPoint2D(223, 480));
		addPoint(new LineDrawPoint2D(212, 395));
		addPoint(new LineDrawPoint2D(206, 440));
		addPoint(new LineDrawPoint2D(211, 355));
		addPoint(new LineDrawPoint2D(204, 430));
		addPoint(new LineDrawPoint2D(190, 400));
		addPoint(new LineDrawPoint2D(205, 175));
		addPoint(new LineDrawPoint2D(240, 200));
		addPoint(new LineDrawPoint2D(270, 220));
		addPoint(new LineDrawPoint2D(300, 230));
		addPoint(new LineDrawPoint2D(288, 370));
		addPoint(new LineDrawPoint2D(281, 380));
		addPoint(new LineDrawPoint2D(280, 515));
		addPoint(new LineDrawPoint2D(295, 560));
		addPoint(new LineDrawPoint2D(305, 440));
		addPoint(new LineDrawPoint2D(300, 400));
		addPoint(new LineDrawPoint2D(315, 285));
		addPoint(new LineDrawPoint2D(334, 270));
		addPoint(new LineDrawPoint2D(333, 320));
		addPoint(new LineDrawPoint2D(326, 350));
		addPoint(new LineDrawPoint2D(334, 445));
		addPoint(new LineDrawPoint2D(340, 430));
		addPoint(new LineDrawPoint2D(342, 480));

		// The outline finishes by returning to (0, 510), the same point as the second vertex.
		addPoint(new LineDrawPoint2D(0, 510));

		addSlot(new ClampSlot());
		addSlot(new CargoSlot());

		WeaponSlot slot = new WeaponSlotMiner();
		// The single mount position's second value, 500, equals the value getBaseSize() returns.
		slot.getPositions().add(new WeaponPositionImpl(0, 500));
		addSlot(slot);
	}

	@Override
	protected void addArmourSlot() {
		addSlot(new ArmourSlotMilitary(2.5F));
	}

	/**
	 * Weaponslot for builtin weapon.
	 * 
	 */
	private class WeaponSlotMiner extends WeaponSlot {

		/**
		 * Constructor.
		 */
		public WeaponSlotMiner() {
			// Passes 120 and 4 to WeaponSlot, the same two-argument constructor that
			// ImpCargoWeaponSlot feeds its coverage and power values.
			super(120, 4);
		}

		/**
		 * 
		 * @see sm.technology.hull.slot.WeaponSlot#initialise()
		 */
		@Override
		protected void initialise() {
			// The built-in mount is marked required, unlike the clamp slot below, and
			// reference-data entry 404 is added to its valid equipment.
			required = true;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(404));

		}
	}

	@Override
	protected void addReactorSlot() {
		addSlot(new ReactorSlot(0.9F));
	}

	@Override
	protected void addThrusterSlot() {
		addSlot(new ThrusterSlot(1.2F));
	}

	@Override
	protected void addDriveSlot() {
		addSlot(new DriveSlotThermoDynamic());
	}

	/** Special slot with clamp. */
	private class ClampSlot extends Slot {

		@Override
		protected void initialise() {
			// Optional slot whose valid equipment gains reference-data entry 520; it declares no
			// constructor, so Slot's no-argument constructor is used.
			required = false;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(520));
		}
	}

	@Override
	public int getCommandPointsRequired() {
		return 5;
	}

	@Override
	public int getRequiredBuildingLevel() {
		return 4;
	}

	@Override
	public String getGraphicFilename() {
		return "images/spaceshipGraphics/FedMiner";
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
		return 500;
	}

	@Override
	public int getId() {
		return 20;
	}

	@Override
	public AssignmentType getDefaultRole() {
		return AssignmentType.MINING;
	}

	/**
	 * Returns true for every player, including null, since the argument is never read.
	 */
	@Override
	public boolean isAvailable(Player player) {
		return true;
	}
}
