package sm.client.sound;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

import sm.Game;

public class SoundPlayer {
	private boolean soundOn = true;
	
	
	/**
	 * Set the volume for a clip.  Volume should be between 0.0 1.0.
	 * @param clip
	 * @param volume
	 */
	public void setVolume(Clip clip, float volume) {
		if (clip == null) {
			return;
		}
		try {
		FloatControl gainControl = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
		// Converts linear volume to decibels as 20*log10(v). 1.0 gives 0 dB, 0.5 about -6 dB and
		// 0.1 gives -20 dB. A result outside the control's range, such as negative infinity for 0,
		// makes setValue throw, and the gain stays unchanged.
		float dB = (float)(Math.log(volume)/Math.log(10.0)*20.0);
		gainControl.setValue(dB);
		} catch(IllegalArgumentException e) {
			// Probably this device does not support adjusting volume, so just continue.
		}
	}
	

	/** Open an audio file and return a clip, which can be played with clip.start()
	 * @param resource
	 * @return a Clip, or null if the sound could not be found.
	 */
	public Clip createClip(String resource) {
		Clip clip = null;
		// Any failure (missing resource, unsupported format, no line available) is swallowed and
		// gives null. Closing the stream here is fine because clip.open has already loaded all the
		// audio data.
		try (AudioInputStream audioStream = AudioSystem.getAudioInputStream(getInputStream(resource));){
			if (audioStream != null) {
				AudioFormat format = audioStream.getFormat();
				DataLine.Info info = new DataLine.Info(Clip.class, format);
				clip = (Clip) AudioSystem.getLine(info);
				clip.open(audioStream);
				return clip;
			}
			return null;
		} catch( Exception ex ) {
		}
		return clip;
	}
	
	
	public void click() {
		playSound("sounds/click.wav", 1.0f);
	}
	public void beep1() {
		playSound("sounds/beep1.wav", 1.0f);
		
	}
	
	
	/**
	 * Play a sound file.  Operation occurs in a separate thread so audio playback will not block rest of code.
	 * @param resource
	 * @param volume
	 */
	public void playSound(String resource, float volume) {
        // Each call starts a new thread, so several sounds can overlap.
        new PlayerThread(resource, volume).start();
	}
	
	
	private class PlayerThread extends Thread {
		private String resource;
		private float volume;

		private PlayerThread(String resource, float volume) {
	        this.resource = resource;
	        this.volume = volume;
		}

		public void run() {
	        try {
	        	// soundOn is read when the thread runs, not when the sound was requested.
	        	if (!soundOn) return;
	        	
	        	// Check the extension to see if this is an mp3 file, which is played with a different library
	        	String[] resourceName = resource.split("\\."); 
	        	if (resourceName.length > 1 && resourceName[1].equalsIgnoreCase("mp3")) {
	        		playMp3(resource);	        		
	        		return;
	        	}

	        	AudioListener listener = new AudioListener();
	        	// The clip is closed only after waitUntilDone returns, so it is not released while
	        	// still playing.
	        	try (
	        		Clip clip = createClip(resource);
	        	) {
			        if( clip == null ) {
			        	Game.errorMsg("No sound for " + resource);
			        	return;
			        }
			        // The listener is added before start, so a STOP event cannot be missed.
			        clip.addLineListener(listener);
			        
			        setVolume(clip, this.volume);
			        
			        clip.start();
			        listener.waitUntilDone();
	        	}
	        	
	        } catch (Exception exc) {
	            exc.printStackTrace();
	        }
		}
	}
	
    /**
     * Open a classpath resource as a buffered stream.
     */
	private InputStream getInputStream(String resource) {
		// The stream is buffered because AudioSystem.getAudioInputStream needs mark/reset support
		// on the stream it is given.
		return new BufferedInputStream(SoundPlayer.class.getClassLoader().getResourceAsStream(resource));
	}
    
	
	/**
	 * Play an mp3 file.  This play is in a separate player so it can be run in a separate thread.
	 */
	private void playMp3(String resource) throws Exception {
		// Each mp3 plays on its own extra thread.
		new Thread(new Mp3Player(getInputStream(resource))).start();
	}

	
	
	
	
	public boolean isSoundOn() {return soundOn;}
	public void setSoundOn(boolean soundOn) {this.soundOn = soundOn;}

	/** Signals when a clip has stopped or closed, so the player can wait for the sound to finish.*/
	private class AudioListener implements LineListener {
		private boolean done = false;

		/**
		 * Either STOP or CLOSE ends the wait. notifyAll wakes the player thread blocked in
		 * waitUntilDone.
		 */
		public synchronized void update(LineEvent event) {
			LineEvent.Type eventType = event.getType();
			if (eventType == LineEvent.Type.STOP || eventType == LineEvent.Type.CLOSE) {
				done = true;
				notifyAll();
			}
		}

		public synchronized void waitUntilDone() throws InterruptedException {
			// If the event came before this call, done is already true and no wait happens. The
			// loop also guards against spurious wakeups.
			while (!done) {
				wait();
			}
		}
	}

}
