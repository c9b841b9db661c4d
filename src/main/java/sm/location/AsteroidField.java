/*
 * An orbiting, mineable asteroid field that belongs to a group led by a primary field. A field is
 * primary when its ASTEROID_FIELD resource quantity equals its own id. Secondary fields reach the
 * primary through getAsteroidField and forward pirate, fleet-list, special and related-location
 * queries to it. The group's member list is kept only on the primary. A member's 1-based position
 * in that list picks which player levels it stands for, and the player's level recorded for the
 * primary decides which members that player can detect. Position and parent come from an Orbit.
 */
package sm.location;

import java.util.ArrayList;
import java.util.List;

import sm.AsteroidFieldGeneratable;
import sm.Orbit;
import sm.Orbitable;
import sm.Point;
import sm.Position;
import sm.ResourceType;
import sm.Scaleable;
import sm.cargo.CargoKey;
import sm.player.Player;
import sm.refdata.House;
import sm.refdata.ReferenceData;

public class AsteroidField extends Location implements AsteroidFieldGeneratable, Mineable, Scaleable, Orbitable {
	
	private static final long serialVersionUID = -7956967617090041869L;
	
	public static final int XP_PER_LEVEL = 100;
	public static final int CREDITS_PER_LEVEL = 5000;
	
	/**
	 * Supplies every point and position this field reports; the parent location is the orbit's
	 * centre when that centre is a Location.
	 */
	private Orbit orbit = new Orbit();
	/**
	 * Filled only on the primary and null until the first addRelatedLocation. List order sets each
	 * member's index for the level arithmetic.
	 */
	private List<AsteroidField> relatedLocations;

	public AsteroidField()
	{		
	}
	
	public AsteroidField(long id)
	{
		this();
		setId(id);
	}
	
