/*
 * Stands in for a ship design when only identity matters: it keeps the id handed to the Unit
 * superclass, a hull id and an owning player, and answers the other ShipDesign queries with fixed
 * values. Most getters return 0, false or null, and every setter other than setHullId and
 * setPlayer discards its argument, so nothing written through them is ever read back. The hull id
 * and player are two of the three keys ShipDesignComparatorVersion reads; the third, the version,
 * is fixed at 0 here, which lets a dummy be sorted among real designs.
 */
package sm;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import sm.battle.MatchedUnit;
import sm.battle.ViewShipDesign;
import sm.building.BuildingType;
import sm.fleet.AssignmentType;
import sm.player.Player;
import sm.technology.equipment.Equipment;
import sm.technology.equipment.armour.Armour;
import sm.technology.equipment.drive.Drive;
import sm.technology.hull.Hull;

public class ShipDesignDummy extends Unit implements ShipDesign
{
	private static final long serialVersionUID = -3790061631942027710L;

	/**
	 * Kept exactly as given; nothing ties it to a real hull, and getHull still returns null.
	 */
	private int hullId;
	/**
	 * Owner returned by getPlayer; ShipDesignComparatorVersion reads its id, so a dummy needs a
	 * player set before it is sorted.
	 */
	private Player player;
		
	/**
	 * Passes the id to the Unit constructor; the hull id starts at 0 and the player at null.
	 */
	public ShipDesignDummy(long id)
	{
		super(id);
	}
		
	public ShipDesignDummy()
	{
		super();
	}
	
	@Override
	public int getHullId()
	{
		return hullId;
	}

	@Override
	public void setHullId(int id)
	{
		this.hullId = id;
	}
	
	@Override
	public Player getPlayer()
	{
		return player;
	}
	
	@Override
	public void setPlayer(Player player)
	{
		this.player = player;
	}
	
	/**
	 * Copies through the superclass clone and casts the result; if CloneNotSupportedException is
	 * thrown, its stack trace is printed and null is returned instead of a copy.
	 */
	@Override
	public ShipDesignDummy clone()
	{
		ShipDesignDummy theClone = null;
		
		try
		{
			theClone = (ShipDesignDummy)super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			e.printStackTrace();
		}
		
		return theClone;
	}
	
	/**
	 * No matched unit is kept: this getter answers null and the setter below discards its
	 * argument.
	 */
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
	public int getLevel()
	{
		return 0;
	}

	@Override
	public boolean isBasic()
	{
		return false;
	}

	@Override
	public boolean isForSale()
	{
		return false;
	}

	/**
	 * Discarding the flag means isForSale keeps returning false, as with the other empty setters
	 * here.
	 */
	@Override
	public void setForSale(boolean b)
	{

	}

	@Override
	public Player getBuilder()
	{
		return null;
	}

	@Override
	public void setBuilder(Player player)
	{
		
	}

	@Override
	public Hull getHull()
	{
		return null;
	}

	/**
	 * Fixed at 0, so under ShipDesignComparatorVersion, which puts higher versions first, a dummy
	 * sorts after any design of the same player and hull with a positive version: comparing the
	 * dummy with version 3 gives 3 - 0 = 3.
	 */
	@Override
	public int getVersion()
	{
		return 0;
	}

	/**
	 * Ignored, so the version stays 0 whatever is passed.
	 */
	@Override
	public void setVersion(int v)
	{

	}

	@Override
	public int getImageIndex()
	{
		return 0;
	}

	@Override
	public void setImageIndex(int i)
	{

	}

	@Override
	public String getImageFilename()
	{
		return null;
	}

	@Override
	public String getPictureFilename()
	{
		return null;
	}

	@Override
	public ImageIcon getPictureSmall()
	{
		return null;
	}

	@Override
	public int getStructure()
	{
		return 0;
	}

	@Override
	public int getStrategy()
	{
		return 0;
	}

	@Override
	public void setStrategy(int strategy)
	{

	}

	@Override
	public Armour getArmourType()
	{
		return null;
	}

