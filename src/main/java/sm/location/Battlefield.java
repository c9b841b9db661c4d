/*
 * A salvage location whose visibility and remaining mass are worked out per player from that
 * player's missions that target it. Its detection value is -1, and it takes on the usual
 * hidden-fleet multiplier with its intercept range of 70.
 */
package sm.location;

import sm.Scaleable;
import sm.cargo.CargoKey;
import sm.mission.Mission;
import sm.player.Player;
import sm.refdata.ReferenceData;

public class Battlefield extends LocationOrbitable implements Scaleable, SalvageField {

	private static final long serialVersionUID = 3819961281084377753L;
		
	@Override
	public int getSurveyXP()
	{
		return 200;
	}
	
	@Override
	public int getTargetType()
	{
		return ReferenceData.LOCATION;
	}
	
	@Override
	public int getType() 
	{
		return SALVAGE_FIELD;
	}

	@Override
	public int getSize() 
	{
		return 160;
	}

	@Override
	public long getDetection() 
	{
		return -1;
	}

	@Override
	public int getSizeMin() 
	{
		return 20;
	}

	public String getImageFilename()
	{
		// A random suffix from 1 to 4 is chosen on every call, so repeated calls may return
		// different images.
		return "images/planets/debris_0" + ((int)(Math.random() * 4) + 1);
	}
	
	@Override
	public int getMass(Player player)
	{
		// Remaining mass comes from the first salvage mission aimed here: target quantity minus
		// completed quantity. It is 0 when the player has no such mission.
		for (Mission m : player.getMissions())
		{
			if (equals(m.getTarget()) && m.getTypeId() == Mission.SALVAGE_LOCATION)
				return m.getQuantityTarget() - m.getQuantityComplete();
		}

		return 0;
	}
	
	@Override
	public long getValue(Player player)
	{
		// At 100 credits per ton, 30 tons left gives a value of 3000.
		return (long) (getCreditsPerTon() * getMass(player));
	}
		
	public int getMaxControllers() 
	{
		return 5;
	}
	
	@Override
	public boolean isDetected(Player player) 
	{
		// Any mission aimed here makes the field detected, not only salvage missions.
		for (Mission m : player.getMissions())
		{
			if (equals(m.getTarget()))
				return true;
		}
			
		return false;
	}
	
	@Override
	public boolean dockable() 
	{
		return false;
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
	public float getCreditsPerTon() 
	{
		return 100f;
	}

	@Override
	public long getInterceptRange() 
	{
		return 70;
	}
	
	public boolean isAnimated() 
	{
		return false;
	}
	
	@Override
	public boolean incControllerMax() 
	{
		return false;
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
	public CargoKey getCargoKey()
	{
		return CargoKey.SALVAGE;
	}

	@Override
	public boolean isColony() 
	{
		return false;
	}
}
