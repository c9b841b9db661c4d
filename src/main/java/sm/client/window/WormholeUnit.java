/*
 * Animates a wormhole appearing: a purple oval that narrows and lightens over the first timeAsOval
 * frames, then a grey vertical line that grows up and down while darkening, until maxTimeDisplayed
 * frames have passed. incAnimation advances the frame counter that paint, the colour calculation
 * and hasExpired all read. create plays the sound before wrapping the battle unit.
 */
package sm.client.window;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.sound.sampled.Clip;

import sm.battle.Wormhole;
import sm.client.SMClient;

/** One of these is created for each Wormhole present.
 */
public class WormholeUnit extends DisplayUnit implements GraphicsDurable {
	/**
	 * One clip is shared by all instances; create rewinds it to frame 0 so each new wormhole
	 * replays it from the start.
	 */
	private static Clip soundEffect = SMClient.soundPlayer.createClip("sounds/Wormhole.WAV");
	public static final int maxTimeDisplayed = 16;
	public static final int timeAsOval = 8;
	private static final Color baseColor = new Color(100, 0, 100);

	private int timeDisplayed = 0;


	@Override
	public void paint(Graphics2D g) {
		try {
			g.setColor(calcWormholeColor());
			if (timeDisplayed < timeAsOval) {
				// Width shrinks with time: at frame 0 it is 10/8 of getWidth, and at frame 7 it is
				// 3/8.
				int drawWidth = getWidth() * (timeAsOval - timeDisplayed + 2) / timeAsOval;
				g.fillOval(getLeft(), getTop(), drawWidth, getHeight());
			} else {
				/* After the oval phase, draw a vertical line
				 * that extends further up and down each frame.
				 */
				int x = this.getLeft();
				// At frame 8 the line runs from the top to one height below it; each later frame
				// extends it by one height at both ends.
				int y0 = this.getTop() - (getHeight() * (timeDisplayed - timeAsOval));
				int y1 = this.getTop() + (getHeight() * ((timeDisplayed - timeAsOval + 1)));
				g.drawLine(x, y0, x, y1);
			}
         } catch (Exception e) {
			//Prevent program exit after catching the exception.
			e.printStackTrace();
		}
	}

	private Color calcWormholeColor() {
		if (timeDisplayed < timeAsOval) {
			return new Color(
					calcWormholePigmentShade(baseColor.getRed(), timeDisplayed, timeAsOval),
					calcWormholePigmentShade(baseColor.getGreen(), timeDisplayed, timeAsOval),
					calcWormholePigmentShade(baseColor.getBlue(), timeDisplayed, timeAsOval));

		} else {
			// Grey steps down from 255 at frame 8 toward 0 at frame 16, the frame at which
			// hasExpired turns true.
			int pigment = (maxTimeDisplayed - timeDisplayed) * 255 / timeAsOval;
			return new Color(pigment, pigment, pigment);
		}
	}

	private int calcWormholePigmentShade(int basePigment, int i, int max) {
		// Linear blend from the base pigment toward 255: red 100 at i 4 of max 8 gives 100 + 155 *
		// 4 / 8 = 177.
		return basePigment + ((255 - basePigment) * i / max);
	}


	@Override
	public boolean hasExpired() {
		if (timeDisplayed >= maxTimeDisplayed) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void incAnimation() {
		timeDisplayed++;
	}
	
	public static WormholeUnit create(Wormhole unit) {
		if (soundEffect != null) {
			soundEffect.setFramePosition(0);
			soundEffect.start();
		}
		WormholeUnit wormholeUnit = new WormholeUnit();
		wormholeUnit.setUnit(unit);
		return wormholeUnit;
	}
}
