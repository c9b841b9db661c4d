/*
 * Travelling icon from SpeedLabelAbs with a tooltip giving speed from full to empty cargo.
 */
package sm.jclient.label;

public class SpeedDesignLabel extends SpeedLabelAbs {
    
	private static final long serialVersionUID = 606991498808339835L;

	public SpeedDesignLabel() {

        setToolTipText("Speed, modified by cargo : full to empty");
    }

}
