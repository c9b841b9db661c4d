/*
 * Builds the Space Platform station hull, id 18, from a sixteen-point outline at a constant 1800,
 * closed by repeating (0, 1800). It gets a shield slot and one ImpWeaponSlot with a single
 * position. Unlike the two larger stations it has no ImpPoweredSlot, and its image list names the
 * same picture as ImperialStationMedium.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.technology.hull.slot.ImpWeaponSlot;
import sm.technology.hull.slot.ShieldSlot;
import sm.technology.hull.slot.WeaponSlot;

public class ImperialStationSmall extends AbsStationHull
{
	static private final String[] pictures = {"ImpStarbase"};
	
	public ImperialStationSmall()
	{
		addPoint(new LineDrawPoint2D(0, 1800));
		addPoint(new LineDrawPoint2D(22.5, 1800));
		addPoint(new LineDrawPoint2D(45, 1800));
		addPoint(new LineDrawPoint2D(67.5, 1800));
		addPoint(new LineDrawPoint2D(90, 1800));
		addPoint(new LineDrawPoint2D(112.5, 1800));
		addPoint(new LineDrawPoint2D(135, 1800));
		addPoint(new LineDrawPoint2D(157.5, 1800));
		addPoint(new LineDrawPoint2D(180, 1800));
		addPoint(new LineDrawPoint2D(202.5, 1800));
		addPoint(new LineDrawPoint2D(225, 1800));
		addPoint(new LineDrawPoint2D(247.5, 1800));
		addPoint(new LineDrawPoint2D(270, 1800));
		addPoint(new LineDrawPoint2D(292.5, 1800));
		addPoint(new LineDrawPoint2D(315, 1800));
		addPoint(new LineDrawPoint2D(337.5, 1800));
		addPoint(new LineDrawPoint2D(0, 1800));
		WeaponPosition definition;
		
		addSlot(new ShieldSlot());
		// One slot built with 360 and true takes the place of the larger stations' four 120-value
		// slots. Its position (0, 0) has zero in both values, where theirs use half the outline
		// value.
		WeaponSlot front = new ImpWeaponSlot(360, 10, true);
		definition = new WeaponPositionImpl(0, 0);
		front.getPositions().add(definition);
		addSlot(front);
	}
	

	
	public int getCommandPointsRequired()
	{
		return 5;
	}

	public int getId()
	{
		return 18;
	}
	
	public String getName()
	{
		return "Space Platform";
	}

	public String[] getImageFileList()
	{
		return pictures;
	}

	public int getBaseSize()
	{
		return 1600;
	}
}
