/*
 * System drive at tech level 50 and cost 60 whose only non-zero bonus is +2 agility, with
 * detection 25 and a black tail.
 */
package sm.technology.equipment.drive;

import java.awt.Color;

import sm.DataManager;

public class GravityDrive extends Drive  implements SystemDrive {
    
    public GravityDrive() {
        techLevel = 50;
    }

    public int getAgilityBonus() {
        return 2;
    }

	public int getCost() {
		return 60;
	}

	public int getDetection() {
		return 25;
	}

	public int getId() {
		return 253;
	}

	public String getName() {
		return "Gravity Drive";
	}

	public String getDescription() {
		String text = "Power is used to bend space-time creating ship movement. ";
		text += "Is fast enough for combat ships and has a long range.";
		text = DataManager.addLineToText( text, super.getDescription() );
		return text;
	}

	/**
	 * Builds a new Color on each call, while ThermoDynamicDrive returns one shared constant.
	 */
	public Color getTailColor() {
		return new Color( 0, 0, 0 );
	}
}
