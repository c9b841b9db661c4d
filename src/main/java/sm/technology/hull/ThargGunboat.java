/*
 * Builds the Tharg Predator military hull, id 53, from a 35-point outline made with the
 * boolean-first LineDrawPoint2D constructor. It gets camouflage, two powered and one bulk slot,
 * and a single forward WeaponSlot positioned at getSize(). Its getters return three command
 * points, base size 400, the name and the shared image list. It also returns a target class of 2,
 * which no other hull here defines.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.technology.hull.slot.BulkSlot;
import sm.technology.hull.slot.CamouflageSlot;
import sm.technology.hull.slot.PoweredSlot;
import sm.technology.hull.slot.WeaponSlot;

public class ThargGunboat extends AbsMilitaryHull
{
	static private final String[] pictures = {""};
	
	public ThargGunboat()
	{
		addPoint(new LineDrawPoint2D(true, 0, 550));	// front centre
		addPoint(new LineDrawPoint2D(true, 30, 520));	// front group 1
		addPoint(new LineDrawPoint2D(true, 60, 560));
		addPoint(new LineDrawPoint2D(true, 15, 600));
		addPoint(new LineDrawPoint2D(true, 90, 580));
		addPoint(new LineDrawPoint2D(true, 40, 380));
		addPoint(new LineDrawPoint2D(true, 100, 190));	// front wings
		addPoint(new LineDrawPoint2D(true, 40, 0));	// back wings
		addPoint(new LineDrawPoint2D(true, 100, -190));
		addPoint(new LineDrawPoint2D(true, 240, 0));
		addPoint(new LineDrawPoint2D(true, 200, 190));
		addPoint(new LineDrawPoint2D(true, 360, -40));
		addPoint(new LineDrawPoint2D(true, 200, -270));
		addPoint(new LineDrawPoint2D(true, 240, -80));
		addPoint(new LineDrawPoint2D(true, 60, -200));
		addPoint(new LineDrawPoint2D(true, 140, -380));
		addPoint(new LineDrawPoint2D(true, 60, -560));
		addPoint(new LineDrawPoint2D(true, 0, -500));	// rear centre
		// The left half repeats the right half's points in reverse order with the first value
		// negated, for example (60, -560) and (-60, -560), or (360, -40) and (-360, -40).
		addPoint(new LineDrawPoint2D(true, -60, -560));
		addPoint(new LineDrawPoint2D(true, -140, -380));
		addPoint(new LineDrawPoint2D(true, -60, -200));
		addPoint(new LineDrawPoint2D(true, -240, -80));
		addPoint(new LineDrawPoint2D(true, -200, -270));
		addPoint(new LineDrawPoint2D(true, -360, -40));
		addPoint(new LineDrawPoint2D(true, -200, 190));
		addPoint(new LineDrawPoint2D(true, -240, 0));
		addPoint(new LineDrawPoint2D(true, -100, -190));
		addPoint(new LineDrawPoint2D(true, -40, 0));
		addPoint(new LineDrawPoint2D(true, -100, 190));
		addPoint(new LineDrawPoint2D(true, -40, 380));
		addPoint(new LineDrawPoint2D(true, -90, 580));
		addPoint(new LineDrawPoint2D(true, -15, 600));
		addPoint(new LineDrawPoint2D(true, -60, 560));
		addPoint(new LineDrawPoint2D(true, -30, 520));
		addPoint(new LineDrawPoint2D(true, 0, 550));	// front centre
		
		addSlot(new CamouflageSlot());
		addSlot(new PoweredSlot());
		// Two separate PoweredSlot instances are added, so the hull has two independent powered
		// slots.
		addSlot(new PoweredSlot());
		addSlot(new BulkSlot());
		
		WeaponSlot front = new WeaponSlot(10, 5);
		// As in the fighter, getSize() is read during construction, so the weapon sits at the size
		// reported at that moment.
		WeaponPosition definition = new WeaponPositionImpl(0, getSize());
		front.getPositions().add(definition);
		addSlot(front);
	}
	


	public int getCommandPointsRequired()
	{
		return 3;
	}
	


	
	public int getBaseSize()
	{
		return 400;
	}
	
	public String getName()
	{
		return "Tharg Predator";
	}
	
	public String[] getImageFileList()
	{
		return pictures;
	}
	
	public int getId()
	{
		return 53;
	}
	
	/**
	 * The only hull in these files to override this; it returns a fixed 2.
	 */
	public int getTargetClass()
	{
		return 2;
	}
}
