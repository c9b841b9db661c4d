/*
 * Builds the Tharg Marauder capital hull, id 52, from a nine-point outline at a constant 1200,
 * closed by repeating (0, 1200). It gets camouflage, powered and bulk slots, then two plain
 * WeaponSlot slots. Its getters return ten command points, base size 1200, the name and the shared
 * image list.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.technology.hull.slot.BulkSlot;
import sm.technology.hull.slot.CamouflageSlot;
import sm.technology.hull.slot.PoweredSlot;
import sm.technology.hull.slot.WeaponSlot;

public class ThargFrigate extends AbsMilitaryCapitalHull
{
	static private final String[] pictures = {""};
	
	public ThargFrigate()
	{
		// The first value steps by 40 from 0 to 320, giving nine evenly spaced points.
		addPoint(new LineDrawPoint2D(0, 1200));
		addPoint(new LineDrawPoint2D(40, 1200));
		addPoint(new LineDrawPoint2D(80, 1200));
		addPoint(new LineDrawPoint2D(120, 1200));
		addPoint(new LineDrawPoint2D(160, 1200));
		addPoint(new LineDrawPoint2D(200, 1200));
		addPoint(new LineDrawPoint2D(240, 1200));
		addPoint(new LineDrawPoint2D(280, 1200));
		addPoint(new LineDrawPoint2D(320, 1200));
		addPoint(new LineDrawPoint2D(0, 1200));
		
		addSlot(new CamouflageSlot());
		addSlot(new PoweredSlot());
		addSlot(new BulkSlot());
		
		WeaponSlot front = new WeaponSlot(10, 10);
		WeaponPosition definition = new WeaponPositionImpl(0, 0);
		front.getPositions().add(definition);
		addSlot(front);

		// Both weapon slots put their single position at (0, 0). They differ only in the
		// WeaponSlot arguments: 10 and 10 for the front slot, 270 and 5 for the rear.
		WeaponSlot rear = new WeaponSlot(270, 5);
		definition = new WeaponPositionImpl(0, 0);
		rear.getPositions().add(definition);
		addSlot(rear);
	}
	

	
	public int getCommandPointsRequired()
	{
		return 10;
	}
	

	
	public int getBaseSize()
	{
		return 1200;
	}
	
	public String getName()
	{
		return "Tharg Marauder";
	}
	
	public String[] getImageFileList()
	{
		return pictures;
	}
	
	public int getId()
	{
		return 52;
	}
}
