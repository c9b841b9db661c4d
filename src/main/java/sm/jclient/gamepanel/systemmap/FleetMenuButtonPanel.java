/*
 * Lays out one toggle button per assignment type in a grid three wide and keeps their states in
 * step with the selected fleet. The constructor builds the grid once; afterwards setButtonsEnabled
 * re-checks each button against a fleet, setAssignmentType toggles on the button of the type being
 * chosen, and setCurrentAssignmentType marks the type the fleet already has. Button clicks go
 * straight to the listener passed in, not through this panel.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import sm.client.ClientReferenceData;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.jclient.ButtonImageListener;
import sm.jclient.ButtonImageSquareAbs;
import sm.jclient.SMPanelListener;

/**
 * Panel of buttons for setting fleet assignments.
 *
 */
public class FleetMenuButtonPanel extends SMPanelListener implements ButtonImageListener {

    private static final long serialVersionUID = -8117143628539029236L;
    /**
     * Array order sets grid position: filled left to right, three per row.
     */
    private static final AssignmentType[] assignmentTypes = {AssignmentType.TRAVELLING,
        AssignmentType.MINING, AssignmentType.SALVAGING, AssignmentType.TRADING, AssignmentType.EXPLORING, AssignmentType.COLONISING,
        AssignmentType.GARRISON, AssignmentType.ATTACKING, AssignmentType.BLOCKADING};
    private static final int buttonsPerRow = 3;
    /**
     * With nine types this gives (9 - 1) / 3 + 2 = 4 rows, one more than the three the buttons
     * fill; the count sets both the preferred height and each row's vertical weight.
     */
    private static final int rows = (assignmentTypes.length - 1) / buttonsPerRow + 2;
    private SetAssignmentTypeListener listener;

    /**
     * Create panel of buttons for setting fleet assignments
     */
    public FleetMenuButtonPanel(SetAssignmentTypeListener mapListener) {
        super();
        this.listener = mapListener;

        setLayout(new GridBagLayout());
        // Height allows one small image per row plus 8 pixels; e.g. 4 rows need four image heights
        // plus 8.
        setPreferredSize(new Dimension(SystemMap.dimensionInfoPanel.width, ClientReferenceData.imageSizeSmall * rows + 8));
        setupButtons();
    }

    /**
     * Setup all buttons with suitable default values
     */
    private void setupButtons() {
        GridBagConstraints c = new GridBagConstraints();
        // Starts at -1 because the loop increments before placing, so the first button lands in
        // column 0.
        c.gridx = -1;
        c.gridy = 0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(1, 1, 1, 1);
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        c.weightx = 0;
        c.weighty = 1.0 / rows;

        for (AssignmentType assType : assignmentTypes) {
            c.gridx++;
            // Wraps after the third column; e.g. the fourth type, TRADING, goes to column 0 of row
            // 1.
            if (c.gridx >= buttonsPerRow) {
                c.gridx = 0;
                c.gridy++;
            }

            // A type without a picture gets no button, but its grid cell is still used up, leaving
            // a gap.
            if (assType.getPictureFilename() != null) {
                ButtonAssignmentTypeIcon btn = new ButtonAssignmentTypeIcon(assType, listener);
                this.add(btn, c);
            }
        }
    }

    /**
     * Sets the buttons enabled depending on the fleet assignment context.
     * @param fleet Fleet selection or null
     */
    void setButtonsEnabled(Fleet fleet) {
        // Change buttons to match current selection
        for (int i = 0; i < this.getComponents().length; i++) {
            Object o = this.getComponents()[i];
            // Only assignment buttons are updated; any other component in the panel is skipped.
            if (o instanceof ButtonAssignmentTypeIcon) {
                ButtonAssignmentTypeIcon btn = (ButtonAssignmentTypeIcon) o;
                btn.setEnabled(fleet);
            }
        }
        this.revalidate();
    }

    @Override
    public void buttonImageEntered(ButtonImageSquareAbs btn) {
        // Nothing
    }

    @Override
    public void buttonImageExited(ButtonImageSquareAbs btn) {
        // Nothing
    }

    // Updates the assignment type button indicators
    public void setAssignmentType(AssignmentType at) {
        // Change button indicators to reflect the new assignment type
        for (int i = 0; i < this.getComponents().length; i++) {
            Object o = this.getComponents()[i];
            if (o instanceof ButtonAssignmentTypeIcon) {
                ButtonAssignmentTypeIcon btn = (ButtonAssignmentTypeIcon) o;
                // Exactly the button whose type matches is toggled on and every other is turned
                // off; a type with no button turns them all off.
                btn.setToggledOn(btn.getAssignmentType() == at);
            }
        }
    }

    // Marks the button matching the fleet's current assignment
    void setCurrentAssignmentType(AssignmentType at) {
        for (int i = 0; i < this.getComponents().length; i++) {
            Object o = this.getComponents()[i];
            if (o instanceof ButtonAssignmentTypeIcon) {
                ButtonAssignmentTypeIcon btn = (ButtonAssignmentTypeIcon) o;
                // Sets only the marker flag; the colour change shows when the button next paints,
                // and a toggled-on button still draws green.
                btn.setCurrentAssignment(btn.getAssignmentType() == at);
            }
        }
    }

}
