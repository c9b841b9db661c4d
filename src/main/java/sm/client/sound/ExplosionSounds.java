/*
 * Plays shared explosion clips that are loaded once when the class is first used. Each play
 * rewinds its clip to the first frame so the sound restarts, and a clip that could not be loaded
 * is skipped silently.
 */
package sm.client.sound;

import javax.sound.sampled.Clip;

import sm.client.SMClient;

public class ExplosionSounds {
	private static Clip smallBoomClip = SMClient.soundPlayer.createClip("sounds/boom5.wav");
	private static Clip bigBoomClip = SMClient.soundPlayer.createClip("sounds/boom4.wav");

	public static void playBang() {
		if (smallBoomClip == null) {
			return;
		}
		smallBoomClip.setFramePosition(0);
		smallBoomClip.start();
	}

	/**
	 * Uses the same big clip as playBigBoom.
	 */
	public static void playBoom() {
		if (bigBoomClip == null) {
			return;
		}
		bigBoomClip.setFramePosition(0);
		bigBoomClip.start();
	}

	public static void playBigBoom() {
		if (bigBoomClip == null) {
			return;
		}
		bigBoomClip.setFramePosition(0);
		bigBoomClip.start();
	}

	public static void setVolume(float volume) {
		SMClient.soundPlayer.setVolume(smallBoomClip, volume);
		SMClient.soundPlayer.setVolume(bigBoomClip, volume);
	}
	
}
