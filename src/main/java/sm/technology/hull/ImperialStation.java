/*
 * Builds the Star Fortress station hull, id 16. Its outline has sixteen points, plus a seventeenth
 * that repeats the first. It then gets a shield slot, two ImpPoweredSlot slots and four
 * ImpWeaponSlot weapon slots, each with exactly one position. The remaining getters return fixed
 * command points, base size and the shared image list.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.technology.hull.slot.ImpPoweredSlot;
import sm.technology.hull.slot.ImpWeaponSlot;
import sm.technology.hull.slot.ShieldSlot;
import sm.technology.hull.slot.WeaponSlot;

public class ImperialStation extends AbsStationHull
{
	static private final String[] pictures = {"ImpStarFortress"};
	
	public ImperialStation()
	{
		// The first value steps by 22.5 from 0 to 337.5 while the second stays at 12800, giving
		// sixteen evenly spaced points; the final (0, 12800) repeats the first.
		addPoint(new LineDrawPoint2D(0, 12800));
		addPoint(new LineDrawPoint2D(22.5, 12800));
		addPoint(new LineDrawPoint2D(45, 12800));
		addPoint(new LineDrawPoint2D(67.5, 12800));
		addPoint(new LineDrawPoint2D(90, 12800));
		addPoint(new LineDrawPoint2D(112.5, 12800));
		addPoint(new LineDrawPoint2D(135, 12800));
		addPoint(new LineDrawPoint2D(157.5, 12800));
		addPoint(new LineDrawPoint2D(180, 12800));
		addPoint(new LineDrawPoint2D(202.5, 12800));
		addPoint(new LineDrawPoint2D(225, 12800));
		addPoint(new LineDrawPoint2D(247.5, 12800));
		addPoint(new LineDrawPoint2D(270, 12800));
		addPoint(new LineDrawPoint2D(292.5, 12800));
		addPoint(new LineDrawPoint2D(315, 12800));
		addPoint(new LineDrawPoint2D(337.5, 12800));
		addPoint(new LineDrawPoint2D(0, 12800));
		WeaponPosition definition;
		
		addSlot(new ShieldSlot());
		addSlot(new ImpPoweredSlot());
		addSlot(new ImpPoweredSlot());
		// The front slot uses the three-argument constructor with true. The other three pass an
		// extra leading value of 90, 180 or 270, which matches the first value of their own
		// position, and false.
		WeaponSlot front = new ImpWeaponSlot(120, 15, true);
		// 6400 is half of the 12800 outline value, and all four weapon positions use it.
		definition = new WeaponPositionImpl(0, 6400);
		front.getPositions().add(definition);
		addSlot(front);

		// front and definition are reused, so each slot must be fully set up and passed to addSlot
		// before the variables are reassigned.
		front = new ImpWeaponSlot(90, 120, 15, false);
		definition = new WeaponPositionImpl(90, 6400);
		front.getPositions().add(definition);
		addSlot(front);
		front = new ImpWeaponSlot(180, 120, 15, false);
		definition = new WeaponPositionImpl(180, 6400);
		front.getPositions().add(definition);
		addSlot(front);
		front = new ImpWeaponSlot(270, 120, 15, false);
		definition = new WeaponPositionImpl(270, 6400);
		front.getPositions().add(definition);
		addSlot(front);
	}
	

	
	public int getCommandPointsRequired()
	{
		return 15;
	}

	public int getId()
	{
		return 16;
	}
	
	public String getName()
	{
		return "Star Fortress";
	}

	public String[] getImageFileList()
	{
		return pictures;
	}

	public int getBaseSize()
	{
		return 10000;
	}
}
