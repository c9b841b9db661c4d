/*
 * Keeps the fleet image from CommandPointsIcon and replaces its tooltip with the required-points
 * text.
 */
package sm.jclient.label;

public class CommandPointsRequiredLabel extends CommandPointsIcon {
    private static final long serialVersionUID = 1L;

    public CommandPointsRequiredLabel() {
        setToolTipText("Command Points Required");
    }
}
