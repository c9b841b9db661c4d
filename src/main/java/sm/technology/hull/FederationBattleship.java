/*
 * Concrete battleship hull with id 31. Tier values come from AbsBattleshipHull and slot hooks from
 * the capital hull chain, so this class adds only the outline, slot contents, sizes and image
 * data. The constructor first traces the outline as an ordered list of points. It then adds five
 * optional misc slots and three required weapon slots, each with its positions. The inner slot
 * classes fill their inherited valid-equipment lists in initialise, so every instance of one class
 * offers the same equipment ids.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

public class FederationBattleship extends AbsBattleshipHull
{
	public FederationBattleship()
	{
		super();

		// Outline points run from x 0 to 360 and mirror about x 180: each point (x, y) has a
		// partner (360 - x, y). For example, (29, 6400) pairs with (331, 6400) and (44.5, 3360)
		// pairs with (315.5, 3360). Editing one side without its mirror makes the shape lopsided.
		addPoint(new LineDrawPoint2D( 0,6400));
		addPoint(new LineDrawPoint2D( 2,6400));
		addPoint(new LineDrawPoint2D( 3,5600));
		addPoint(new LineDrawPoint2D(29,6400));
		addPoint(new LineDrawPoint2D(33,5680));
		addPoint(new LineDrawPoint2D(20,5060));
		addPoint(new LineDrawPoint2D(21.5f,4740));
		addPoint(new LineDrawPoint2D(28,5000));
		addPoint(new LineDrawPoint2D(34,4220));
		addPoint(new LineDrawPoint2D(28,3960));
		addPoint(new LineDrawPoint2D(29.5f,3720));
		addPoint(new LineDrawPoint2D(36,4000));
		addPoint(new LineDrawPoint2D(44.5f,3360));
		addPoint(new LineDrawPoint2D(35,2920));
		addPoint(new LineDrawPoint2D(90,1660));
		addPoint(new LineDrawPoint2D(90,2200));
		addPoint(new LineDrawPoint2D(122,2600));
		addPoint(new LineDrawPoint2D(130,2120));
		addPoint(new LineDrawPoint2D(137,2400));
		addPoint(new LineDrawPoint2D(116,4000));
		addPoint(new LineDrawPoint2D(119,4100));
		addPoint(new LineDrawPoint2D(117,4380));
		addPoint(new LineDrawPoint2D(131,5180));
		addPoint(new LineDrawPoint2D(133,5000));
		addPoint(new LineDrawPoint2D(135,5160));
		addPoint(new LineDrawPoint2D(133,5360));
		addPoint(new LineDrawPoint2D(142,6360));
		addPoint(new LineDrawPoint2D(144,6200));
		addPoint(new LineDrawPoint2D(147,6640));
		addPoint(new LineDrawPoint2D(172,5600));
		addPoint(new LineDrawPoint2D(175,6400));
		addPoint(new LineDrawPoint2D(180,6400));
		addPoint(new LineDrawPoint2D(180,6400));
		addPoint(new LineDrawPoint2D(185,6400));
		addPoint(new LineDrawPoint2D(188,5600));
		addPoint(new LineDrawPoint2D(213,6640));
		addPoint(new LineDrawPoint2D(216,6200));
		addPoint(new LineDrawPoint2D(218,6360));
		addPoint(new LineDrawPoint2D(227,5360));
		addPoint(new LineDrawPoint2D(225,5160));
		addPoint(new LineDrawPoint2D(227,5000));
		addPoint(new LineDrawPoint2D(229,5180));
		addPoint(new LineDrawPoint2D(243,4380));
		addPoint(new LineDrawPoint2D(241,4100));
		addPoint(new LineDrawPoint2D(244,4000));
		addPoint(new LineDrawPoint2D(223,2400));
		addPoint(new LineDrawPoint2D(230,2120));
		addPoint(new LineDrawPoint2D(238,2600));
		addPoint(new LineDrawPoint2D(270,2200));
		addPoint(new LineDrawPoint2D(270,1660));
		addPoint(new LineDrawPoint2D(325,2920));
		addPoint(new LineDrawPoint2D(315.5f,3360));
		addPoint(new LineDrawPoint2D(324,4000));
		addPoint(new LineDrawPoint2D(330.5f,3720));
		addPoint(new LineDrawPoint2D(332,3960));
		addPoint(new LineDrawPoint2D(326,4220));
		addPoint(new LineDrawPoint2D(332,5000));
		addPoint(new LineDrawPoint2D(338.5f,4740));
		addPoint(new LineDrawPoint2D(340,5060));
		addPoint(new LineDrawPoint2D(327,5680));
		addPoint(new LineDrawPoint2D(331,6400));
		addPoint(new LineDrawPoint2D(357,5600));
		addPoint(new LineDrawPoint2D(358,6400));
		addPoint(new LineDrawPoint2D(360,6400));

		// Five misc slots, each a separate instance added in turn. All five accept the same
		// equipment ids listed in FedBattleshipMiscSlot.
		addSlot(new FedBattleshipMiscSlot());
		addSlot(new FedBattleshipMiscSlot());
		addSlot(new FedBattleshipMiscSlot());
		addSlot(new FedBattleshipMiscSlot());
		addSlot(new FedBattleshipMiscSlot());

		// Narrowest mount, with coverage 30 and power 18, at the single position (0, 5000).
		WeaponSlot slot = new FedBattleshipWeaponSlot(30,18);
		slot.getPositions().add(new WeaponPositionImpl(0, 5000));
		addSlot(slot);

		// Coverage 360 and power 10, with two positions at 135 and 225. These mirror each other
		// about 180 in the same way as the outline points.
		slot = new FedBattleshipWeaponSlot(360,10);
		slot.getPositions().add(new WeaponPositionImpl(135, 3000));
		slot.getPositions().add(new WeaponPositionImpl(225, 3000));
		addSlot(slot);

		// Coverage 120 and power 15, with positions 45 and 315, which also sum to 360. The weapon
		// layout therefore stays symmetric like the outline.
		slot = new FedBattleshipWeaponSlot(120,15);
		slot.getPositions().add(new WeaponPositionImpl(45, 3000));
		slot.getPositions().add(new WeaponPositionImpl(315, 3000));
		addSlot(slot);
	}

	/**
	 * Optional slot whose accepted equipment is a fixed set of five reference-data ids, stored in
	 * the order they are added.
	 */
	private class FedBattleshipMiscSlot extends Slot
	{
		@Override
		protected void initialise()
		{
			required = false;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(516));
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(500));
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(501));
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(513));
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(515));
		}
	}

	/**
	 * Passes coverage and power through to WeaponSlot, then marks itself required in initialise
	 * and accepts three equipment ids. All three weapon slots built in the constructor share this
	 * list.
	 */
	private class FedBattleshipWeaponSlot extends WeaponSlot
	{
		public FedBattleshipWeaponSlot(final int coverage, final int powerNeeded)
		{
			super(coverage, powerNeeded);
		}

		@Override
		protected void initialise()
		{
			required = true;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(306));
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(360));
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(363));
		}
	}

	public int getImageId()
	{
		return 13;
	}

	@Override
	public int getProfileFront()
	{
		return 60;
	}

	@Override
	public int getBaseSize()
	{
		// Equals the y value of the outline's end points, (0, 6400) and (360, 6400).
		return 6400;
	}

	@Override
	public int getId()
	{
		return 31;
	}

	/**
	 * A single static array that getImageFileList returns on every call and for every instance.
	 */
	private static final String[] pictures = { "FedBattleship" };

	@Override
	public String[] getImageFileList()
	{
		return pictures;
	}
}
