/*
 * Keeps the yellow credits image from CreditsEarnedLabel and overrides the tooltip to mark the
 * value as estimated.
 */
package sm.jclient.label;

public class CreditsEstimateLabel extends CreditsEarnedLabel {
    private static final long serialVersionUID = 1L;

    public CreditsEstimateLabel() {
        setToolTipText("Credits (Estimated)");
    }
}
