/*
 * Draws a projectile in its own colour and plays a firing sound once it is created on screen. The
 * sound depends on the projectile type.
 */
package sm.client.window;

import java.awt.Color;

import javax.sound.sampled.Clip;

import sm.battle.ViewMissile;
import sm.client.SMClient;
import sm.refdata.ProjectileType;

public class LineDrawProjectile extends LineDraw2DUnit {
	/**
	 * These clips are created once when the class loads and are reused. A clip is restarted only
	 * when it is not already playing, so overlapping shots of the same type stay silent.
	 */
	private static Clip launchMissileClip;
	private static Clip AMCannonLow;
	private static Clip fireAutocanonClip;
	
	static {
		launchMissileClip = SMClient.soundPlayer.createClip("sounds/missile.wav");
		AMCannonLow = SMClient.soundPlayer.createClip("sounds/AMCannon3.WAV");
		SMClient.soundPlayer.setVolume(AMCannonLow, .5f);
		fireAutocanonClip = SMClient.soundPlayer.createClip("sounds/autocanon.wav");
	}
	/**
	 * This volume is 0 until setVolume is called, and AM missile and torpedo sounds use it
	 * directly.
	 */
	private static float volume;
	
	public LineDrawProjectile(ViewMissile unit) {
		super(unit);
	}
	
	public ViewMissile getMissile(){
		return (ViewMissile)getUnit();
	}
	
	public Color getColor(){
		return getMissile().getColor();
	}
	
	public int hit(int x, int y){
		//never hit
		return Integer.MAX_VALUE;
	}
	
	public void playCreationSound(){
		// Projectiles off screen make no sound.
		if (isOnScreen()){
			if (getMissile().getType() == ProjectileType.BULLET){
				if (fireAutocanonClip != null && !fireAutocanonClip.isRunning()){
					fireAutocanonClip.setFramePosition(0);
					fireAutocanonClip.start();
				}
			}
			else if (getMissile().getType() == ProjectileType.AM_BOLT){
				if(AMCannonLow != null && !AMCannonLow.isRunning()){
					AMCannonLow.setFramePosition(0);
					AMCannonLow.start();
				}
			}
			else if (getMissile().getType() == ProjectileType.MISSILE || 
					getMissile().getType() == ProjectileType.MISSILE_EM ||
					getMissile().getType() == ProjectileType.TORPEDO
					){
				if (launchMissileClip != null && !launchMissileClip.isRunning()){
					launchMissileClip.setFramePosition(0);
					launchMissileClip.start();
				}
			}
			else if (getMissile().getType() == ProjectileType.AM_MISSILE){
				// These types play a fresh sound on each call instead of reusing a clip.
				SMClient.soundPlayer.playSound("sounds/AMCannon4.WAV", volume);
			}
			else if (getMissile().getType() == ProjectileType.AM_TORPEDO){
				SMClient.soundPlayer.playSound("sounds/AMCannon7.WAV", volume);
			}			
		}
	}
	
	public static void setVolume(float v){
		volume = v;
		
		SMClient.soundPlayer.setVolume(launchMissileClip, volume);
		// The low cannon clip is kept at half the general volume.
		SMClient.soundPlayer.setVolume(AMCannonLow, volume / 2);
		SMClient.soundPlayer.setVolume(fireAutocanonClip, volume);
		
	}
	
}