	@Override
	public int getArmour(double bearing)
	{
		return 0;
	}

	@Override
	public int getDestroyedCostPercentReduction()
	{
		return 0;
	}

	@Override
	public int getSensors()
	{
		return 0;
	}

	@Override
	public int getBattleSensors()
	{
		return 0;
	}

	@Override
	public int getECM()
	{
		return 0;
	}

	@Override
	public int getFuelEfficiency()
	{
		return 0;
	}

	/**
	 * The item, item map and weapon collections are null rather than empty, so callers iterating
	 * them need a null check.
	 */
	@Override
	public Collection<ItemDesign> getItems()
	{
		return null;
	}

	@Override
	public Map<Integer, ItemDesign> getItemsMap()
	{
		return null;
	}

	@Override
	public List<WeaponDesign> getWeapons()
	{
		return null;
	}

	@Override
	public boolean isUpdated()
	{
		return false;
	}

	@Override
	public void setUpdated(boolean updated)
	{

	}

	@Override
	public boolean getUpdateTrivial()
	{
		return false;
	}

	@Override
	public void setUpdateTrivial(boolean b)
	{

	}

	@Override
	public boolean isAvailable()
	{
		return false;
	}

	@Override
	public void setAvailable(boolean b)
	{

	}

	@Override
	public long getBattleDetection()
	{
		return 0;
	}

	@Override
	public long getSystemDetection()
	{
		return 0;
	}

	@Override
	public int getMass()
	{
		return 0;
	}

	/**
	 * recalcFull and resetTransients do nothing, as the dummy holds no derived values to
	 * recompute.
	 */
	@Override
	public void recalcFull()
	{

	}

	@Override
	public String getSpeedDescription(int speedBonusPct)
	{
		return null;
	}

	@Override
	public String getBattleSpeedDescription(int speedBonus)
	{
		return null;
	}

	@Override
	public int getSystemSpeed(double cargoPortion,
			double carriedMass,
			int speedBonusPct)
	{
		return 0;
	}

	@Override
	public int getBattleSpeed(double cargoPortion, int speedBonusPct)
	{
		return 0;
	}

	@Override
	public int getMassTotal(double cargoPortion, double carriedMass)
	{
		return 0;
	}

	@Override
	public int getBattleAcceleration(double cargoPortion, int speedBonusPct)
	{
		return 0;
	}

	@Override
	public long getFuel()
	{
		return 0;
	}

	@Override
	public int getReactor()
	{
		return 0;
	}

	@Override
	public long getWeaponRange(int damageBonusPct, int speedBonus)
	{
		return 0;
	}

	@Override
	public int getShield()
	{
		return 0;
	}

	@Override
	public int getGravityShield()
	{
		return 0;
	}

	@Override
	public int getShieldChargeRate()
	{
		return 0;
	}

	@Override
	public long getCost()
	{
		return 0;
	}

	@Override
	public long getCostMat()
	{
		return 0;
	}

	@Override
	public long getCostCrew()
	{
		return 0;
	}

	@Override
	public long getCostLabour()
	{
		return 0;
	}

	@Override
	public int getCargoCapacity()
	{
		return 0;
	}

	@Override
	public boolean hasSubspaceCargoBay()
	{
		return false;
	}

	@Override
	public int getCarrierCapacity()
	{
		return 0;
	}

	@Override
	public int getTradeIncome()
	{
		return 0;
	}

	@Override
	public double getAgility(double cargoPortion, int speedBonusPct)
	{
		return 0.00;
	}

	/**
	 * Returns null; no message text is ever produced.
	 */
	@Override
	public String validate()
	{
		return null;
	}

	@Override
	public String getWeaponList(int damageBonus, int speedBonus)
	{
		return null;
	}

	@Override
	public ViewShipDesign generateViewShipDesign()
	{
		return null;
	}

	@Override
	public Drive getBattleDrive()
	{
		return null;
	}

	@Override
	public int getXP()
	{
		return 0;
	}

	@Override
	public int getFirepower()
	{
		return 0;
	}

