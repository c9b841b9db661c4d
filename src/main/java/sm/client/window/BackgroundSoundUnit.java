/*
 * Lets a display unit supply sound clips to play in the background.
 */
package sm.client.window;

import java.util.List;

import javax.sound.sampled.Clip;

public interface BackgroundSoundUnit{

    List<Clip> getBackgroundSounds();
    
}
