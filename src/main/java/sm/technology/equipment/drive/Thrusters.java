/*
 * Battle drive at cost 40 with detection 0 and the zero bonuses it inherits from Drive.
 */
package sm.technology.equipment.drive;

import java.awt.Color;

public class Thrusters extends Drive implements BattleDrive {

	/**
	 * Returns null instead of a colour, so any caller that draws tails must handle null.
	 */
	public Color getTailColor() {
		return null;
	}

	public int getCost() {
		return 40;
	}

	public int getDetection() {
		return 0;
	}

	public int getId() {
		return 260;
	}

	public String getName() {
		return "Thrusters";
	}

    @Override
    public String getImageFilename() {
        return super.getImageFilename() + "thrusters.jpeg";
    }

  
}
