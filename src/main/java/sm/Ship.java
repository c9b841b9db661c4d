/*
 * Represents a battle unit in a fleet, joining a ship design with per-ship battle state
 * (structure, fleeing, carried) and user orders (strategy, focus, flee condition). Most stats are
 * read from the ShipDesign and are scaled in places by player modifiers, fleeing or defence focus.
 * The leader is held as an IDable, which linkLeader later resolves to a ship in the fleet.
 * Formation setup and screen moves keep ships within comm range, which is fleet scan times
 * battleCommRange. setupNewShip needs the design and fleet set first, because it takes the id,
 * name, structure and flagship role from them.
 */
package sm;

import java.util.List;

import sm.fleet.Fleet;
import sm.fleet.FleetObject;
import sm.player.Player;
import sm.technology.hull.Hull;

public class Ship extends FleetObject implements Cloneable
{
    private static final long serialVersionUID = 2900202814483480760L;

    public static final long battleCommRange = 4000;            // Multiplier for battle communications

    public static final double shieldSizeModifier = 1.3;

    /**
     * Strategy codes stored in strategy; STRATEGY_CARGO makes calcFleeing always set fleeing.
     */
    public static final int STRATEGY_NONE = -1;
    public static final int STRATEGY_FIGHTER = 0;
    public static final int STRATEGY_INTERCEPTOR = 1;
    public static final int STRATEGY_BOMBER = 2;
    public static final int STRATEGY_CAPITAL = 3;
    public static final int STRATEGY_SUPPORT = 5;
    public static final int STRATEGY_CARGO = 6;
    public static final int STRATEGY_ASSAULT = 7;
    public static final int STRATEGY_MINER = 8;
    
    public static final int ASTEROID_SMALLER = 1;
    public static final int ASTEROID_LARGER = 2;
    
    /**
     * Focus codes; FOCUS_DEFENCE raises maximum defences and shield by 20 percent.
     */
    public static final int FOCUS_NONE = 0;
    public static final int FOCUS_ATTACK = 1;
    public static final int FOCUS_DAMAGE = 2;
    public static final int FOCUS_DEFENCE = 3;
    public static final int FOCUS_SPEED = 4;

    /**
     * Either an actual Ship or a placeholder carrying only an id until linkLeader resolves it
     * within the fleet.
     */
    private IDable leader;
    private ShipDesign design;
    private boolean destroyed;      // This ship destroyed (or captured)
    // Battle calculated      
    private int structure;
    // User defined
    private int strategy;
    private int focus;
    private boolean attackWithLeader;
    private int fleeCondition;
    private boolean fleeUnarmed;
    private boolean autoRebuild;
    // Client side
    private boolean updateCalculated = false;   // Changed as a result of clock cycle
    private boolean updateUserDefined = false;  // Changed as a result of user commands
    private boolean ownershipChange = false;    // Transfer between players
    // Battle calculated transients
    private transient boolean carried = false;
    private transient boolean fleeing = false;

