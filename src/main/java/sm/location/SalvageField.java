/*
 * Describes a salvageable field that reports per-player value and mass, its credits per ton and a
 * cargo key.
 */
package sm.location;

import sm.TargetableWithStarSystem;
import sm.cargo.CargoKey;
import sm.player.Player;

/**
 * A salvageable cargo field, something like {@link Battlefield}.
 *
 */
public interface SalvageField extends TargetableWithStarSystem {
	
	/**
	 * An interface field, so it is implicitly public static final and shared by every
	 * implementation.
	 */
	public float creditsPerTonBattlefield = 100f;

	public float getCreditsPerTon();

	public long getValue(Player player);
	
	public int getMass(Player player);
	
	public CargoKey getCargoKey();
	

}
