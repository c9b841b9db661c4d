// Stand-in for a sound card: these machines have none, so the JDK offers no Clip line. This
// provider offers the silent mixer instead, so that AudioSystem.getLine(Clip) works.
package sm.stubs.sound;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Offers the one SilentMixer. Registered in META-INF/services; the JDK's own providers come first,
 * so a real sound card is still used where there is one.
 */
public class SilentMixerProvider extends MixerProvider {

	private static final SilentMixer mixer = new SilentMixer();

	@Override
	public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] { mixer.getMixerInfo() };
	}

	/**
	 * A null info asks for the default mixer, which is the silent one.
	 */
	@Override
	public Mixer getMixer(Mixer.Info info) {
		if (info == null || info.equals(mixer.getMixerInfo())) {
			return mixer;
		}
		throw new IllegalArgumentException("Mixer not supported: " + info);
	}
}
