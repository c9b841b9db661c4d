/*
 * A reward given as a type code and a quantity whose meaning depends on the type: a plain amount,
 * a multiplier, a per-hour rate scaled by ten, or a key into the bonus fleet table. getDescription
 * turns each type into display text. BONUS_FLEET rewards use the quantity to look up a predefined
 * fleet.
 */
package sm.mission;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import sm.Game;
import sm.fleet.PlayerStarterFleet;
import sm.fleet.PredefinedFleet;

public class MissionReward implements Serializable {
	private static final long serialVersionUID = 3948447620697327169L;
	
	public static final int CREDITS = 1;
	public static final int TRADE_MULTIPLIER = 2;
	public static final int BOUNTY_BONUS = 3;
	public static final int CARGO_BONUS = 4;
	public static final int MINE_MULTIPLIER = 5;
	public static final int SALVAGE_MULTIPLIER = 6;
	
	public static final int CREDITS_PER_HOUR = 7; // quantity * 10 = credits per (full) hour
	public static final int XP = 8;
	public static final int XP_SENSOR_PER_HOUR = 9; // quantity * 10x fleet Sensors = XP per (full) hour
	
	public static final int BONUS_FLEET = 10;
	
	public static final int COMBAT_TRIAL = 100;
	
	/**
	 * Shared lookup from reward quantity to predefined fleet; the static block registers only key
	 * 1.
	 */
	private static final Map<Integer, PredefinedFleet> bonusFleets = new HashMap<Integer, PredefinedFleet>();
	
	private int typeId;
	private int quantity;

	static {
		bonusFleets.put(1, PlayerStarterFleet.BATTLE);
	}
	
	public MissionReward(int id, int q) {
		typeId = id;
		quantity = q;
	}

	public int getTypeId() {
		return typeId;
	}

	public int getQuantity() {
		return quantity;
	}
	
	public PredefinedFleet getBonusFleet() {
		// Returns null for any quantity with no entry in bonusFleets.
		return bonusFleets.get(quantity);
	}
	
	/**
	 * Example: CREDITS_PER_HOUR with quantity 5 formats 50 credits followed by " per hour".
	 * COMBAT_TRIAL and unlisted types give null.
	 */
	public String getDescription() {	
		if (typeId == CREDITS)
			return Game.formatCredits(quantity, true);
		
		if (typeId == XP)
			return "XP " + Game.DEFAULT_FORMAT.format(quantity);
		else if (typeId == XP_SENSOR_PER_HOUR)
			return Game.DEFAULT_FORMAT.format(quantity * 10) + " XP x Fleet Sensors per hour";
		else if (typeId == CREDITS_PER_HOUR)
			return Game.formatCredits(quantity * 10, true) + " per hour";
		else if (typeId == TRADE_MULTIPLIER)
			return quantity + "X trade income";
		else if (typeId == BOUNTY_BONUS)
			return "Bounty +" + Game.formatCredits(quantity, true);
		else if (typeId == CARGO_BONUS)
			return "Bounty +" + Game.formatCredits(quantity, true) + " per ton of cargo";
		else if (typeId == MINE_MULTIPLIER)
			return quantity + "X mining value";
		else if (typeId == SALVAGE_MULTIPLIER)
			return quantity + "X salvage value";
		else if (typeId == BONUS_FLEET)
			return "Reward: New Fleet '" + bonusFleets.get(quantity).getName() + "'";
		else 
			return null;
	}
}
