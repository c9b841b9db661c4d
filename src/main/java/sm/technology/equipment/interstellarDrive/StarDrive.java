/*
 * The cheapest drive here, at cost 40 and speed 10. It has no constructor, so its tech level is
 * whatever the inherited field starts as, and it is the only drive that supplies its own image
 * file.
 */
package sm.technology.equipment.interstellarDrive;

import sm.DataManager;

public class StarDrive extends InterstellarDrive
{

	@Override
	public int getSpeed()
	{
		return 10;
	}

	@Override
	public int getCost()
	{
		return 40;
	}

	@Override
	public int getDetection()
	{
		return 20;
	}

	@Override
	public int getId()
	{
		return 293;
	}

	@Override
	public String getName()
	{
		return "Star Drive";
	}

	@Override
	public String getDescription()
	{
		String s = "An ultra-efficient drive that enables inter-stellar travel.";

		s = DataManager.addLineToText(s, super.getDescription());

		return s;
	}

	@Override
	public long getArrivalRange()
	{
		return 10000;
	}

	@Override
	public int getWarmUpTime()
	{
		return 10;
	}
	
	@Override
	public String getImageFilename()
	{
		// Appends this drive's file name to the parent's image path.
		return super.getImageFilename()+"driveStar.jpeg";
	}

}
