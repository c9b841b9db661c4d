/*
 * Base for turret hulls. The constructor draws a shared outline, and addStandardSlots lists the
 * six default fittings. The overrides fix system speed at zero, double the inherited agility and
 * default the role to garrison.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.fleet.AssignmentType;
import sm.technology.hull.slot.CamouflageSlot;
import sm.technology.hull.slot.ThrusterSlot;

public abstract class Turret extends HullImp
{
	public Turret()
	{
		// There are seventeen points, and the last repeats the first, (10, 300), so the outline
		// closes; it spans 10–350 in x and 150–450 in y.
		addPoint(new LineDrawPoint2D(10, 300));
		addPoint(new LineDrawPoint2D(30, 150));
		addPoint(new LineDrawPoint2D(60, 250));
		addPoint(new LineDrawPoint2D(50, 350));
		addPoint(new LineDrawPoint2D(60, 450));
		addPoint(new LineDrawPoint2D(120, 450));
		addPoint(new LineDrawPoint2D(135, 330));
		addPoint(new LineDrawPoint2D(150, 200));
		addPoint(new LineDrawPoint2D(210, 200));
		addPoint(new LineDrawPoint2D(225, 330));
		addPoint(new LineDrawPoint2D(240, 450));
		addPoint(new LineDrawPoint2D(300, 450));
		addPoint(new LineDrawPoint2D(310, 350));
		addPoint(new LineDrawPoint2D(300, 250));
		addPoint(new LineDrawPoint2D(330, 150));
		addPoint(new LineDrawPoint2D(350, 300));
		addPoint(new LineDrawPoint2D(10, 300));
	}

	@Override
	protected void addStandardSlots()
	{
		addReactorSlot();
		addSlot(new ThrusterSlot());
		addArmourSlot();
		addSensorSlot();
		addScannerSlot();
		addSlot(new CamouflageSlot());
	}

	@Override
	public int getBaseSize()
	{
		return 400;
	}

	@Override
	public int getSystemSpeed()
	{
		return 0;
	}

	@Override
	public double getAgility()
	{
		// Doubles whatever the parent hull computes; for example, a base agility of 0.4 becomes
		// 0.8.
		return super.getAgility() * 2;
	}

	@Override
	public String getName()
	{
		return "Turret";
	}

	@Override
	public AssignmentType getDefaultRole()
	{
		return AssignmentType.GARRISON;
	}

	@Override
	public int getTargetClass()
	{
		return 2;
	}

	@Override
	public boolean isArmed()
	{
		return true;
	}
}
