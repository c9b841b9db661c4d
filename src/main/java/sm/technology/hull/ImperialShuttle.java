/*
 * Defines a trading hull, id 7, named Shuttle. The constructor builds an outline of eleven points,
 * and the last point repeats the first. It then adds a shield slot, a misc slot and one forward
 * weapon slot, whose single position is set from getSize() while the constructor runs. The
 * fixed-value getters supply command points, building level, default role, front profile and base
 * size, and getImageFileList hands back one static array that every instance shares.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.ShieldSlot;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

public class ImperialShuttle extends AbsTraderHull
{
	static private final String[] pictures = {"ImpShuttle"};
	
	
	public ImperialShuttle()
	{
		addPoint(new LineDrawPoint2D(15, 400));
		addPoint(new LineDrawPoint2D(40, 204));
		addPoint(new LineDrawPoint2D(70, 300));
		addPoint(new LineDrawPoint2D(130, 380));
		addPoint(new LineDrawPoint2D(150, 380));
		addPoint(new LineDrawPoint2D(210, 380));
		addPoint(new LineDrawPoint2D(230, 380));
		addPoint(new LineDrawPoint2D(290, 300));
		addPoint(new LineDrawPoint2D(320, 204));
		addPoint(new LineDrawPoint2D(345, 400));
		addPoint(new LineDrawPoint2D(15, 400));
		
		addSlot(new ShieldSlot());
		addSlot(new ImpShuttleMiscSlot());
		WeaponSlot front = new ImpCargoWeaponSlot(60, 3);
		// getSize() is called while the constructor is still running, so the weapon sits at half
		// of whatever size the inherited code reports at that moment, for example 125 if it
		// reported 250.
		WeaponPosition definition = new WeaponPositionImpl(0, getSize() / 2);
		front.getPositions().add(definition);
		addSlot(front);
		
	}
	
	/**
	 * Inner non-static slot whose initialise() marks it optional and adds equipment 500 from
	 * ReferenceData.EQUIPMENTS to its valid list.
	 */
	private class ImpShuttleMiscSlot extends Slot
	{
		protected void initialise()
		{
			required = false;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(500));
		}
	}
	

	
	public int getCommandPointsRequired()
	{
		return 3;
	}

	public int getRequiredBuildingLevel()
	{
		return 3;
	}
	
	public int getId()
	{
		return 7;
	}
	
	public String getName()
	{
		return "Shuttle";
	}
	
	public AssignmentType getDefaultRole()
	{
		return AssignmentType.TRADING;
	}
	
	public String[] getImageFileList()
	{
		return pictures;
	}
	
	public int getProfileFront()
	{
		return 50;
	}

	public int getBaseSize()
	{
		return 250;
	}

}
