/*
 * An interstellar drive at tech level 30 with the lowest speed of the four drives here, 5, and the
 * highest cost, 200. Its arrival range, warm-up time and description text are fixed values.
 */
package sm.technology.equipment.interstellarDrive;

import sm.DataManager;

public class FTLDrive extends InterstellarDrive
{
	
	public FTLDrive()
	{
		// The parent constructor runs first, so the techLevel set on the next line replaces
		// whatever value the parent left.
		super();
		techLevel=30;
	}
	
	@Override
	public int getSpeed()
	{
		return 5;
	}

	@Override
	public int getCost()
	{
		return 200;
	}

	@Override
	public int getDetection()
	{
		return 20;
	}

	@Override
	public int getId()
	{
		return 292;
	}

	@Override
	public String getName()
	{
		return "FTL Drive";
	}

	@Override
	public String getDescription()
	{
		String s = "The Faster-Than-Light drive uses enormous energy output to propel a ship ";
		s += "faster than the speed of light. It is the least efficient way to travel between the stars.";

		s = DataManager.addLineToText(s, super.getDescription());

		return s;
	}

	@Override
	public long getArrivalRange()
	{
		// StarDrive uses the same range, which is smaller than WarpDrive's 40000 and HyperDrive's
		// 100000.
		return 10000;
	}

	@Override
	public int getWarmUpTime()
	{
		return 10;
	}

}
