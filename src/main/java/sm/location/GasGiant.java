/*
 * A mineable gas giant whose size is stored as the PLANET_SIZE resource. Detection, intercept and
 * hiding ranges, and the minimum size are all derived from that size. It offers a processor, a
 * moon and a research base, is never dockable, and is never a colony.
 */
package sm.location;

import sm.ResourceType;
import sm.Scaleable;
import sm.cargo.CargoKey;
import sm.cargo.CargoType;

public class GasGiant extends LocationOrbitable implements Scaleable, Mineable {

	private static final long serialVersionUID = -1523272432882760875L;
	
	/**
	 * Transient, so it is rebuilt lazily by getCargoKeyMinerals after deserialization and is not
	 * saved with the location.
	 */
	private transient CargoKey cargoKeyMinerals;
	
	@Override
	public int getSurveyXP()
	{
		return 1000;
	}
	
	@Override
	public int getType() 
	{
		return GAS_GIANT;
	}

	@Override
	public int getSize()
	{
		return (int) getResourceQuantity(ResourceType.PLANET_SIZE);
	}
	
	public void setSize(int size)
	{
		setResourceQuantity(ResourceType.PLANET_SIZE, size);
	}
	
	@Override
	public long getDetection() 
	{
		// A size of 400 gives a detection of 800.
		return 2 * getSize();
	}

	@Override
	public boolean dockable() 
	{
		return false;
	}
	
	@Override
	public boolean hasProcessor() 
	{
		return true;
	}
	
	@Override
	public boolean hasStarbase() 
	{
		return false;
	}

	@Override
	public boolean hasMoon() 
	{
		return true;
	}

	@Override
	public boolean hasResearchBase() 
	{
		return true;
	}
	
	@Override
	public int getSizeMin() 
	{
		// Integer division: size 400 gives 5, and any size under 80 gives 0.
		return getSize() / 80;
	}

	@Override
	public float getMineralsValuePerMass() 
	{	
		// Mineral value is the base mineral value per mass scaled by this location's multiplier.
		return CargoType.MINERALS.getBaseValuePerMass() * getMineralMultiplier();
	}
	
	@Override
	public boolean incControllerMax() 
	{
		return true;
	}
	
	@Override
	public long getInterceptRange() 
	{
		return getSize();
	}
	
	@Override
	public long getHideFleetRange() 
	{
		return getInterceptRange();
	}
	
	@Override
	public int getHideFleetMultiplier() 
	{
		return HIDDEN_MULTIPLIER;
	}
	
	@Override
	public CargoKey getCargoKeyMinerals()
	{
		// The key is created on first use and cached, so later calls return the same instance.
		if (cargoKeyMinerals == null)
			cargoKeyMinerals = new CargoKey (CargoType.MINERALS, this);
			
		return cargoKeyMinerals;
	}
	
	@Override
	public int getBuildPercentBase()
	{
		return 5;
	}
	
	@Override
	public boolean isColony()
	{
		return false;
	}
}
