/*
 * Concrete destroyer hull with id 30 that extends the capital hull base directly. Because it has
 * no tier class, it defines its own name, command points (20) and building level (10). The
 * constructor traces a mirrored outline, then adds four optional misc slots, a required main
 * weapon slot with two positions and a required turret slot with one position. It overrides
 * addDriveSlot to use a thermodynamic drive instead of the capital ion drive and keeps the other
 * capital slot hooks.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.DriveSlotThermoDynamic;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

public class FederationDestroyer extends AbsMilitaryCapitalHull
{
	public FederationDestroyer()
	{
		super();

		// Points mirror about x 180 as in the battleship: (2, 1812) pairs with (358, 1812) and
		// (13, 1000) pairs with (347, 1000). The list starts at (0, 2000), and its last point
		// repeats the second point, (0, 1812).
		addPoint(new LineDrawPoint2D(  0, 2000));
		addPoint(new LineDrawPoint2D(  0, 1812));
		addPoint(new LineDrawPoint2D(  2, 1812));
		addPoint(new LineDrawPoint2D(  2, 1962));
		addPoint(new LineDrawPoint2D(  4, 1962));
		addPoint(new LineDrawPoint2D(5.5f, 1500));
		addPoint(new LineDrawPoint2D(  8, 1500));
		addPoint(new LineDrawPoint2D(  6, 1975));
		addPoint(new LineDrawPoint2D( 13, 1000));
		addPoint(new LineDrawPoint2D( 20, 1037));
		addPoint(new LineDrawPoint2D( 30,  700));
		addPoint(new LineDrawPoint2D( 43,  825));
		addPoint(new LineDrawPoint2D( 63,  637));
		addPoint(new LineDrawPoint2D( 61,  587));
		addPoint(new LineDrawPoint2D( 75,  525));
		addPoint(new LineDrawPoint2D( 77,  600));
		addPoint(new LineDrawPoint2D(100,  600));
		addPoint(new LineDrawPoint2D(108,  350));
		addPoint(new LineDrawPoint2D(115,  367));
		addPoint(new LineDrawPoint2D(100,  875));
		addPoint(new LineDrawPoint2D(121,  987));
		addPoint(new LineDrawPoint2D(148,  600));
		addPoint(new LineDrawPoint2D(152,  650));
		addPoint(new LineDrawPoint2D(133,  837));
		addPoint(new LineDrawPoint2D(146, 1075));
		addPoint(new LineDrawPoint2D(161,  937));
		addPoint(new LineDrawPoint2D(162,  987));
		addPoint(new LineDrawPoint2D(138, 1262));
		addPoint(new LineDrawPoint2D(147, 1550));
		addPoint(new LineDrawPoint2D(167.5f, 1337));
		addPoint(new LineDrawPoint2D(170, 1637));
		addPoint(new LineDrawPoint2D(174, 1637));
		addPoint(new LineDrawPoint2D(175, 2000));
		addPoint(new LineDrawPoint2D(180, 2000));
		addPoint(new LineDrawPoint2D(185, 2000));
		addPoint(new LineDrawPoint2D(186, 1637));
		addPoint(new LineDrawPoint2D(190, 1637));
		addPoint(new LineDrawPoint2D(192.5f, 1337));
		addPoint(new LineDrawPoint2D(213, 1550));
		addPoint(new LineDrawPoint2D(222, 1262));
		addPoint(new LineDrawPoint2D(198,  987));
		addPoint(new LineDrawPoint2D(199,  937));
		addPoint(new LineDrawPoint2D(214, 1075));
		addPoint(new LineDrawPoint2D(227,  837));
		addPoint(new LineDrawPoint2D(208,  650));
		addPoint(new LineDrawPoint2D(212,  600));
		addPoint(new LineDrawPoint2D(239,  987));
		addPoint(new LineDrawPoint2D(260,  875));
		addPoint(new LineDrawPoint2D(245,  367));
		addPoint(new LineDrawPoint2D(252,  350));
		addPoint(new LineDrawPoint2D(260,  600));
		addPoint(new LineDrawPoint2D(283,  600));
		addPoint(new LineDrawPoint2D(285,  525));
		addPoint(new LineDrawPoint2D(299,  587));
		addPoint(new LineDrawPoint2D(297,  637));
		addPoint(new LineDrawPoint2D(317,  825));
		addPoint(new LineDrawPoint2D(330,  700));
		addPoint(new LineDrawPoint2D(340, 1037));
		addPoint(new LineDrawPoint2D(347, 1000));
		addPoint(new LineDrawPoint2D(354, 1975));
		addPoint(new LineDrawPoint2D(352, 1500));
		addPoint(new LineDrawPoint2D(354.5f, 1500));
		addPoint(new LineDrawPoint2D(356, 1962));
		addPoint(new LineDrawPoint2D(358, 1962));
		addPoint(new LineDrawPoint2D(358, 1812));
		addPoint(new LineDrawPoint2D(  0, 1812));

		// Four misc slots, each a separate instance, all accepting the same four equipment ids.
		addSlot(new FedDestroyerMiscSlot());
		addSlot(new FedDestroyerMiscSlot());
		addSlot(new FedDestroyerMiscSlot());
		addSlot(new FedDestroyerMiscSlot());

		// Main weapon with coverage 16 and power 15. Its positions 6 and 354 mirror about 180, and
		// both sit at 2000, the largest y in the outline.
		WeaponSlot slot = new FedDestroyerMainWeaponSlot(16,15);
		slot.getPositions().add(new WeaponPositionImpl(6, 2000));
		slot.getPositions().add(new WeaponPositionImpl(354, 2000));
		addSlot(slot);

		// Turret with coverage 120 and power 5 at the single position (180, 750), on the outline's
		// mirror line.
		slot = new FedDestroyerTurretWeaponSlot(120,5);
		slot.getPositions().add(new WeaponPositionImpl(180, 750));
		addSlot(slot);

	}

	@Override
	protected void addDriveSlot()
	{
		addSlot(new DriveSlotThermoDynamic());
	}

	/**
	 * Optional slot type with four ids, compared with five in the battleship's misc slot; the two
	 * sets overlap on ids 501 and 513.
	 */
	private class FedDestroyerMiscSlot extends Slot
	{
		@Override
		protected void initialise()
		{
			required = false;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(512));
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(507));
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(501));
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(513));
		}
	}

	@Override
	public int getCommandPointsRequired()
	{
		return 20;
	}

	@Override
	public int getRequiredBuildingLevel()
	{
		return 10;
	}

	/**
	 * Required slot limited to the single equipment id 401; the turret slot type below differs
	 * only in allowing id 301.
	 */
	private class FedDestroyerMainWeaponSlot extends WeaponSlot
	{
		public FedDestroyerMainWeaponSlot(final int coverage, final int powerNeeded)
		{
			super(coverage, powerNeeded);
		}

		@Override
		protected void initialise()
		{
			required = true;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(401));
		}
	}

	private class FedDestroyerTurretWeaponSlot extends WeaponSlot
	{
		public FedDestroyerTurretWeaponSlot(final int coverage, final int powerNeeded)
		{
			super(coverage, powerNeeded);
		}

		@Override
		protected void initialise()
		{
			required = true;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(301));
		}
	}

	/**
	 * A single static array returned as-is for every call and every instance.
	 */
	private static final String[] pictures = { "FedDestroyer" };

	@Override
	public String[] getImageFileList()
	{
		return pictures;
	}

	@Override
	public int getProfileFront()
	{
		return 30;
	}

	@Override
	public int getBaseSize()
	{
		// Base size is 2200, while the largest y in the outline is 2000.
		return 2200;
	}

	@Override
	public int getId()
	{
		return 30;
	}

	/**
	 * Set here because no tier class sits between this hull and the capital base.
	 */
	@Override
	public String getName()
	{
		return "Destroyer";
	}
}
