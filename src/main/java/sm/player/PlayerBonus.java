/*
 * A player bonus is identified by its resource type and has a separately set expiry date. Its
 * value is fixed per type and read from a static table. Equality and hashing use only the type, so
 * a set keeps at most one bonus per type whatever its expiry.
 */
package sm.player;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import sm.ResourceType;

/**
 * Represents a bonus available to players
 *
 */
public class PlayerBonus implements Serializable {

	private static final long serialVersionUID = -762644158382260284L;
	private ResourceType bonusType;
	private Date expiryDate;
	public final static int BASE_MOD = 100;
	
	/**
	 * Values per bonus type, shared by every instance and filled once by the static block.
	 */
	private static Map<ResourceType, Integer> bonusValues = new HashMap<ResourceType, Integer>();
	
	static {
		bonusValues.put(ResourceType.BONUS_CP, 20);
		bonusValues.put(ResourceType.BONUS_PLNT_MINE, 50);
		bonusValues.put(ResourceType.BONUS_TRADE_RATE, 50);
		bonusValues.put(ResourceType.BONUS_FLEET_SPEED, 10);
		bonusValues.put(ResourceType.BONUS_DAMAGE, 10);
		bonusValues.put(ResourceType.BONUS_SHIP_SPEED, 20);
		bonusValues.put(ResourceType.BONUS_BUILD_RATE, 20);
		bonusValues.put(ResourceType.BONUS_FLEET_SENSOR, 20);
	}
	
	public PlayerBonus(ResourceType bonusType) {
		super();
		this.bonusType = bonusType;
	}
	
	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date date) {
		this.expiryDate = date;
	}
	
	/**
	 * The table entry is unboxed here, so a bonus type missing from the table throws
	 * NullPointerException.
	 */
	public int getValue() {
		return bonusValues.get(bonusType);
	}
	
	@Override
	public int hashCode() {
		return bonusType.hashCode();
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof PlayerBonus) {
			if (((PlayerBonus)o).bonusType == bonusType) {
				return true;
			}
			return false;
		}
		else {
			return false;
		}
	}
	
}
