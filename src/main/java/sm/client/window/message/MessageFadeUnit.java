/*
 * Displays a message that glows through a palette colour and then fades to black. Each of the
 * three constructors takes one message source and sets the text, colour index, font, position and
 * sound from it. The inherited time counter drives both getColor and hasExpired. fade also shifts
 * rising messages by topAdjustMove each step once lineIndex has passed every base line.
 */
package sm.client.window.message;

import java.awt.Color;
import java.awt.Graphics2D;

import sm.battle.ViewMessage;
import sm.battle.ViewShipMessage;
import sm.client.ClientReferenceData;
import sm.client.SMClient;
import sm.client.window.GraphicsHelper;
import sm.player.PlayerReportInst;

/** A message that glows, then fades to black before expiring.
 */
public class MessageFadeUnit extends MessageUnit {
	/** The time above which the glow colour no longer changes. */
	private static final int expiryTime = 150;	
	/** The time at or below which the message fades rather than glows. */
	private static final int glowColorTime = 50;	
	/** The amount the message moves on each fade step once fully typed. */
	private static final int topAdjustMove = -1;	



	/**
	 * Set only by the report constructor; paintLocal plays the beep on the first paint and clears
	 * the flag, so the beep sounds once.
	 */
	private boolean tinkleSound = false;
	private boolean rise;

	public MessageFadeUnit(PlayerReportInst report) {
		String s = report.getText();
		this.addNewLine(s);
		colour = report.getType();
		font = ClientReferenceData.DEFAULT_FONT2;
		setUnit(report.getUnit());
		if (getUnit() == null) {
			// Without a unit to follow, the message is placed at a fixed offset instead.
			leftAdjust = 350;
			topAdjust = 300;
		}
		tinkleSound = true;
		rise = true;
	}
	
	
	public MessageFadeUnit(ViewShipMessage message) {
		String s = message.getText();
		this.addNewLine(s);
		// Index 2 selects the green palette in getColor.
		colour = 2;
		font = ClientReferenceData.DEFAULT_FONT2;
		setUnit(message.getViewShip());
		if (getUnit() == null) {
			leftAdjust = 350;
			topAdjust = 300;
		}
		rise = true;
	}

	public MessageFadeUnit(ViewMessage message) {
		String[] lines = message.getText().split("\n");
		for (String s: lines) {
			this.addNewLine(s);
		}
		// Each extra line adds 5 to time, so a three-line message lasts 10 longer.
		time += (5 * (lines.length - 1));
		colour = 1;
		font = ClientReferenceData.LARGE_FONT2;
		setLeft(50);
		setTop(50);
		setUnit(message);
		typingSound = true;
		rise = false;
	}
	
	@Override
	protected void fade() {
		super.fade();
		if (rise && (lineIndex >= linesBase.size())) {
			topAdjust += topAdjustMove;
		}
	}
	
    @Override
    public void paintLocal(Graphics2D g) {
		if (tinkleSound) {
			SMClient.soundPlayer.playSound("sounds/beep5.wav", 1.0f);
			tinkleSound = false;
		}
		super.paintLocal(g);

    }


	@Override
	public boolean hasExpired() {
		if (time <= 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected Color getColor() {
		int glowTime = time;
		// Clamping means times above expiryTime all show the last glow step.
		if (glowTime > expiryTime) {
			glowTime = expiryTime;
		}
		int glowIndex;
		if (time <= glowColorTime) {
			glowIndex = 0;
		} else {
			glowTime -= glowColorTime;
			// Maps times 51 to 150 onto palette indices; the largest glowTime, 100, gives 100 *
			// count / 101, which stays below count.
			glowIndex = (glowTime * ClientReferenceData.glowingColourCount) / (expiryTime - glowColorTime + 1);
		}
		Color displayColor;
		// Colour 2 is green, 3 yellow and 4 red; any other value, including the report type, falls
		// back to blue.
		if (colour == 2) {
			displayColor = ClientReferenceData.glowingGreen.get(glowIndex);
		} else if (colour == 3) {
			displayColor = ClientReferenceData.glowingYellow.get(glowIndex);
		} else if (colour == 4) {
			displayColor = ClientReferenceData.glowingRed.get(glowIndex);
		} else {
			displayColor = ClientReferenceData.glowingBlue.get(glowIndex);
		}
		if (time <= glowColorTime) {
			// At or below glowColorTime the first palette colour is blended with black by time as
			// a percentage of 50, so time 25 gives 50.
			displayColor = GraphicsHelper.calcColorShade(displayColor, Color.black, 
					(100 * time) / glowColorTime);
		}
		return displayColor;
	}


}
