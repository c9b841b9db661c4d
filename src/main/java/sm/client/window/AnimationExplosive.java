/*
 * Explosion animations that pick a bang, boom or big boom sound by size.
 */
package sm.client.window;

import sm.client.sound.ExplosionSounds;

public abstract class AnimationExplosive extends Animation{
    
    public AnimationExplosive (String imageResource){
        super(imageResource);
    }

    public void playSound(int size){
        // Each band includes its top value: 300 plays a bang, 301 to 1200 a boom, and anything
        // larger a big boom.
        if (size <= 300) {
            ExplosionSounds.playBang();
        } else if (size <= 1200) {
            ExplosionSounds.playBoom();
        } else {
            ExplosionSounds.playBigBoom();
        }
    }
}
