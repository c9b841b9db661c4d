/*
 * A concrete fuel tank that supplies a 100 percent capacity bonus to the shared FuelTankAbs
 * description, plus its own cost, id, name and image.
 */
package sm.technology.equipment.fuel;

public class FuelTank extends FuelTankAbs
{

	@Override
	public int getFuelPercentBonus()
	{
		return 100;
	}	

	@Override
	public int getCost()
	{
		return 2;
	}

	@Override
	public String getName()
	{
		return "Fuel Tank";
	}

	@Override
	public int getId()
	{
		return 501;
	}
	
	@Override
	public String getImageFilename()
	{
		return super.getImageFilename()+"fuelTank.jpeg";
	}

}
