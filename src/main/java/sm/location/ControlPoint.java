/*
 * Abstract base for control points: trading locations with fixed size and range figures and
 * detection equal to their population. They can be discovered or drawn on the map only while they
 * are colonies, and they count as surveyed for every player. Mineral cargo and value are borrowed
 * from the parent location when that parent is Mineable, and are null or 0 otherwise.
 */
package sm.location;

import sm.ResourceType;
import sm.Scaleable;
import sm.cargo.CargoKey;
import sm.player.Player;

public abstract class ControlPoint extends TradingLocation implements Scaleable {

    private static final long serialVersionUID = -9086463617538668568L;

	@Override
	public int getScan() 
	{
		return 10;
	}
	
	@Override
	public String getImageSet()
	{
		return String.valueOf (31);
	}	
	
	@Override
	public int getSize() 
	{
		return 300;		
	}

	@Override
	public long getDetection() 
	{
		return getPopulation();
	}

	@Override
	public int getSizeMin() 
	{
		return 8;
	}

	@Override
	public long getInterceptRange() 
	{
		return 50;
	}
	
	@Override
	public boolean hasProcessor() 
	{
		return false;
	}

	@Override
	public boolean hasStarbase() 
	{
		return false;
	}

	@Override
	public boolean hasMoon() 
	{
		return false;
	}

	@Override
	public boolean hasResearchBase() 
	{
		return false;
	}
	
	@Override
	public int getBuildPercentBase()
	{
		return 4;
	}
	
	@Override
	public boolean incControllerMax() 
	{
		return false;
	}
	
	@Override
	public boolean isDetected(Player player) 
	{
		// Also detected when a different parent location is detected and the player's DISCOVERY
		// quantity on that parent is above 1.
		if (super.isDetected(player) || (getParentLocation() != this && getParentLocation().isDetected(player) && player.getPlayerLocation(getParentLocation()).getResourceQuantity(ResourceType.DISCOVERY) > 1))
			return true;
		
		return false;
	}
	
	@Override
	public boolean isDisplayedOnMap(Player player)
	{
		if (isColony() && super.isDisplayedOnMap(player))
			return true;
		
		return false;
	}
	
	@Override
	public float getBuildMultiplier()
	{
		// Builds run four times the base multiplier.
		return 4 * super.getBuildMultiplier();
	}
	
	@Override
	public CargoKey getCargoKeyMinerals()
	{
		// The key comes from the parent, so a control point orbiting an asteroid field gets null,
		// as AsteroidField returns.
		if (getParentLocation() instanceof Mineable)
			return ((Mineable) getParentLocation()).getCargoKeyMinerals();
		else
			return null;
	}
	
	public float getMineralsValuePerMass()
	{
		if (getParentLocation() instanceof Mineable)
			return ((Mineable) getParentLocation()).getMineralsValuePerMass();
		else
			return 0;
	}
	
	@Override
	public boolean canBeDiscovered()
	{
		return isColony();
	}
	
	@Override
	public int getSurveyXP()
	{
		return 0;
	}
	
	@Override
	public long getHideFleetRange() 
	{
		return 0;
	}
	
	@Override
	public int getHideFleetMultiplier() 
	{
		return HIDDEN_MULTIPLIER;
	}
	
	@Override
	public boolean isSurveyed(Player player)
	{
		return true;
	}
}
