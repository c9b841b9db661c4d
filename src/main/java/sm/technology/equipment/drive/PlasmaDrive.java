/*
 * System drive at tech level 30 and cost 60 that keeps all bonuses at zero but has detection 50,
 * the highest of these drives, and a dark red tail.
 */
package sm.technology.equipment.drive;

import java.awt.Color;

import sm.DataManager;

public class PlasmaDrive extends Drive implements SystemDrive {

    public PlasmaDrive() {
        techLevel = 30;
    }

	public int getCost() {
		return 60;
	}

	public int getDetection() {
		return 50;
	}

	public int getId() {
		return 252;
	}

	public String getName() {
		return "Plasma Drive";
	}

	public Color getTailColor() {
		return new Color( 100, 0, 0 );
	}

	public String getDescription() {
		String text = "Super-heated plasmas are expelled at extreme velocity providing ";
		text += "enormous impulse power.";
		text = DataManager.addLineToText( text, super.getDescription() );
		return text;
	}
}
