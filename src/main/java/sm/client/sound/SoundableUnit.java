package sm.client.sound;

/**
 * Implemented by units that emit sounds. Callers pass a sound id and the unit may decline to play
 * it.
 */
public interface SoundableUnit {
	public void playSound(int soundId);  // Let the unit decide when sounds should be played (e.g. if a ship is visible)
	public boolean playSoundOnCreation();  // True if there should be a sound when created
}
