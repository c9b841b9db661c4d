package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.Position;
import sm.refdata.DamageType;
import sm.refdata.ProjectileType;
import sm.refdata.RangeModifierType;

public abstract class WeaponTypeProjectile extends WeaponType{
	static final int[] SpeedAdvancementTypes = {Velocity};
	/**
	 * Per cycle of five levels: three Damage, one Range, one Heavy, and no Velocity.
	 */
	private final static int[] advancements =  new int[]{Damage,Range,Damage,Heavy,Damage};
	/**
	 * Set by each subclass constructor; getDamageType, getMaxSpeed and getRange dereference it.
	 */
	protected ProjectileType projectileType;
	public static final String HOMING = "Homing Weapon";
	public abstract int getFuelBase();
	public abstract boolean isDetonatedWhenDestroyed();
	
	public ProjectileType getProjectileType() {
		return projectileType;
	}
	@Override
	public int[] getAdvancements() {
		return advancements;
	}
	@Override
	public double getInaccuracy() {
		return 0.47123889803846897;
	}
	@Override
	public DamageType getDamageType(){
		return this.getProjectileType().getDamageType();
	}

	public int getFuel(int nSize, int techLevel) {
		return (int)getAdvancement(getFuelBase(), nSize, techLevel, RangeAdvancementTypes);	
	}

	
	@Override
	public Position calcIntercept(Position subject, Position target){
		return new Position(); //No intercept - random.
	}
	/**
	 * Velocity never appears in this class's advancement list, so max speed stays at the base
	 * unless getTechAdvancements supplies it.
	 */
	public int getMaxSpeed(int nSize, int techLevel) {
		return (int)getAdvancement(projectileType.getMaxSpeed(), nSize, techLevel, SpeedAdvancementTypes);
	}

	
	@Override
	public long getRange(int startVel, int nSize, int techLevel) {
		// s = vt + 0.5a t * t
		int range = 0;
		// A launch speed below the projectile's own initial speed is raised to it, so 0 means use
		// that speed.
		if (startVel < projectileType.getInitialSpeed())
			startVel = projectileType.getInitialSpeed();
		
		int maxSpeed = this.getMaxSpeed(nSize, techLevel);
		int fuel = getFuel(nSize, techLevel);
		if (projectileType.getAgility() > 0){			
			//Agile projectiles move around like heat seeking missiles so the position you aimed at will be irrelevant. Hence velocity is irrelevant.
				//So the first stage goes from startVel with a speed of a = t.								
				//grenades just float around - this deals with that.
				if (maxSpeed < startVel)
					maxSpeed = startVel;
				
				int acceleration = projectileType.getAcceleration();
				if (acceleration > 0) {
	
					// e.g. initial speed 10, acceleration 2, max 20, fuel 28: start 8, 6 steps
					// accelerating give 48 + 36, then 22 steps at 20 give 440, total 524.
					startVel -= acceleration; // Normalise the base velocity by taking acceleration off it.
					//Find out how long it would take to hit max speed if just accelerating at our acceleration.
					int accelerationTime = (maxSpeed - startVel) / acceleration;
					if (accelerationTime > fuel)
						accelerationTime = fuel;
					int maxSpeedTime = fuel - accelerationTime;
					range += startVel * accelerationTime + acceleration * (int)Math.pow(accelerationTime, 2) / 2;					
					range += (maxSpeed * maxSpeedTime);
				}
				else {
					/*Because its not accumulating any velocity it can only travel at a tangent to where it was aimed.
					 * So it may realistically have travelled much further than this. So counting on velocity s = vt;
					 */
					range = startVel * fuel;
				}
			
		}
	else { //The fuel goes with a "full" speed velocity.
		// Non-agile projectiles travel the whole fuel time at max speed; launch speed does not
		// count.
		range = maxSpeed * fuel;
	}	
	return DataManager.sigFig(range, 2);
}	
	@Override
	public boolean isAccuracyImproved() {
		if (getProjectileType().getAgility() == 0)
			return true;
		return false;
	}

	public boolean isTargetPersistent() {
		return true;
	}
	
	@Override
	public RangeModifierType getRangeModifierType() {
		return RangeModifierType.SQUARE_ROOT_MODIFICATION;
	}
	
}
