/*
 * A tech level 60 drive with speed 8, cost 100, detection 8 and an arrival range of 40000, which
 * sits between the FTL and Hyper drives. Its description appends the inherited text after its own
 * three sentences.
 */
package sm.technology.equipment.interstellarDrive;

import sm.DataManager;

public class WarpDrive extends InterstellarDrive
{

	public WarpDrive()
	{
		super();
		// This runs after super(), so it replaces the value the parent left.
		techLevel=60;
	}

	@Override
	public int getSpeed()
	{
		return 8;
	}

	@Override
	public int getCost()
	{
		return 100;
	}

	@Override
	public int getDetection()
	{
		return 8;
	}

	@Override
	public int getId()
	{
		return 290;
	}

	@Override
	public String getName()
	{
		return "Warp Drive";
	}

	@Override
	public String getDescription()
	{
		String s = "Similar in principle to the gravity drive, space-time is folded ";
		s += "to the extreme allowing the ship to effectively travel faster than ";
		s += "light. It is interfered with by gravity so can not be activated close to planets.";
		s = DataManager.addLineToText(s, super.getDescription());

		return s;
	}

	@Override
	public long getArrivalRange()
	{
		// This is four times the FTL and Star range of 10000 and 0.4 times the HyperDrive range of
		// 100000.
		return 40000;
	}

	@Override
	public int getWarmUpTime()
	{
		return 10;
	}
	
}
