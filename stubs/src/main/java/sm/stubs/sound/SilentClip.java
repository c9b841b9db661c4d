// Stand-in for a sound card: a Clip that plays nothing but keeps real time, so that code waiting
// for a sound to end, looping it or rewinding it behaves as with a sound card.
package sm.stubs.sound;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

/**
 * Silent clip of PCM data. While running, a thread of its own advances the frame position at the
 * format's frame rate, wraps it at the loop end while loops remain, and at the end of the data
 * stops and sends STOP. Listeners get OPEN, START, STOP and CLOSE. The only control is
 * MASTER_GAIN, from -80 dB to +6 dB, which changes nothing.
 */
public class SilentClip implements Clip {

	private static final long stepMillis = 10;

	private final DataLine.Info info;
	private final FloatControl gain = new FloatControl(FloatControl.Type.MASTER_GAIN, -80f, 6.0206f, 0.0625f, -1, 0f,
			"dB") {
	};
	private final List<LineListener> listeners = new CopyOnWriteArrayList<LineListener>();

	private AudioFormat format;
	private int frameLength;
	private boolean open;
	/** The thread that advances the position; null when not running. */
	private Thread player;
	/** Frames played, with the fraction carried between steps. */
	private double position;
	private long positionTime;
	private int loopStart = 0;
	/** Inclusive; -1 means the last frame. */
	private int loopEnd = -1;
	/** Loops still to play; LOOP_CONTINUOUSLY loops until stopped. */
	private int loopsLeft;

	SilentClip(DataLine.Info info) {
		this.info = info;
	}

	@Override
	public void open(AudioInputStream stream) throws IOException {
		byte[] data = stream.readAllBytes();
		open(stream.getFormat(), data, 0, data.length);
	}

	/**
	 * Only the length of the data is kept, since nothing is played.
	 */
	@Override
	public synchronized void open(AudioFormat format, byte[] data, int offset, int bufferSize) {
		this.format = format;
		frameLength = bufferSize / format.getFrameSize();
		position = 0;
		loopStart = 0;
		loopEnd = -1;
		open = true;
		send(LineEvent.Type.OPEN);
	}

	/**
	 * A clip can only be opened with its data.
	 */
	@Override
	public void open() {
		throw new IllegalArgumentException("illegal call to open() in interface Clip");
	}

	@Override
	public synchronized void close() {
		if (open) {
			stop();
			open = false;
			send(LineEvent.Type.CLOSE);
		}
	}

	@Override
	public synchronized boolean isOpen() {
		return open;
	}

	/**
	 * Plays once from the current position, without looping. A running clip carries on as it is.
	 */
	@Override
	public synchronized void start() {
		if (player == null) {
			loopsLeft = 0;
			play();
		}
	}

	/**
	 * Plays from the current position, going back from the loop end to the loop start count times
	 * (or until stopped for LOOP_CONTINUOUSLY) and then on to the end. No loop is played if the
	 * position is already past the loop end.
	 */
	@Override
	public synchronized void loop(int count) {
		advance();
		loopsLeft = position > getLoopEnd() ? 0 : count;
		play();
	}

	private void play() {
		if (player == null) {
			positionTime = System.nanoTime();
			player = new Thread(this::run, "Silent clip");
			player.setDaemon(true);
			player.start();
			send(LineEvent.Type.START);
		}
	}

	/**
	 * Advances the position every few milliseconds until stopped, or until the end of the data.
	 */
	private synchronized void run() {
		while (player == Thread.currentThread()) {
			try {
				wait(stepMillis);
			} catch (InterruptedException e) {
				return;
			}
			if (player == Thread.currentThread()) {
				advance();
			}
		}
	}

	/**
	 * Moves the position on by the real time since the last call. Past the end of the data the clip
	 * stops.
	 */
	private void advance() {
		if (player == null) {
			return;
		}
		long now = System.nanoTime();
		position += (now - positionTime) * (double) format.getFrameRate() / 1e9;
		positionTime = now;
		int loopFrames = getLoopEnd() + 1 - loopStart;
		while (loopsLeft != 0 && loopFrames > 0 && position >= getLoopEnd() + 1) {
			position -= loopFrames;
			if (loopsLeft > 0) {
				loopsLeft--;
			}
		}
		if (position >= frameLength) {
			position = frameLength;
			halt();
		}
	}

	private void halt() {
		player = null;
		notifyAll();
		send(LineEvent.Type.STOP);
	}

	/**
	 * Keeps the position, so a later start carries on from it.
	 */
	@Override
	public synchronized void stop() {
		advance();
		if (player != null) {
			halt();
		}
	}

	/**
	 * Waits until the clip stops; a clip looping continuously never does.
	 */
	@Override
	public synchronized void drain() {
		while (player != null) {
			try {
				wait();
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Override
	public void flush() {
	}

	@Override
	public synchronized boolean isRunning() {
		return player != null;
	}

	@Override
	public synchronized boolean isActive() {
		return player != null;
	}

	@Override
	public synchronized void setFramePosition(int frames) {
		advance();
		position = frames;
	}

	@Override
	public void setMicrosecondPosition(long microseconds) {
		setFramePosition((int) (microseconds * format.getFrameRate() / 1e6));
	}

	@Override
	public synchronized void setLoopPoints(int start, int end) {
		loopStart = start;
		loopEnd = end;
	}

	private int getLoopEnd() {
		return loopEnd == -1 ? frameLength - 1 : loopEnd;
	}

	@Override
	public synchronized int getFramePosition() {
		advance();
		return (int) position;
	}

	@Override
	public synchronized long getLongFramePosition() {
		advance();
		return (long) position;
	}

	@Override
	public synchronized long getMicrosecondPosition() {
		advance();
		return (long) (position * 1e6 / format.getFrameRate());
	}

	@Override
	public int getFrameLength() {
		return frameLength;
	}

	@Override
	public long getMicrosecondLength() {
		return (long) (frameLength * 1e6 / format.getFrameRate());
	}

	@Override
	public AudioFormat getFormat() {
		return format;
	}

	@Override
	public int getBufferSize() {
		return frameLength * format.getFrameSize();
	}

	/**
	 * A clip takes no data after it is opened.
	 */
	@Override
	public int available() {
		return 0;
	}

	@Override
	public float getLevel() {
		return AudioSystem.NOT_SPECIFIED;
	}

	@Override
	public Line.Info getLineInfo() {
		return info;
	}

	@Override
	public Control[] getControls() {
		return new Control[] { gain };
	}

	@Override
	public boolean isControlSupported(Control.Type control) {
		return control == FloatControl.Type.MASTER_GAIN;
	}

	@Override
	public Control getControl(Control.Type control) {
		if (!isControlSupported(control)) {
			throw new IllegalArgumentException("Unsupported control type: " + control);
		}
		return gain;
	}

	@Override
	public void addLineListener(LineListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeLineListener(LineListener listener) {
		listeners.remove(listener);
	}

	private void send(LineEvent.Type type) {
		LineEvent event = new LineEvent(this, type, (long) position);
		for (LineListener listener : listeners) {
			listener.update(event);
		}
	}
}
