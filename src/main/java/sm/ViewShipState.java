/*
 * Captures a ship's battle state at one moment: fleet, structure, shield, disabled and capture
 * levels, target, action, extra text and the players who can see it. It implements MatchedUnit
 * only nominally, holding no matched unit and answering a fixed name. equals compares two
 * snapshots field by field, treating the visibility list as a set.
 */
package sm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sm.battle.Action;
import sm.battle.BattleUnitView;
import sm.battle.MatchedUnit;
import sm.player.PlayerLike;

/**
 * ViewShipState is a snapshot of the state of a ship in battle.
 */
public class ViewShipState implements Serializable, MatchedUnit
{
	private static final long serialVersionUID = 6468039251188324865L;
	
	protected MatchedUnit fleet;
	protected int structure;
	protected int shield = 0;
	protected int disabled = 0;
	protected int capture = 0;
	protected BattleUnitView target;
	protected Action action;
	protected String additionalInfo;
	/**
	 * Stays free of duplicates when filled through addVisibleToPlayer.
	 */
	protected List<PlayerLike> visibleToPlayerList = new ArrayList<PlayerLike>();
	
	public MatchedUnit getFleet()
	{
		return fleet;
	}
	
	public void setFleet(MatchedUnit fleet)
	{
		this.fleet = fleet;
	}
	
	/**
	 * False for every instance of this class.
	 */
	public boolean isInSubspace()
	{
		return false;
	}
	
	public int getStructure()
	{
		return structure;
	}
	
	public void setStructure(int structure)
	{
		this.structure = structure;
	}
	
	public int getShield()
	{
		return shield;
	}
	
	public void setShield(int s)
	{
		shield = s;
	}
	
	public int getDisabled()
	{
		return disabled;
	}
	
	public void setDisabled(int s)
	{
		disabled = s;
	}		
	
	public int getCapture()
	{
		return capture;
	}
	
	public void setCapture(int s)
	{
		capture = s;
	}
	
	public BattleUnitView getTarget()
	{
		return target;
	}
	
	public void setTarget(BattleUnitView target)
	{
		this.target = target;
	}
	
	public Action getAction()
	{
		return action;
	}
	
	public void setAction(Action action)
	{
		this.action = action;
	}

	public String getAdditionalInfo()
	{
		return additionalInfo;
	}

	public void setAdditionalInfo(String additionalInfo)
	{
		this.additionalInfo = additionalInfo;
	}

	/**
	 * Appends the text to the current additional info by string concatenation.
	 */
	public void incAdditionalInfo(String additionalInfo)
	{
		this.additionalInfo = this.additionalInfo + additionalInfo;
	}
	
	public List<PlayerLike> getVisibleToPlayerList()
	{
		return visibleToPlayerList;
	}
	
	/**
	 * Skips players already present, using the list's contains check.
	 */
	public void addVisibleToPlayer(PlayerLike player)
	{
		if (!visibleToPlayerList.contains(player))
			visibleToPlayerList.add(player);
	}

	@Override
	public MatchedUnit getMatchedUnit()
	{
		return null;
	}

	@Override
	public void setMatchedUnit(MatchedUnit unit)
	{
	}
	
	@Override
	public String getDisplayName()
	{
		return getName();
	}

	/**
	 * Fixed label; setName below ignores its argument, so getDisplayName always returns "ship
	 * state".
	 */
	@Override
	public String getName()
	{
		return "ship state";
	}

	@Override
	public void setName(String name)
	{	
	}
	
	/**
	 * Compare all state properties, treating the visible player lists as sets.
	 */
	public boolean equals(Object object)
	{	
		if (this == object)
		{
			return true;
		}
		else if (!(object instanceof ViewShipState))
		{
			return false;
		}
		
		ViewShipState shipState = (ViewShipState)object;
		
		// Action and target match only when they are the same objects, while additional info is
		// compared by value with two nulls counting as equal. The visibility lists must contain
		// each other, so [A, B] and [B, A] match regardless of order. fleet.equals is called on
		// this snapshot's fleet, which must therefore be non-null.
		if (action == shipState.action
			&& target == shipState.target
			&& structure == shipState.structure
			&& shield == shipState.shield
			&& (visibleToPlayerList.containsAll(shipState.visibleToPlayerList)
				&& shipState.visibleToPlayerList.containsAll(visibleToPlayerList))
			&& disabled == shipState.disabled
			&& capture == shipState.capture
			&& (additionalInfo == null && shipState.additionalInfo == null
				|| additionalInfo != null && additionalInfo.equals(shipState.additionalInfo))
			&& fleet.equals(shipState.getFleet()))
			return true;
		
		return false;
	}	
}