	@Override
	public boolean canBeDiscovered() 
	{
		// Only the primary of a group can be discovered, and only when the base class also allows
		// it.
		if (isPrimaryLocation() && super.canBeDiscovered())
			return true;
		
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
	public int getPirateLevelFrequency()
	{
		// The setters below store on this field itself, while the getters on a secondary read the
		// primary's values, so a value set on a secondary is not what that secondary's getter
		// returns.
		return isPrimaryLocation() ? (int) getResourceQuantity(ResourceType.PIRATE_FREQUENCY) : getPrimaryLocation().getPirateLevelFrequency();
	}
	
	@Override
	public void setPirateLevelFrequency(int frequency)
	{
		setResourceQuantity(ResourceType.PIRATE_FREQUENCY, frequency);
	}
	
	@Override
	public void setPiratePortion(int pct)
	{
		setResourceQuantity(ResourceType.PIRATE_QTY, pct);
	}
	
	@Override
	public void setPirateMinLvl(int level)
	{
		setResourceQuantity(ResourceType.PIRATE_MIN_LVL, level);
	}
	
	@Override
	public int getPirateLevel(int level)
	{
		int pirateLevel = 0;
		// Pirates appear only on levels above the minimum that are multiples of the frequency. The
		// count is ceil((level - min) * portion / 10). Example: frequency 5, portion 2, min 3,
		// level 10 gives base 14, 14/10 = 1 with remainder 4, so 2. Every other case returns 0.
		if (getPirateLevelFrequency() > 0 && getPiratePortion() > 0 && level > getPirateMinLvl() && level%getPirateLevelFrequency() == 0)
		{
			int baseLevel = (level - getPirateMinLvl()) * getPiratePortion();
			pirateLevel = baseLevel/10;
			
			if (baseLevel%10 > 0)
				pirateLevel++;
		}	
		
		return pirateLevel;
	}
	
	@Override
	public int getFleetListId()
	{
		return isPrimaryLocation() ? (int) getResourceQuantity(ResourceType.FLEET_LIST) : getPrimaryLocation().getFleetListId();
	}
	
	@Override
	public String getFleetName()
	{
		return "Pirates";
	}
	
	@Override
	public House getHouse()
	{
		return House.NEUTRAL;
	}
	
	@Override
	public Location getOrigin()
	{
		return this;
	}
	
	@Override
	public void setFleetListId(int id)
	{
		setResourceQuantity(ResourceType.FLEET_LIST, id);
	}
	
	@Override
	public boolean incControllerMax() 
	{
		return false;
	}
	
	@Override
	public int getSpecialMinLvl()
	{
		return isPrimaryLocation() ? (int) getResourceQuantity(ResourceType.SPECIAL_MIN_LVL) : getPrimaryLocation().getSpecialMinLvl();
	}
	
	@Override
	public int getSpecialFrequency()
	{
		return isPrimaryLocation() ? (int) getResourceQuantity(ResourceType.SPECIAL_FREQUENCY) : getPrimaryLocation().getSpecialFrequency();
	}
	
	@Override
	public int getPiratePortion()
	{
		int pp;
		// A primary with no stored portion (0) uses a default of 2.
		return isPrimaryLocation() ? (pp = (int) getResourceQuantity(ResourceType.PIRATE_QTY)) != 0 ? pp : 2 : getPrimaryLocation().getPiratePortion();
	}
	
	@Override
	public int getPirateMinLvl()
	{
		return isPrimaryLocation() ? (int) getResourceQuantity(ResourceType.PIRATE_MIN_LVL) : getPrimaryLocation().getPirateMinLvl();
	}
			
	@Override
	public int getSurveyXP()
	{
		return SURVEY_ASTEROID_XP;
	}
	
	@Override
	public int getBuildPercentBase()
	{
		return 4;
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
	public int getTargetType()
	{
		return ReferenceData.LOCATION;
	}
	
	@Override
	public int getType() 
	{
		return MINING_FIELD;
	}

	@Override
	public Orbit getOrbit() 
	{
		return orbit;
	}

	public void setOrbit(Orbit o) 
	{
		this.orbit = o;
	}

	/**
	 * Gets the current point using the current orbital position.
	 */
	@Override
	public Point getPoint() 
	{
		return orbit.getPoint();
	}

	@Override
	public Point getPoint(int time) 
	{
		return orbit.getPoint(time);
	}

	@Override
	public Position getPosition(int time) 
	{
		return orbit.getPosition(time);
	}
	
	@Override
	public void move(int increment) 
	{
		// Flags the position as changed before the orbit advances.
		positionUpdated = true;
		orbit.move(increment);
	}

	@Override
	public Location getParentLocation() 
	{
		if (orbit.getCentre() instanceof Location)
			return (Location) orbit.getCentre();
		else
			return this;
	}

	@Override
	public int getSize() 
	{
		return 320;
	}

	@Override
	public long getDetection() 
	{
		return 120;
	}

	@Override
	public int getSizeMin() 
	{
		return 10;
	}
		
	@Override
	public long getInterceptRange()
	{
		return 300;
	}
	
	@Override
	public boolean isPrimaryLocation()
	{
		// Primary means the group pointer stored in the resources equals this field's own id.
		if (getResourceQuantity(ResourceType.ASTEROID_FIELD) == getId())
			return true;
		
		return false;
	}
	
	@Override
	public List<? extends AsteroidField> getRelatedLocations()
	{
		if (isPrimaryLocation())
			return relatedLocations;
		else
			return getPrimaryLocation().getRelatedLocations();
	}
	
	@Override
	public AsteroidField getPrimaryLocation()
	{
		// The primary is the field returned by the inherited getAsteroidField, so
		// setPrimaryLocation and setAsteroidField set the same link.
		return getAsteroidField();
	}
	
	@Override
	public void setPrimaryLocation(AsteroidField location)
	{
		setAsteroidField(location);
	}
	
	@Override
	public void addRelatedLocation(AsteroidField location)
	{
		// The list is created lazily and duplicates are skipped by equals. Because a new list
		// always receives the location right away, it is never empty.
		if (isPrimaryLocation())
		{
			if (relatedLocations == null)
				relatedLocations = new ArrayList<AsteroidField>();
			
			if (!relatedLocations.contains(location))
				relatedLocations.add(location);
		}
		else
		{
			getPrimaryLocation().addRelatedLocation(location);
		}
	}
	
	public AsteroidField getHighestDetectedRelatedAsteroidField(Player player, int maxLevel)
	{
		AsteroidField af = null;
		// Counts down from maxLevel, returning the first level's member that the player detects.
		// The result is null when maxLevel is 0 or below or when no level up to maxLevel has a
		// detected member.
		while (maxLevel > 0 && af == null)
		{
			af = getRelatedAsteroidField(maxLevel--);
			if (!af.isDetected(player))
				af = null;
		}
		
		return af;		
	}
	
	public AsteroidField getRelatedAsteroidField(int level)
	{
		if (getRelatedLocations() != null)
			for (AsteroidField af : getRelatedLocations())
				if (af.isCurrentLevel(level))
					return af;
		
		// Falls back to the primary when no member is current at that level.
		return getPrimaryLocation();
	}
		
	@Override
	public boolean isRetrievedByClient(Player player)
	{
		// The client receives a member once the primary is detected, even if this member itself is
		// hidden at the player's level.
		return isPrimaryDetected(player);
	}

	@Override
	public boolean isDetected(Player player) 
	{		
		if (isPrimaryDetected(player))
		{
			// The level is the one the player holds for the primary. Example with 3 members: at
			// level 5 the second member is current ((5-1)%3 = 1) and the first is previous
			// ((5-2)%3 = 0), so both are shown. At level 1 only the current member is shown.
			int level = player.getPlayerLocation(getPrimaryLocation()).getLevel();
			
			// Always show the first level if the primary has been discovered.
			if (level == 1)
				return isCurrentLevel(level);
			else if (isCurrentLevel(level) || isPreviousLevel(level))
				return true;
			else
				return false;
		}
		else
			return false;		
	}

	private boolean isPrimaryDetected(Player player)
	{
		// Primaries use the base class test. A secondary asks its primary and counts as undetected
		// when it has none.
		if (isPrimaryLocation())
			return super.isDetected(player);
		else
		{
			AsteroidField primary = getPrimaryLocation();
			if (primary != null)
				return primary.isPrimaryDetected(player);
			else
				return false;
		}
	}
	
	@Override
	public boolean isSurveyed(Player player)
	{
		if (isPrimaryLocation())
			return super.isSurveyed(player);
		else
		{
			AsteroidField primary = getPrimaryLocation();
			if (primary != null)
				return primary.isSurveyed(player);
			else
				return false;
		}
	}	
	
	@Override
	public boolean isCurrentLevel(int level)
	{
		// Member i of n is current on levels i, i+n, i+2n, and so on. A field missing from the
		// list, or a group with no list, has index 0 and is never current for any level of 1 or
		// more.
		if (level >= getRelatedLocationIndex() && ((level - 1)%getRelatedLocationQuantity() == getRelatedLocationIndex() - 1))
			return true;
		
		return false;
	}

	public boolean isPreviousLevel(long level)
	{
		// True when this member was current one level earlier. With 3 members at level 5 that is
		// member 1.
		if (level >= getRelatedLocationIndex() && ((level - 2)%getRelatedLocationQuantity() == getRelatedLocationIndex() - 1))
			return true;
		
		return false;
	}
	
	public int getRelatedLocationQuantity()
	{
		// Returns 1 when there is no list so the modulus in the level checks is never zero.
		return getRelatedLocations() == null ? 1 : getRelatedLocations().size();
	}
	
	private int getRelatedLocationIndex()
	{
		// The index is 1-based; 0 means this field is not in the list (indexOf gave -1).
		return getRelatedLocations() == null ? 0 : getRelatedLocations().indexOf(this) + 1;
	}
	
	@Override
	public float getMineralsValuePerMass()
	{
		return baseAsteroidMineralValuePerMass * getMineralMultiplier();
	}
	
	@Override
	public CargoKey getCargoKeyMinerals()
	{
		// Control points that delegate mineral cargo to an asteroid field parent therefore get
		// null as well.
		return null;
	}

	@Override
	public boolean isColony() 
	{
		return false;
	}
}
