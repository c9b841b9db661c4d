/*
 * A flak burst drawn in one grey as five lines from the origin, each with a random bearing and
 * length; it lasts ten steps and plays a sound when created.
 */
package sm.client.window;

import java.awt.Color;

import javax.sound.sampled.Clip;

import sm.battle.ViewExplosion;
import sm.client.SMClient;
import sm.client.sound.SoundableUnit;

public class BallisticExplosion extends LineExplosion implements SoundableUnit{

    private static final Color color = new Color(100,100,100);
    /**
     * These clips are static and shared by every flak burst, so each playSound call rewinds and
     * restarts the same clip.
     */
    private static Clip bangClip = SMClient.soundPlayer.createClip("sounds/boom5.wav");
    private static Clip boomClip = SMClient.soundPlayer.createClip("sounds/boom1.wav");

    public BallisticExplosion(ViewExplosion explosion){
        super(explosion);
        for (int i = 1; i <=5; i++){
            // Each line is a pair of points: the origin first, then an end point.
            LineDrawExplosionLine line = new LineDrawExplosionLine(0.0D, 0, 0);
            this.addLineDrawPoint(line);
            // Bearing i lies between 36*i and 108*i, so 36..108 for the first line and 180..540
            // for the fifth. Length is up to a fifth of the explosion size, and the third argument
            // gets the same value.
            double bearing = (Math.random() * 72.0D) * i + (36 * i);
            long distance = (long) ((Math.random() * explosion.getSize()) / 5.0D);
            line = new LineDrawExplosionLine(bearing, distance, (int)distance);
            this.addLineDrawPoint(line);
        }
    }

    public String getName(){
        return "Flak";
    }

    public Color getEndColor(){
        return color;
    }

    public Color getStartColor(){
        return color;
    }

    public void playSound(int size) {
        // Sizes up to 100 play the bang clip and larger ones the boom clip; a clip that failed to
        // load is skipped silently.
        if (size <= 100) {
            if (bangClip != null) {
                bangClip.setFramePosition(0);
                bangClip.start();
            }
        } else if (boomClip != null) {
            boomClip.setFramePosition(0);
            boomClip.start();
        }
    }

    public boolean playSoundOnCreation(){
        return true;
    }

    public int getMaxDuration(){
        return 10;
    }
}
