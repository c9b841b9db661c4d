/*
 * The fastest interstellar drive here, with speed 20, at tech level 80. It has the widest arrival
 * range, 100000, and a detection of 8, and its description combines its own text with the
 * inherited one.
 */
package sm.technology.equipment.interstellarDrive;

import sm.DataManager;

public class HyperDrive extends InterstellarDrive
{
	
	public HyperDrive()
	{
		super();
		// This is the highest tech level among the drives: FTL is 30, Warp 60 and Hyper 80, while
		// StarDrive sets none.
		techLevel=80;
	}

	@Override
	public int getSpeed()
	{
		return 20;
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
		return 291;
	}

	@Override
	public String getName()
	{
		return "Hyper Drive";
	}

	@Override
	public String getDescription()
	{
		String s = "By opening a wormhole linking two distant points in space-time a ";
		s += "fleet is able to travel between star systems. This technology is ";
		s += "essentially a mobile jump gate.";
		s = DataManager.addLineToText(s, super.getDescription());

		return s;
	}

	@Override
	public long getArrivalRange()
	{
		// This is ten times the range of the FTL and Star drives and two and a half times the
		// WarpDrive range.
		return 100000;
	}

	@Override
	public int getWarmUpTime()
	{
		return 10;
	}

}
