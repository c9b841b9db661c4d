package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.Game;
import sm.Position;
import sm.refdata.DamageType;
import sm.refdata.RangeModifierType;
import sm.technology.Advanceable;
import sm.technology.equipment.EquipmentImpl;

public abstract class WeaponType extends EquipmentImpl implements Advanceable {
	public static final double standardInaccuracy = 0.15707963267948966;
	private static int SizeBase = 2;
	private static int LevelBase = 10;
	/**
	 * Rate-of-fire scale: a weapon with no reload gets the full 2500.
	 */
	public static int ROFBase = 2500;
	protected static final double RangePowerModifier = 0.5;
	protected static final int DefaultScaleMax = 100; 
	static final int Damage = 1;
	static final int Range = 2;
	static final int HighPower = 3;
	static final int RapidFire = 4;
	static final int ContinuousFire = 5;
	static final int Velocity = 6;
	static final int Heavy = 7;
	static final int Piercing = 8;
	static final int[] RangeAdvancementTypes = {Range,Heavy};
	static final int[] DamageAdvancementTypes = {Damage,HighPower,Heavy};
	static final int[] ChargeAdvancementTypes = {ContinuousFire, HighPower};
	static final int[] RechargeAdvancementTypes = {RapidFire};
	static final int[] RechargeDiminishTypes = {HighPower,Heavy};
	static final int[] WarmUpDiminishTypes = {Heavy};
	private static final float massMultiplier = 6f;
	
	public abstract double getMassBase();
	public abstract int getCostBase();
	public abstract int getDamageBase();
	public abstract DamageType getDamageType();
	public abstract int getNumShots();
	protected abstract int getReloadTime();
	public abstract long getRange(int initialVelocity, int weaponSize, int techLevel);
	public abstract double getInaccuracy();
	public abstract Position calcIntercept(Position subject, Position target);
	public abstract RangeModifierType getRangeModifierType();
	
	public int getDefencesDamage() {
		return getDamageType().getDefencesDamage();
	}
	
	/**
	 * getDefencesDamage is in tenths with integer division, e.g. 100 * 2 / 10 = 20, but 4 * 2 / 10
	 * = 0.
	 */
	public int calcDefencesDamage(int shieldDamage) {		
		return shieldDamage * getDefencesDamage() / 10;
	}
	
	public WeaponType(){
		
	}

	/**
	 * At SizeBase 2 this is 6 * massBase * 4 with the fraction dropped, e.g. massBase 0.8 gives
	 * 19.
	 */
	@Override
	public int getMass() {
		return getMass(SizeBase);
	}
	
	public int getMass(float startMass) {
		return (int) (massMultiplier  * getMassBase() * Math.pow(startMass,2));
	}
	
	/**
	 * e.g. startMass 100, massBase 0.8, costBase 140: 100 * 0.8 * 11.83 / 10 = 94.
	 */
	@Override
	public int getFirepower(int startMass) {
		return (int) (startMass * getMassBase() * Math.pow(getCostBase(),0.5) / LevelBase);
	}

	public abstract int[] getAdvancements();	
	//If there are two sets of advancements we can assign it here.
	public int[] getTechAdvancements() {
		return null;
	}
	@Override
	public int getAdvancement(int level) {
		return level;
	}

	@Override
	public String getAdvancementDescription() {
		return " damage";
	}

	@Override
	public boolean longRangeDetection() {
		return false;
	}
	@Override
	public String getDescription(){
		return getDescription(SizeBase,0,0);		
	}
	/**
	 * Passes startLevel 10 and techLevel 0; the technical descriptions use startLevel as the
	 * weaponSize for damage, range and rate of fire.
	 */
	public String getDescription(int nSize, int startMass, int bonus) {
		return DataManager.addLineToText(super.getDescription(), 
				getTechnicalDescription(nSize,startMass,10, 0, bonus));				
	}

