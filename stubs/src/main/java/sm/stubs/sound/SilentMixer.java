// Stand-in for a sound card: a mixer with no device behind it, whose only lines are SilentClips.
package sm.stubs.sound;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;

/**
 * Gives out any number of SilentClips for PCM data of any rate, size, channels and byte order.
 * It offers no other kind of line, no controls of its own and no synchronisation.
 */
public class SilentMixer implements Mixer {

	private static final Mixer.Info mixerInfo = new Mixer.Info("Silent mixer", "sm stand-ins",
			"Stands in for a sound card: plays clips silently, in real time", "1.0") {
	};

	private final DataLine.Info clipInfo = new DataLine.Info(Clip.class, pcmFormats(), AudioSystem.NOT_SPECIFIED,
			AudioSystem.NOT_SPECIFIED);

	private boolean open;

	/**
	 * Signed, unsigned and float PCM, each in both byte orders, with everything else left open.
	 */
	private static AudioFormat[] pcmFormats() {
		AudioFormat.Encoding[] encodings = { AudioFormat.Encoding.PCM_SIGNED, AudioFormat.Encoding.PCM_UNSIGNED,
				AudioFormat.Encoding.PCM_FLOAT };
		AudioFormat[] formats = new AudioFormat[encodings.length * 2];
		for (int i = 0; i < encodings.length; i++) {
			formats[i * 2] = new AudioFormat(encodings[i], AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED,
					AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, false);
			formats[i * 2 + 1] = new AudioFormat(encodings[i], AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED,
					AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, true);
		}
		return formats;
	}

	@Override
	public Mixer.Info getMixerInfo() {
		return mixerInfo;
	}

	@Override
	public Line.Info[] getSourceLineInfo() {
		return new Line.Info[] { clipInfo };
	}

	@Override
	public Line.Info[] getTargetLineInfo() {
		return new Line.Info[0];
	}

	@Override
	public Line.Info[] getSourceLineInfo(Line.Info info) {
		return isLineSupported(info) ? getSourceLineInfo() : new Line.Info[0];
	}

	@Override
	public Line.Info[] getTargetLineInfo(Line.Info info) {
		return new Line.Info[0];
	}

	/**
	 * True for a Clip whose formats are all PCM.
	 */
	@Override
	public boolean isLineSupported(Line.Info info) {
		return info.matches(clipInfo);
	}

	@Override
	public Line getLine(Line.Info info) {
		if (!isLineSupported(info)) {
			throw new IllegalArgumentException("Line not supported: " + info);
		}
		return new SilentClip(clipInfo);
	}

	/**
	 * Clips are not limited, so AudioSystem treats this as a mixing mixer.
	 */
	@Override
	public int getMaxLines(Line.Info info) {
		return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0;
	}

	@Override
	public Line[] getSourceLines() {
		return new Line[0];
	}

	@Override
	public Line[] getTargetLines() {
		return new Line[0];
	}

	@Override
	public void synchronize(Line[] lines, boolean maintainSync) {
		throw new IllegalArgumentException("Synchronization not supported");
	}

	@Override
	public void unsynchronize(Line[] lines) {
		throw new IllegalArgumentException("Synchronization not supported");
	}

	@Override
	public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
		return false;
	}

	@Override
	public Line.Info getLineInfo() {
		return new Line.Info(Mixer.class);
	}

	@Override
	public void open() {
		open = true;
	}

	@Override
	public void close() {
		open = false;
	}

	@Override
	public boolean isOpen() {
		return open;
	}

	@Override
	public Control[] getControls() {
		return new Control[0];
	}

	@Override
	public boolean isControlSupported(Control.Type control) {
		return false;
	}

	@Override
	public Control getControl(Control.Type control) {
		throw new IllegalArgumentException("Unsupported control type: " + control);
	}

	/**
	 * The mixer itself sends no events.
	 */
	@Override
	public void addLineListener(LineListener listener) {
	}

	@Override
	public void removeLineListener(LineListener listener) {
	}
}
