/*
 * Pairs an audio input stream with its audio format, keeps the references passed in, and returns
 * them unchanged from its getters.
 */
package sm.client.sound;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;

public class Sound {

    private AudioInputStream audioInputStream;
    private AudioFormat audioFormat;


    public Sound(AudioInputStream audioInputStream, AudioFormat audioFormat) {
        this.audioInputStream = audioInputStream;
        this.audioFormat = audioFormat;
    }



    public AudioFormat getFormat() {
        return audioFormat;
    }


    public AudioInputStream getSoundStream() {
        return audioInputStream;
    }
    
    
}
