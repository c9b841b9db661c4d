/*
 * Travelling icon from SpeedLabelAbs with the plain tooltip "Speed".
 */
package sm.jclient.label;

public class SpeedLabel extends SpeedLabelAbs {
	
	private static final long serialVersionUID = 606991498808339835L;
	
	public SpeedLabel() {

        setToolTipText("Speed");
    }
    
}
