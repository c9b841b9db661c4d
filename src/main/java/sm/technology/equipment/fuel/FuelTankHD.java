/*
 * A larger fuel tank variant with a 400 percent capacity bonus, a cost of 10 and its own id, name
 * and image; all other behaviour comes from FuelTankAbs.
 */
package sm.technology.equipment.fuel;

public class FuelTankHD extends FuelTankAbs
{

	@Override
	public int getFuelPercentBonus()
	{
		return 400;
	}	

	@Override
	public int getCost()
	{
		return 10;
	}

	@Override
	public int getId()
	{
		return 529;
	}

	@Override
	public String getName()
	{
		return "HD Fuel Tank";
	}
	
	@Override
	public String getImageFilename()
	{
		return super.getImageFilename()+"fuelTankHD.jpeg";
	}

}