	@Override
	public int getSubspaceBattleDrive()
	{
		return 0;
	}

	@Override
	public long getClampRange()
	{
		return 0;
	}

	@Override
	public long getClampBeamTypeId()
	{
		return 0;
	}

	@Override
	public long getClampStrength(int mass, long range)
	{
		return 0;
	}

	@Override
	public boolean isColonyShip()
	{
		return false;
	}

	@Override
	public int getCommandPointsRequired()
	{
		return 0;
	}
	
	@Override	
	public int getItemCount()
	{
		return 0;
	}

	/**
	 * One of the few non-neutral answers: the dummy reports the shipyard as its required building
	 * type, with level 0 from the next method.
	 */
	@Override
	public BuildingType getRequiredBuildingType()
	{
		return BuildingType.SHIPYARD;
	}

	@Override
	public int getRequiredBuildingLevel()
	{
		return 0;
	}

	@Override
	public long getRange()
	{
		return 0;
	}

	@Override
	public int getSpeedAtRange(long range, double cargoPortion)
	{
		return 0;
	}

	@Override
	public long getDesignCost(Player player)
	{
		return 0;
	}

	@Override
	public String getSpecialDescription()
	{
		return null;
	}

	@Override
	public boolean isEMArmed()
	{
		return false;
	}

	@Override
	public String getStats()
	{
		return null;
	}

	@Override
	public int getSalvageRate()
	{
		return 0;
	}

	@Override
	public int getBaseSize()
	{
		return 0;
	}

	@Override
	public int getProfileFront()
	{
		return 0;
	}

	@Override
	public int getProfileSide()
	{
		return 0;
	}

	@Override
	public int getRepairRate()
	{
		return 0;
	}

	@Override
	public int getRepairRateRanged(int s)
	{
		return 0;
	}

	@Override
	public ItemDesign addItem(Equipment eq)
	{
		return null;
	}

	@Override
	public boolean hasRepairRateRanged()
	{
		return false;
	}

	/**
	 * A fixed target class of 5, unlike the 0 returned by the other numeric getters.
	 */
	@Override
	public int getTargetClass()
	{
		return 5;
	}

	@Override
	public int getBuildPointsRequired()
	{
		return 0;
	}

	@Override
	public boolean getAttackWithLeader()
	{
		return false;
	}

	@Override
	public int getDisableThreshold()
	{
		return 0;
	}

	@Override
	public int getLifeSupportMass()
	{
		return 0;
	}

	/**
	 * Declared as Boolean; the literal false is autoboxed, so this and hasHeavyArmour return
	 * Boolean.FALSE, never null.
	 */
	@Override
	public Boolean isStreamlined()
	{
		return false;
	}

	@Override
	public int getDefences()
	{
		return 0;
	}

	@Override
	public int getDefencesChargeRate()
	{
		return 0;
	}

	@Override
	public Boolean hasHeavyArmour()
	{
		return false;
	}

	/**
	 * Hands ordering to Unit's compareTo with no design-specific keys.
	 */
	@Override
	public int compareTo(ShipDesign d)
	{
		return super.compareTo(d);
	}

	@Override
	public int getHyperSpeed()
	{
		return 0;
	}

	@Override
	public long getHyperRange(double cargoPortion, double carrierPortion)
	{
		return 0;
	}

	@Override
	public void resetTransients()
	{

	}

	/**
	 * No latest version is tracked: this getter returns null and the setter ignores its argument.
	 */
	@Override
	public ShipDesign getLatestVersion()
	{
		return null;
	}

	@Override
	public void setLatestVersion(ShipDesign design)
	{

	}

	@Override
	public boolean calcTechnology()
	{
		return false;
	}

	@Override
	public AssignmentType getDefaultRole()
	{
		return null;
	}

	@Override
	public long getFuelUseThrusters(double cargoPortion)
	{
		return 0;
	}

	@Override
	public long getFuelScoopRate()
	{
		return 0;
	}

	@Override	
	public boolean isArmed()
	{
		return false;
	}
}
