/*
 * Fast but costly-to-run system drive: +4 system speed, +1 battle speed and agility, and -4
 * efficiency, at cost 40 and detection 25, with an olive tail and its own image.
 */
package sm.technology.equipment.drive;

import java.awt.Color;

import sm.DataManager;

public class ThermoDynamicDrive extends Drive implements SystemDrive {
    /**
     * One Color instance is shared by every drive of this class; the literal 00 is plain zero.
     */
    private static final Color tailColor = new Color(100, 100, 00);

    public int getBattleSpeedBonus() {
        return +1;
    }

    public int getAgilityBonus() {
        return 1;
    }
    
    public int getSystemSpeedBonus() {
        return 4;
    }

    public int getEfficiencyBonus() {
        return -4;
    }
    
	public int getCost() {
		return 40;
	}

	public int getDetection() {
		return 25;
	}

	public int getId() {
		return 250;
	}

	public String getName() {
		return "Thermo-Dynamic Drive";
	}

	public String getDescription() {
		String text = "Combustible fuel is expelled providing impulse power. ";
		text += "This drive is cheap and powerful when using a combustion reactor.";
		text = DataManager.addLineToText( text, super.getDescription() );
		return text;
	}

	public Color getTailColor() {
		return tailColor;
	}

    @Override
    public String getImageFilename() {
        return super.getImageFilename() + "Combustion.jpg";
    }
}