	/**
	 * Damage per second and range.
	 */
	public String getTechnicalDescription(int nSize, int startMass, int startLevel, int techLevel, int bonusDamagePercent) {
		// startMass goes to getRange as initial velocity, which beams ignore.
		return 
		"Damage / Second:\t" + getDamageDescription(nSize, startLevel, techLevel, bonusDamagePercent) +"\n" +
		"Range:\t\t" + Game.DEFAULT_FORMAT.format(getRange(startMass,startLevel, techLevel));
	}

	/**
	 * This string shows the damage, range, shots, reload time and rate of fire.
	 */
	public String getTechnicalDescriptionAlt(int nSize, int startMass, int startLevel, int techLevel, int bonusDamagePercent) {
		return "Damage:\t" + getDamage(startLevel, techLevel, bonusDamagePercent) +"\n" +
			   "Range:\t" + Game.DEFAULT_FORMAT.format(getRange(startMass, startLevel, techLevel)) + "\n" +
			   "Shots:\t" + getNumShots(startLevel, techLevel) + "\n" +
			   "Reload:\t" + getReloadTime(startLevel, techLevel) + "\n" +
			   "ROF:\t" + getRateOfFire(startLevel, techLevel) + "\n";
			   
	}

	/**
	 * This string shows the damage, range and rate of fire.
	 */
	public String getTechnicalDescriptionAlt2(int nSize, int startMass, int startLevel, int techLevel, int bonusDamagePercent) {
		return  "Damage:\t" + getDamage(startLevel, techLevel, bonusDamagePercent) +"\n" +
				"Range:\t" + Game.DEFAULT_FORMAT.format(getRange(startMass, startLevel, techLevel)) + "\n" +
				"ROF:\t" + getRateOfFire(startLevel, techLevel) + "\n";
	}

	public String getDamageDescription(int nSize, int startLevel, int techLevel, int bonusDamagePercent) {
		// Damage times nSize times rate of fire over 20, e.g. 90 * 1 * 500 / 20 = 2250.
		return getDamage(startLevel, techLevel, bonusDamagePercent) * nSize * getRateOfFire(startLevel, techLevel) / 20  + " " + getDamageType().getName();
	}
	/**
	 * This returns the multiplier in tenths (10 means no change).
	 */
	int getAdvancementMultiplier(int weaponSize, int techLevel, int[] advTypes){
		return getAdvancementMultiplier(weaponSize, techLevel, advTypes,1);
	}

	/**
	 * Starts at 10 and adds nothing until the weapon level exceeds LevelBase, so size 1 at tech 0
	 * keeps the base value.
	 */
	int getAdvancementMultiplier(int weaponSize, int techLevel, int[] advTypes, int rate){
		int advancements = 10;
		int weaponLevel = calcWeaponLevel(weaponSize, techLevel);
		if (weaponLevel > LevelBase){
			// With no tech list, size and tech share one level count walked through
			// getAdvancements, e.g. size 2 tech 5 gives 30 - 10 = 20 steps.
			if (getTechAdvancements() == null)
				advancements += getAdvancementMultiplier(weaponLevel - LevelBase , advTypes, getAdvancements(),rate);
			
			//Size levels use getAdvancements, tech levels use getTechAdvancements.
			else {
				advancements += getAdvancementMultiplier(calcWeaponLevel(weaponSize, 0) - LevelBase , advTypes, getAdvancements(),rate);				
				
				advancements += getAdvancementMultiplier(techLevel * weaponSize , advTypes, getTechAdvancements(), rate);				
			}
		}
		return advancements;
		
	}

	/**
	 * Rate 2 makes each Heavy add 2 tenths, so a beam at size 2 has 5 * 14 / 10 = 7 before sigFig.
	 */
	public int getWarmUpTime(int volume, int techLevel) {
		return (int) DataManager.sigFig(getAdvancement(getWarmUpTime(),volume, techLevel, 2, WarmUpDiminishTypes),2); //There should only be the Heavy advancement.
	}
	
	//This is the amount of time to prepare the weapon to fire.
	public int getWarmUpTime() {
		return 5;
	}

	
	/**
	 * Equals weaponSize * (10 + techLevel), e.g. size 2 tech 5 gives 30.
	 */
	int calcWeaponLevel(int weaponSize, int techLevel){
		return weaponSize * LevelBase * (LevelBase + techLevel) / LevelBase;
	}
		
