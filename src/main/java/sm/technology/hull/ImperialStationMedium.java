/*
 * Builds the Star Base station hull, id 17. It has the Star Fortress slot layout with one
 * ImpPoweredSlot fewer, and passes 10 instead of 15 to the weapon slot constructors. Its outline
 * is four identical seven-point groups shifted by 90 in the first value, closed by repeating the
 * first point. Its getters return fixed command points, base size, and an image list naming the
 * same picture as ImperialStationSmall.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.technology.hull.slot.ImpPoweredSlot;
import sm.technology.hull.slot.ImpWeaponSlot;
import sm.technology.hull.slot.ShieldSlot;
import sm.technology.hull.slot.WeaponSlot;

public class ImperialStationMedium extends AbsStationHull
{
	static private final String[] pictures = {"ImpStarbase"};
	
	public ImperialStationMedium()
	{
		// Each group runs 12000, 11100, 6000, 7800, 6000, 11100, 12000 in the second value. The
		// first group's first values are 5, 1, 2, 45, 88, 89, 85, and adding 90 gives the next
		// group's 95, 91, 92, 135, 178, 179, 175.
		addPoint(new LineDrawPoint2D(5, 12000));
		addPoint(new LineDrawPoint2D(1, 11100));
		addPoint(new LineDrawPoint2D(2, 6000));
		addPoint(new LineDrawPoint2D(45, 7800));
		addPoint(new LineDrawPoint2D(88, 6000));
		addPoint(new LineDrawPoint2D(89, 11100));
		addPoint(new LineDrawPoint2D(85, 12000));
		addPoint(new LineDrawPoint2D(95, 12000));
		addPoint(new LineDrawPoint2D(91, 11100));
		addPoint(new LineDrawPoint2D(92, 6000));
		addPoint(new LineDrawPoint2D(135, 7800));
		addPoint(new LineDrawPoint2D(178, 6000));
		addPoint(new LineDrawPoint2D(179, 11100));
		addPoint(new LineDrawPoint2D(175, 12000));
		addPoint(new LineDrawPoint2D(185, 12000));
		addPoint(new LineDrawPoint2D(181, 11100));
		addPoint(new LineDrawPoint2D(182, 6000));
		addPoint(new LineDrawPoint2D(225, 7800));
		addPoint(new LineDrawPoint2D(268, 6000));
		addPoint(new LineDrawPoint2D(269, 11100));
		addPoint(new LineDrawPoint2D(265, 12000));
		addPoint(new LineDrawPoint2D(275, 12000));
		addPoint(new LineDrawPoint2D(271, 11100));
		addPoint(new LineDrawPoint2D(272, 6000));
		addPoint(new LineDrawPoint2D(315, 7800));
		addPoint(new LineDrawPoint2D(358, 6000));
		addPoint(new LineDrawPoint2D(359, 11100));
		addPoint(new LineDrawPoint2D(355, 12000));
		addPoint(new LineDrawPoint2D(5, 12000));
		WeaponPosition definition;
		
		addSlot(new ShieldSlot());
		addSlot(new ImpPoweredSlot());
		WeaponSlot front = new ImpWeaponSlot(120, 10, true);
		// 3000 is half of the 6000 inner outline value, and all four weapon positions use it.
		definition = new WeaponPositionImpl(0, 3000);
		front.getPositions().add(definition);
		addSlot(front);

		// As in the larger station, the leading 90, 180 or 270 matches the first value of the
		// slot's own position.
		front = new ImpWeaponSlot(90, 120, 10, false);
		definition = new WeaponPositionImpl(90, 3000);
		front.getPositions().add(definition);
		addSlot(front);
		front = new ImpWeaponSlot(180, 120, 10, false);
		definition = new WeaponPositionImpl(180, 3000);
		front.getPositions().add(definition);
		addSlot(front);
		front = new ImpWeaponSlot(270, 120, 10, false);
		definition = new WeaponPositionImpl(270, 3000);
		front.getPositions().add(definition);
		addSlot(front);
	}
	

	
	public int getCommandPointsRequired()
	{
		return 10;
	}

	public int getId()
	{
		return 17;
	}
	
	public String getName()
	{
		return "Star Base";
	}

	public String[] getImageFileList()
	{
		return pictures;
	}

	public int getBaseSize()
	{
		return 7200;
	}
}
