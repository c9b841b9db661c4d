/*
 * Records a transfer of a resource between a buyer and a seller at a trading location, with a
 * value and a quantity that can be accumulated. Equality keys on location, resource id, buyer and
 * seller, so records for the same pair, resource and place match whatever their value or quantity.
 */
package sm;

import java.io.Serializable;

import sm.location.TradingLocation;
import sm.player.Player;

/**
 * A Transaction refers to the actual purchase of goods between two players.
 */
public class Transaction implements Serializable
{
	private static final long serialVersionUID = 2610434145802181305L;
	
	private Player buyer;
	private Player seller;
	private TradingLocation location;
	private long resourceId;
	private int value;
	private long quantity = 0;

	public Player getBuyer()
	{
		return buyer;
	}

	public void setBuyer(Player player)
	{
		buyer = player;
	}
	
	public Player getSeller()
	{
		return seller;
	}

	public void setSeller(Player player)
	{
		seller = player;
	}
	
	public TradingLocation getLocation()
	{
		return location;
	}
	
	public void setLocation(TradingLocation location)
	{
		this.location = location;
	}
	
	public void setResourceId(long id)
	{
		this.resourceId = id;
	}
	
	public long getResourceId()
	{
		return resourceId;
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
	 * Calls equals on the other transaction's location, buyer and seller, so those must be set;
	 * value and quantity are ignored, e.g. quantities 10 and 40 still compare equal.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof Transaction))
			return false;
		
		Transaction transaction = (Transaction)o;
		if (transaction.location.equals(location)
			&& transaction.resourceId == resourceId
			&& transaction.buyer.equals(buyer)
			&& transaction.seller.equals(seller))
			return true;
		
		return false;
	}

	public long getQuantity()
	{
		return quantity;
	}

	public void setQuantity(long quantity)
	{
		this.quantity = quantity;
	}

	/**
	 * Adds to the running quantity, which starts at 0.
	 */
	public void incQuantity(long quantity)
	{
		this.quantity += quantity;
	}
}