	/**
	 * Walks level entries of adv cyclically and adds rate per match; level 0 or below adds
	 * nothing, and an empty adv fails on the modulo when level is positive.
	 */
	int getAdvancementMultiplier(int level, int[] advTypes, int[] adv, int rate){
	
	int advancements = 0;
	
	for (int i = 0; i < level; i++) {
		int advancement = adv[i % adv.length];

		for (int j = 0; j < advTypes.length; j++){
			if (advancement == advTypes[j])
				advancements += rate;
		}		
	}
	
	return advancements;	
}

	long getAdvancement(long value, int weaponSize, int techLevel, int[] advTypes){
		return getAdvancement(value, weaponSize, techLevel, advTypes,0,1);
	}

	long getAdvancement(long value, int weaponSize, int techLevel, int rate, int[] advTypes){
		return getAdvancement(value, weaponSize, techLevel, advTypes,0,rate);
	}
	
	long getAdvancement(long value, int weaponSize, int techLevel, int[] advTypes, int extraAdv){
		return getAdvancement(value, weaponSize, techLevel, advTypes,extraAdv,1);
	}
	/**
	 * Integer steps truncate: 24 with multiplier 18 gives 43, not 43.2.
	 */
	long getAdvancement(long value, int weaponSize, int techLevel, int[] advTypes, int extraAdv, int rate){
		
	/* The accuracy we use is from the multiplier - the advancement diminishes actual progress so the damage will not increase quite with the mass.
	 * We control this with the LevelBase.
	 * This is a percentage so it should end with 10 / 10.
	 */
	long v = value * getAdvancementMultiplier(weaponSize, techLevel, advTypes, rate) / 10;
	

	if (extraAdv > 0)
		v = v * (100 + extraAdv) / 100;
		
	return v;
}
	
	public double getSpread() {
		return 0;
	}

	//fixed amount of delay in between shots, eg charging up the laser.
	public int getNonTargetingFrames(){
		return 0;
	}
	
	/**
	 * A projectile at size 2 gets 8 damage steps: 90 * 18 / 10 = 162 before sigFig.
	 */
	public int getDamage(int weaponSize, int techLevel, int bonusDamagePercent) {
		return (int)DataManager.sigFig(getAdvancement(getDamageBase(), weaponSize, techLevel, DamageAdvancementTypes, bonusDamagePercent), 2);
	}
	
