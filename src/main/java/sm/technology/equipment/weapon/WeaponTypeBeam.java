package sm.technology.equipment.weapon;

import sm.DataManager;
import sm.Position;
import sm.beamType.BeamType;
import sm.refdata.DamageType;
import sm.refdata.RangeModifierType;

public abstract class WeaponTypeBeam extends WeaponType {
	/**
	 * Per cycle of five levels: two Damage, one each of Range, HighPower and Heavy.
	 */
	private final static int[] advancements =  new int[]{Damage,Range,HighPower,Heavy,Damage};
	/* Range is generally more restrictive than velocity. So if you want increased range and velocity, you will have to increase the velocity (phasors).
	 * This applies both to range and velocity ratings of a weapon.
	 */
	static final int[] RangeAdvancementTypes = {Range, Heavy, Velocity};
	protected abstract int getRangeBase();
	public abstract BeamType getBeamType();

	@Override
	public int[] getAdvancements() {
		return advancements;
	}

	/**
	 * The first argument is ignored and the beam list with Velocity applies. Phasor at size 2 gets
	 * 4 steps: 18000 * 14 / 10 = 25200 before sigFig.
	 */
	@Override
	public long getRange(int ignoreMe, int weaponSize, int techLevel) {
		return DataManager.sigFig(getAdvancement(getRangeBase(), weaponSize, techLevel, RangeAdvancementTypes, 0), 2);
	}

	@Override
	public DamageType getDamageType() {
		return this.getBeamType().getDamageType();
	}

	@Override
	public double getInaccuracy() {
		return 0.3141592653589793;
	}

	@Override
	public RangeModifierType getRangeModifierType() {
		return RangeModifierType.SQUARE_ROOT_MODIFICATION;
	}

	@Override
	public Position calcIntercept(Position subject, Position target) {
		Position intercept = new Position();
		intercept.setPoint(target);//accurate collision assumed
		intercept.setETA(0);
		intercept.setVelocity(10000000);  //instant velocity
		intercept.setBearing(subject.getBearing(target));
		return intercept;	
	}
}
