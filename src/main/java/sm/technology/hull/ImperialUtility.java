/*
 * Builds the mining hull, id 9, whose default role is MINING, from a 26-point outline closed by
 * repeating (15, 228). It gets a shield slot, two optional misc slots accepting equipment 521 and
 * 501, and one required forward weapon slot accepting 403; each slot fills its list in its own
 * initialise(). getGraphicFilename is overridden to a fixed path under images/spaceshipGraphics,
 * alongside the shared one-entry image list. The other getters return fixed command points,
 * building level, front profile and base size.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.fleet.AssignmentType;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.ShieldSlot;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

public class ImperialUtility extends AbsMinerHull
{
	static private final String[] pictures = {"ImpMiner"};
	
	public ImperialUtility()
	{
		// The outline is mirrored about a first value of 180: each point (x, y) has a partner (360
		// - x, y), for example (90, 168) and (270, 168), or (95, 540) and (265, 540).
		addPoint(new LineDrawPoint2D(15, 228));
		addPoint(new LineDrawPoint2D(40, 192));
		addPoint(new LineDrawPoint2D(90, 168));
		addPoint(new LineDrawPoint2D(90, 340));
		addPoint(new LineDrawPoint2D(88, 400));
		addPoint(new LineDrawPoint2D(85, 456));
		addPoint(new LineDrawPoint2D(95, 540));
		addPoint(new LineDrawPoint2D(105, 512));
		addPoint(new LineDrawPoint2D(115, 340));
		addPoint(new LineDrawPoint2D(110, 256));
		addPoint(new LineDrawPoint2D(115, 168));
		addPoint(new LineDrawPoint2D(130, 200));
		addPoint(new LineDrawPoint2D(150, 228));
		addPoint(new LineDrawPoint2D(210, 228));
		addPoint(new LineDrawPoint2D(230, 200));
		addPoint(new LineDrawPoint2D(245, 168));
		addPoint(new LineDrawPoint2D(250, 256));
		addPoint(new LineDrawPoint2D(245, 340));
		addPoint(new LineDrawPoint2D(255, 512));
		addPoint(new LineDrawPoint2D(265, 540));
		addPoint(new LineDrawPoint2D(275, 456));
		addPoint(new LineDrawPoint2D(272, 400));
		addPoint(new LineDrawPoint2D(270, 340));
		addPoint(new LineDrawPoint2D(270, 168));
		addPoint(new LineDrawPoint2D(320, 192));
		addPoint(new LineDrawPoint2D(345, 228));
		addPoint(new LineDrawPoint2D(15, 228));
		
		addSlot(new ShieldSlot());
		// Two separate instances are added, giving two independent optional slots with the same
		// valid equipment.
		addSlot(new ImpMinerMiscSlot());
		addSlot(new ImpMinerMiscSlot());
		WeaponSlot front = new ImpMinerWeaponSlot(60, 5);
		// Unlike the shuttle, this position uses a fixed 600 rather than a value derived from
		// getSize().
		WeaponPosition definition = new WeaponPositionImpl(0, 600);
		front.getPositions().add(definition);
		addSlot(front);

	}
	
	private class ImpMinerMiscSlot extends Slot
	{
		protected void initialise()
		{
			required = false;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(521));
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(501));
		}
	}
	private class ImpMinerWeaponSlot extends WeaponSlot
	{
		public ImpMinerWeaponSlot(int coverage, int power)
		{
			super(coverage, power);
		}

		protected void initialise()
		{
			required = true;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(403));
		}
	}
	
	public int getCommandPointsRequired()
	{
		return 5;
	}

	public int getRequiredBuildingLevel()
	{
		return 6;
	}
	
	public int getId()
	{
		return 9;
	}
	
	public AssignmentType getDefaultRole()
	{
		return AssignmentType.MINING;
	}

	@Override
	public String getGraphicFilename()
	{
		return "images/spaceshipGraphics/ImpMiner";
	}
	
	public String[] getImageFileList()
	{
		return pictures;
	}

	public int getProfileFront()
	{
		return 40;
	}

	public int getBaseSize()
	{
		return 500;
	}
}