	public int getReloadTime(int weaponSize, int techLevel){
		// A zero base reload always yields zero, whatever the size.
		if (getReloadTime() == 0)
			return 0;
			
		int shots = getNumShots(weaponSize, techLevel);
		
		if (calcWeaponLevel(weaponSize, techLevel) > LevelBase) {

			//if chargespeed > charge amount (shots) then we do some extra advancements
			//And check the weapon level is beyond the base Level as we can have bonus weaponSize with no advancements.
			//Strangely "RechargeAdvancements" make less sense but at least they get the weaponlevel adv diminished.
			int regSpeedAdvancements = 10 + getAdvancementMultiplier(weaponSize, techLevel, RechargeAdvancementTypes) - getAdvancementMultiplier(weaponSize, techLevel, RechargeDiminishTypes);
			int chargeAdvancements = getAdvancementMultiplier(weaponSize, techLevel, ChargeAdvancementTypes);

			
			int rateOfFireAdvancements = regSpeedAdvancements + chargeAdvancements - 10;
			if (getNumShots() < 10 && chargeAdvancements > 10){
				
				//Make sure round advancement happen at the correct level. Otherwise, a phaser with 10.1 shots will get "double" advancement.
				if (getNumShots() <= 5){ 
					// Needs getNumShots() of at least 1; the divisor is integer, e.g. 3 shots
					// gives 10 / 3 = 3.
					regSpeedAdvancements += chargeAdvancements % (10 / getNumShots());
				}

				//The round advancements just get added at the end.
				else if (chargeAdvancements == getAdvancementMultiplier(weaponSize-1, techLevel, ChargeAdvancementTypes))
					regSpeedAdvancements += 1;
			}
			if (regSpeedAdvancements < 10) {

				regSpeedAdvancements = 10 - regSpeedAdvancements;

				//As its diminishing advancement this will get you more than a normal reducing factor eg.  5 shots needs 5 lvls for 1 extra shot. 
				//This will need 1 lvl for ROF decrease.
				//Every 10 frames we go up 1 level. So we multiply that by how many 10s we need.
				int chargeCycle = getChargeCycle();
				// Phasor at size 2 has 4 missing tenths and 48 shots: 80 + 4 * 80 / 10 - 48 = 64.
				return chargeCycle + (regSpeedAdvancements * chargeCycle / 10) - shots;
			}
			//Rapid fire diminishingly decreases shot speed.
			else if (regSpeedAdvancements > 10) {

				// getRateOfFire calls back into this method; size 1 at tech 0 has level 10, not
				// above LevelBase, so the recursion ends there.
				int ROFBaseL = getRateOfFire(1, 0); //Otherwise we need to diminish this as well.
				int rateOfFire = rateOfFireAdvancements * ROFBaseL / 10;

				int regTime = getChargeCycle() * ROFBaseL * shots / rateOfFire;
				
				int adjRegTime = regTime - shots;
				return adjRegTime;
			}
			else
								
				return getChargeCycle() - shots;
		}
		else
			return getChargeCycle() - shots;

	}

	private int getChargeCycle() {
		return (getNumShots() + getReloadTime());
	}
	
	public int getNumShots(int weaponSize, int techLevel){
		return (int)getAdvancement(getNumShots(), weaponSize, techLevel, ChargeAdvancementTypes);
	}
	
	/**
	 * e.g. 48 shots and 64 reload give 2500 * 48 / 112 = 1071; shots plus reload must not be zero.
	 */
	public int getRateOfFire(int weaponSize, int techLevel) {
		int shots = getNumShots(weaponSize, techLevel);
		int baseShots = shots + getReloadTime(weaponSize, techLevel);
		int ROF = ROFBase * shots / baseShots;
		
		return ROF;
	}
	
	public boolean isAccuracyImproved(){
		return true;
	}
	
	public int calcETA(Position subject, Position target, int velocity) {
		return 0;
	}
	
	public int getPreferredTargetSize() {
		return 100;
	}

	@Override
	public String getTreeNode() {
		return "Battle Weapon";
	}

	public int getShieldDamage() {
		return this.getDamageType().getShieldDamage();
	}

	public boolean causeDriftDamage() {
		return this.getDamageType().causeDriftDamage();
	}

	public boolean bypassShield() {
		return this.getDamageType().bypassShield();
	}

	@Override
	public boolean isScaledByMass() {
		return true;
	}

	/**
	 * This should return if the upgrade is a damage upgrade or rate of fire upgrade etc.
	 */
	@Override
	public String getDescriptionUpgrade(int nSize, int startLevel) {
		// Compares tech level startLevel + 1 against startLevel; only the first stat that changes
		// is named, in the order damage, rate of fire, range.
		int damage = getDamage(nSize, startLevel + 1, 0);
		int roundDamage = getDamage(nSize, startLevel, 0);
		int damageDiff = damage - roundDamage;
		int rof = getRateOfFire(nSize, startLevel + 1);
		int roundROF = getRateOfFire(nSize, startLevel);
		int rofDiff = rof - roundROF;
		long range = getRange(0, nSize, startLevel + 1);
		long roundRange = getRange(0, nSize, startLevel);
		long rangeDiff = range - roundRange;
		
		StringBuilder sb = new StringBuilder();
		if (damageDiff != 0)
			sb.append("+10% Damage");
		else if (rofDiff != 0)
			sb.append("+10% Rate of Fire");
		else if (rangeDiff != 0)
			sb.append("+10% Range");
		
		return sb.toString();
		
	}

}
