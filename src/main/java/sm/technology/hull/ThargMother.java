/*
 * Describes a fixed military capital hull. The constructor records its drawing outline and its
 * slot layout: one stealth slot, three powered slots, one bulk slot and two weapon slots. The
 * overrides return its constant command cost, image list, size, display name and id.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.technology.hull.slot.BulkSlot;
import sm.technology.hull.slot.PoweredSlot;
import sm.technology.hull.slot.StealthSlot;
import sm.technology.hull.slot.WeaponSlot;

public class ThargMother extends AbsMilitaryCapitalHull
{
	private static final String[] pictures = new String[]
	{ "" };

	public ThargMother()
	{
		// The outline points run along y = 3200 and end by repeating the first point (0, 3200),
		// the same closing pattern Turret uses.
		addPoint(new LineDrawPoint2D(0, 3200));
		addPoint(new LineDrawPoint2D(40, 3200));
		addPoint(new LineDrawPoint2D(80, 3200));
		addPoint(new LineDrawPoint2D(120, 3200));
		addPoint(new LineDrawPoint2D(160, 3200));
		addPoint(new LineDrawPoint2D(200, 3200));
		addPoint(new LineDrawPoint2D(240, 3200));
		addPoint(new LineDrawPoint2D(280, 3200));
		addPoint(new LineDrawPoint2D(320, 3200));
		addPoint(new LineDrawPoint2D(0, 3200));
		addSlot(new StealthSlot());
		addSlot(new PoweredSlot());
		addSlot(new PoweredSlot());
		addSlot(new PoweredSlot());
		addSlot(new BulkSlot());
		// Each weapon slot gets a single position at angle 0 and distance 0, which puts the mount
		// at the hull centre.
		WeaponSlot slot = new WeaponSlot(10,15);
		slot.getPositions().add(new WeaponPositionImpl(0,0));
		addSlot(slot);
		slot = new WeaponSlot(270,10);
		slot.getPositions().add(new WeaponPositionImpl(0,0));
		addSlot(slot);
	}

	@Override
	public int getCommandPointsRequired()
	{
		return 30;
	}

	@Override
	public String[] getImageFileList()
	{
		return pictures;
	}

	@Override
	public int getBaseSize()
	{
		return 3200;
	}

	@Override
	public String getName()
	{
		return "Tharg Mother";
	}

	@Override
	public int getId()
	{
		return 51;
	}
}
