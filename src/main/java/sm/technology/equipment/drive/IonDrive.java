/*
 * System drive that trades speed for range: battle speed and agility drop by 2 and efficiency
 * rises by 2, at cost 30 and detection 20, with a dark blue tail and its own image.
 */
package sm.technology.equipment.drive;

import java.awt.Color;

import sm.DataManager;

public class IonDrive extends Drive  implements SystemDrive {

    /**
     * The negative value replaces the zero default that Drive provides.
     */
    public int getBattleSpeedBonus() {
        return -2;
    }

    public int getAgilityBonus() {
        return -2;
    }

    public int getEfficiencyBonus() {
        return 2;
    }

	public int getCost() {
		return 30;
	}

	public int getDetection() {
		return 20;
	}

	public int getId() {
		return 251;
	}

	public String getName() {
		return "Ion Drive";
	}

	public String getDescription() {
		String text = "Electro-magnetics emit electrons at high velocity providing ";
		text += "impulse power. A slow but long distance drive.";
		text = DataManager.addLineToText( text, super.getDescription() );
		return text;
	}

	public Color getTailColor() {
		return new Color( 0, 0, 100 );
	}

    @Override
    public String getImageFilename() {
        return super.getImageFilename() + "IonDrive.jpg";
    }

}
