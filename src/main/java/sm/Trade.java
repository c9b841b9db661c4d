/*
 * Holds one player's buy or sell order for a resource at a trading location, with value, quantity,
 * market level and a sequence number. Identity rests on the id alone: equals and hashCode ignore
 * every other field. isValid checks the quantity before use, reading the player's colony stock at
 * the location for sells.
 */
package sm;

import java.io.Serializable;

import sm.location.TradingLocation;
import sm.player.Player;
import sm.player.Playerable;

/**
 * A Trade is a player's buy or sell of a resource at a trading location.
 */
public class Trade implements Serializable, Playerable
{
	private static final long serialVersionUID = 6529921001408379900L;

	/**
	 * Sole identity key used by equals and hashCode.
	 */
	private long id;
	private Player player;		// Only one player (User) for each Trade object.
	private TradingLocation location;
	private ResourceType resourceId;	
	private boolean buy;
	private int value;
	/**
	 * Starts at 0, which isValid rejects until a positive amount is set.
	 */
	private int quantity = 0;
	private int marketLevel;
	private int sequence;
			
	private boolean updateCalculated;
	
	private boolean updateUserDefined;
	
	public Trade()
	{
		
	}
	
	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}
	
	public Player getPlayer()
	{
		return player;
	}

	public void setPlayer(Player player)
	{
		this.player = player;
	}
	
	public TradingLocation getLocation()
	{
		return location;
	}
	
	public void setLocation(TradingLocation location)
	{
		this.location = location;
	}
	
	public ResourceType getResourceId()
	{
		return resourceId;
	}
	
	public void setResourceId(ResourceType id)
	{
		this.resourceId = id;
	}
	

	
	public boolean isBuying()
	{
		return buy;
	}
	
	public void setBuy(boolean b)
	{
		this.buy = b;
	}

	public int getValue()
	{
		return value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}
	
	/**
	 * Casting keeps the low 32 bits of the id; equal ids still give equal hashes, matching equals.
	 */
	@Override
	public int hashCode()
	{
		return (int)id;
	}
	
	/**
	 * Two trades with the same id are equal even when player, resource or quantity differ.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof Trade))
			return false;
		
		if (((Trade)o).id == id)
			return true;
		
		return false;
	}

	public boolean updateCalculated()
	{
		return updateCalculated;
	}
	
	public void setUpdateCalculated(boolean b)
	{
		updateCalculated = b;
	}

	public boolean updateUserDefined()
	{
		return updateUserDefined;
	}
	
	public void setUpdateUserDefined(boolean b)
	{
		updateUserDefined = b;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
	}

	/**
	 * The compound assignment narrows the long sum back to int.
	 */
	public void incQuantity(long quantity)
	{
		this.quantity += quantity;
	}

	public int getMarketLevel()
	{
		return marketLevel;
	}

	public void setMarketLevel(int i)
	{
		marketLevel = i;
	}

	public int getSequence()
	{
		return sequence;
	}

	public void setSequence(int i)
	{
		sequence = i;
	}

	public void incSequence(int i)
	{
		sequence += i;
	}
	
	/**
	 * Shows only the quantity as text, e.g. "12".
	 */
	@Override
	public String toString()
	{
		return "" + quantity;
	}

	/**
	 * Check if the quantity traded is allowed.
	 * @return null if allowed, otherwise the reason.
	 */
	public String isValid()
	{
		// Buys need only a positive quantity; sells must also not exceed the player's colony stock
		// of the resource at this location. Example: selling 5 when that colony holds 3 gives the
		// second message, while buying 5 passes. A sell needs player and location set and a colony
		// there to look up.
		String errorMessage = null;
		
		if (quantity < 1)
			errorMessage = "You must buy or sell at least 1 unit.";
		else if (!buy							// You can buy as much as you want, but
			&& (quantity
				> player.getColony(getLocation()).getResourceQuantity(resourceId)))
			errorMessage = "You can not sell more than you have at this location.";
		
		return errorMessage;
	}
}
