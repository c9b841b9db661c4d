package sm.client.sound;

import java.io.InputStream;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

import sm.Game;

/**
 * Plays an mp3 stream to its end with the JLayer decoder, on whatever thread runs it. The stream
 * is closed when playing ends or fails.
 */
public class Mp3Player implements Runnable {

	private Player player;

	public Mp3Player(InputStream inputStream) throws JavaLayerException {
		player = new Player(inputStream);
	}

	public void run() {
		try {
			player.play();
		} catch (JavaLayerException e) {
			Game.errorMsg("Can't play mp3: " + e.getMessage());
			player.close();
		}
	}
}