    public Ship()
    {
        // Empty constructor
    }
    /**
     * Constructor for a new ship in a fleet
     * @param fleet parent fleet
     * @param id specified identifier
     */
    public Ship(Fleet fleet, long id)
    {
        this.fleet = fleet;
        setId(id);
    }
    public Ship getLeader()
    {
        // Requires a leader to be set; an id-only leader yields a new Ship with that id in this
        // fleet, not the fleet's own ship object.
        if (leader instanceof Ship)
        {
            return (Ship)leader;
        }
        return new Ship(fleet, leader.getId());
    }
    public void setLeader(IDable leader)
    {
        this.leader = leader;
    }
    public void linkLeader()
    {
        if (leader != null)
        {
            // Looks up the fleet's ship with the leader's id, matched by id and fleet through
            // equals; if none is found it falls back to the flagship, then to this ship, so a set
            // leader ends up non-null, and a null leader stays null.
            leader = (Ship)DataManager.findObjectInList(fleet.getFleetObjects(), new Ship(fleet, leader.getId()));
            if (leader == null)
            {
                leader = fleet.getFlagShip();
                if (leader == null)      // Self-lead single ship
                {
                    leader = this;
                }
            }
        }
    }  
    public static void setFormation(List<Ship> ships, ShipFormation formation)
    {
        Ship leader;
        // Wall and Skirmish both use the wall layout, with arguments 2 and 4; any other formation
        // leaves leader null.
        switch (formation)
        {
            case Wall: leader = MapToolbox.setFormationWall(ships,2); break;
            case Skirmish: leader = MapToolbox.setFormationWall(ships,4); break;
            case Delta: leader = MapToolbox.setFormationDelta(ships,2); break;
            case V: leader = MapToolbox.setFormationV(ships,2); break;
            default: leader = null;
        }
        // Every ship, including the one returned as leader, gets that leader, keeps its new
        // position as its start position and is marked user-positioned.
        ships.stream().forEach(ship -> ship.setFormation(leader));
    }
    private void setFormation(Ship leader)
    {
        setLeader(leader);
        setStartPosition(this.getPosition());
        setUserPosition(true);        
    }
    public ShipDesign getShipDesign()
    {
        return design;
    }
    public void setShipDesign(ShipDesign design)
    {
        this.design = design;
    }
    @Override
    public Hull getHull()
    {
        return getShipDesign().getHull();
    }
   public boolean isAutoRebuild()
   {
       return autoRebuild;
   }
   public void setAutoRebuild(boolean b)
   {
       autoRebuild = b;
   }
   @Override
   public boolean isDestroyed()
   {
       return destroyed;
   }
    public void setDestroyed(boolean destroyed)
    {
        this.destroyed = destroyed;
    }
    public boolean isUserPosition()
    {
        return userPosition;
    }
    public void setUserPosition(boolean b)
    {
        userPosition = b;
    }
    public boolean isOwnershipChange()
    {
        return ownershipChange;
    }
    public void setOwnershipChange(boolean b)
    {
        ownershipChange = b;
    }
    // Battle calculated
    public int getStructure()
    {
        return structure;
    }
    public void setStructure(int i)
    {
        structure = i;
    }
    public void incStructure(int i)
    {
        // Caps at the current maximum but sets no floor: with max 200, structure 190 and i 30 the
        // result is 200.
        int max = getMaxStructure();
        structure = structure + i;
        if (structure > max)
        {
            structure = max;
        }
    }
    public int getXp()
    {
        return getShipDesign().getXP();
    }
    // User defined
    public int getStrategy()
    {
        return strategy;
    }
    public void setStrategy(int i)
    {
        strategy = i;
    }
    public int getFocus()
    {
        return focus;
    }
    public void setFocus(int i)
    {
        focus = i;
    }
    public boolean getAttackWithLeader()
    {
        return attackWithLeader;
    }
    public void setAttackWithLeader(boolean b)
    {
        attackWithLeader = b;
    }
    public int getFleeCondition()
    {
        return fleeCondition;
    }
    public void setFleeCondition(int i)
    {
        fleeCondition = i;
    }
    public boolean getFleeUnarmed()
    {
        return fleeUnarmed;
    }
    public void setFleeUnarmed(boolean b)
    {
        fleeUnarmed = b;
    }
    // Client side
    public boolean getUpdateCalculated()
    {
        return updateCalculated;
    }
    public void setUpdateCalculated(boolean b)
    {
        this.updateCalculated = b;
    }
    public boolean getUpdateUserDefined()
    {
        return updateUserDefined;
    }
    public void setUpdateUserDefined(boolean b)
    {
        updateUserDefined = b;
    }
    // Server side transients
    public boolean isCarried()
    {
        return carried;
    }
    public void setCarried(boolean b)
    {
        carried = b;
    }
    public boolean getFleeing()
    {
        return fleeing;
    }
    public void setFleeing(boolean fleeing)
    {
        this.fleeing = fleeing;
    }
    @Override
    public int hashCode()
    {
        // Requires a fleet, since the fleet's hash is combined with the superclass hash.
        return getFleet().hashCode() ^ super.hashCode();
    }
    @Override
    public boolean equals(Object object)
    {
        if (object == this)
        {
            return true;
        }
        if (!(object instanceof Ship))
        {
            return false;
        }
        // Ships are equal when their ids match and their fleets are equal, whatever their design
        // or position.
        if (((Ship)object).getId() == getId() && ((Ship)object).getFleet().equals(getFleet()))
        {
            return true;
        }
        return false;
    }
    public Ship createDummy(Fleet fleet)
    {
        // Requires a set leader; the copy's leader becomes an id-only Ship in the new fleet, which
        // linkLeader can resolve there later.
        Ship ship = clone(fleet);
        ship.setLeader(new Ship(fleet, leader.getId()));
        return ship;
    }
    @Override
    public Ship clone()
    {
        try
        {
            // On any exception the stack trace is printed and null is returned instead of
            // throwing.
            return (Ship) super.clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    public Ship clone(Fleet fleet)
    {
        Ship newShip = clone();
        // Only the copy moves to the given fleet; the original keeps its own.
        newShip.setFleet(fleet);
        return newShip;
    }
    /**
     * fleeCondition is counted in quarters of structure: 2 flees at or below half (100 of 200), 4
     * flees at any structure up to full, and 0 only at zero.
     */
    public void calcFleeing()
    { 
        // Cargo ships always flee, others once structure drops to the flee condition
        if (strategy == STRATEGY_CARGO || (double)structure / (double)getMaxStructure() <= (double)fleeCondition / 4)
        {
            fleeing = true;
        }
        else 
        {
            fleeing = false;
        }
    }
    @Override
    public void newScreenPosition(long difX, long difY)
    {
        // Check the move is feasible on a client
        boolean startsInCommRange = isInCommRange();
        long oldX = getPosition().getX();
        long oldY = getPosition().getY();
        // The old position is saved first so a move that leaves comm range can be undone; a move
        // that starts out of range is kept.
        super.newScreenPosition(difX, difY);
        // Ship might have moved out of range, so move back to original position
        if (!(isInCommRange()) && startsInCommRange)
        {
            position.setX(oldX);
            position.setY(oldY);
        }
    }
    private boolean isInCommRange()
    {
        // A ship alone in its fleet is always in range. The flagship must reach every ship, and
        // any other ship only the flagship; scan 3 gives a range of 12000.
        if (getFleet().getShips().size() > 1)
        {
            // Ship is flagship, so check all the rest
            if (this == getFleet().getFlagShip())
            {
                for (Ship commShip : getFleet().getShips())
                {
                    if (getPosition().getDistance(commShip.getPosition()) > getFleet().getScan() * Ship.battleCommRange)    // Out of comm range
                    {
                        return false;
                    }
                }
            }
            else // Just check for flagship comms
            {
                if (getPosition().getDistance(getFleet().getFlagShip().getPosition()) > getFleet().getScan() * Ship.battleCommRange)    // Out of comm range
                {
                    return false;
                }
            }
        }
        return true;
    }
    public void setShipNotOverlapping()
    {
        // counter sets the side and size of each sideways step, rowCounter caps row wraps at 50,
        // and bounceModifier lengthens later pushes.
        int counter = 1;
        int rowCounter = 0;
        long bounceModifier = 0;
        Scaleable target;
        do
        {
            // The loop repeats while the ship overlaps a ship of equal size; overlapping a ship of
            // a different size ends it after one push.
            target = MapToolbox.isOverlapping(this, getFleet().getShips(), 0);
            if (target != null)
            {
                // Push distance is twice the combined sizes plus bounce: sizes 10 and 10 with no
                // bounce give 40.
                long dist = 2 * (target.getSize() + getSize()) + bounceModifier;
                if (getPosition().equals(target.getPoint(-1))) 
                {
                	// When positions coincide, steps alternate sides and grow: counter 1 moves
                	// -dist, 2 moves +2*dist, 3 moves -3*dist.
                	if ((counter & 1) == 0)
                	{
                		position.incX((dist * counter));
                	}
                	else
                	{
                		position.incX(-(dist * counter));
                	}
                }
                else
                {
                    //get angle between two objects.
                    double bear = target.getPoint(-1).getBearing(position);
                    position.setX(position.getX() + (long)(dist * Math.sin(bear)));
                    position.setY(position.getY() + (long)(dist * Math.cos(bear)));
                    // counter & 4 is set for counters 4 to 7, 12 to 15 and so on, and each such
                    // push adds half of dist to later pushes.
                    if ((counter & 4) == 4)
                    {
                        bounceModifier = bounceModifier + (dist / 2);
                    }
                }
                // If the push leaves comm range, a new row starts: x goes to 0, y steps by dist,
                // and counter is reset so the next step uses 1.
                if (rowCounter < 50 && !isInCommRange())
                {
                    rowCounter++;
                    counter = 0;
                    position.setX(0);    // Wrap to the start of next line
                    position.incY(dist);
                }
                // Step to the side
                counter++;
            }
        }
        while (target != null && target.getSize() == getSize());
    }
    public int getMaxStructure()
    {
        // Design structure scaled by the player's percentage modifier for advancement type 12,
        // with integer division: 400 with modifier 25 gives 500.
        return (getShipDesign().getStructure() * (100 + getFleet().getPlayer().getModifierTypeAdvancement(12))) / 100;
    }
    @Override
	public List<LineDrawPoint2D> getLineDrawPoints()
    {
        return getShipDesign().getHull().getLineDrawPoints();
    }
    @Override
	public int getSize()
    {
        return getShipDesign().getHull().getSize();
    }
    @Override
	public int getShield()
    {
        return 0;
    }  
    @Override
	public int getCurrentStructure()
    {
        // current structure may be zero if not calculated
        int max = getMaxStructure();
        // Percentage of maximum structure, or 0 when the maximum is 0: 150 of 200 gives 75.
        return max > 0 ? 100 * structure / max : 0;
    }   
	@Override
	public boolean isFlagship() 
	{
		// Requires the fleet to have a flagship.
		return getFleet().getFlagShip().equals(this);
	}
	@Override
	public long getCommRange() 
	{
        return getFleet().getScan() * Ship.battleCommRange;
	}
    public int getMaxDefences()
    {
        int maxDefence = getShipDesign().getDefences();
        // Fleeing or defence focus adds 20 percent, truncated: 55 becomes 66.
        if (getFleeing() || focus == Ship.FOCUS_DEFENCE)
        {
            maxDefence = (int)(maxDefence * 1.2);
        }
        return maxDefence;
    }
    public int getMaxShield()
    {
        int maxShield = getShipDesign().getShield();
        if (getFleeing() || focus == Ship.FOCUS_DEFENCE)
        {
            maxShield = (int)(maxShield * 1.2);
        }
        return maxShield;
    }
    public int getSensors()
    {
        return getShipDesign().getSensors();
    }    
    public int getBattleSensors()
    {
        return getShipDesign().getBattleSensors();
    }
	@Override
	public int getCapture() 
	{
		return 0;
	}
	@Override
	public int getDisabled() 
	{
		return 0;
	}
    public int getECM()
    {
        return getShipDesign().getECM();
    }
	@Override
	public int getSizeMin() 
	{
		return 0;
	}
    public void setupNewShip()
    {
        // The id is drawn before naming, so the name reads like "Cruiser #7". The ship is added
        // before the flagship check, so the first ship of an empty fleet becomes flagship, sets
        // the fleet scan from its sensors and starts at (0,0).
        setId(getFleet().getNextShipId());
        setName(new StringBuilder(String.valueOf(getShipDesign().getName())).append(" #").append(getId()).toString()) ;
        getFleet().addShip(this);
        
        if (getFleet().getFlagShip() == null)
        {
            getFleet().setFlagShip(this);
            getFleet().setUpdateUserDefined(true);
            getFleet().setScan(getShipDesign().getSensors());
            setStartPosition(new Position(0,0));
        }
        // Starts at full structure, which needs the fleet's player for the modifier.
        setStructure(getMaxStructure());
        setDestroyed(false);
        setAutoRebuild(true);
        setLeader(this);    // Self-lead single ship
        setStrategy(getShipDesign().getStrategy());
        setFleeCondition(0);
        setAttackWithLeader(getShipDesign().getAttackWithLeader());
    }
	@Override
	public boolean isDragable(Player player)
	{
        // Only the owning player may drag the ship.
        return getFleet().getPlayer().equals(player);
	}
    public int getBaseSize()
    {
        return getShipDesign().getBaseSize();
    }
    public int getProfileFront()
    {
        return getShipDesign().getProfileFront();
    }
    public int getProfileSide()
    {
        return getShipDesign().getProfileSide();
    }
    public int getFirepower()
    {
        return getShipDesign().getFirepower();
    }
    public long getValue()
    {
        return getShipDesign().getCostMat();
    }
    public int getBattleAcceleration()
    {
        // Both this and getAgility pass the fleet's cargo portion and the player's ship-speed
        // bonus to the design.
        return getShipDesign().getBattleAcceleration(getFleet().getCargoPortion(), getPlayer().getBonus(ResourceType.BONUS_SHIP_SPEED));
    }
    public double getAgility()
    {
        return getShipDesign().getAgility(getFleet().getCargoPortion(), getPlayer().getBonus(ResourceType.BONUS_SHIP_SPEED));
    }
	public long getBattleDetection() 
	{
		return getShipDesign().getBattleDetection();
	}
    public long getSystemDetection()
    {
        return getShipDesign().getSystemDetection();
    }

	public int getRepairRate() 
	{
		return getShipDesign().getRepairRate();
	}
	public boolean hasRepairRateRanged()
	{
	    return getShipDesign().hasRepairRateRanged();
	}
    public int getRepairRateRanged(int structure)
    {
        return getShipDesign().getRepairRateRanged(structure);
    }
}
