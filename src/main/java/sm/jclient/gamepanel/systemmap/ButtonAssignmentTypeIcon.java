/*
 * A toggle button for one assignment type; clicking it passes that type to the listener given at
 * construction. setEnabled(Fleet) decides whether the type can be chosen for a fleet and sets a
 * tooltip with the reason, while the toggled-on and current-assignment flags set by the owning
 * panel pick the colour the button is drawn in.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.fleet.AssignmentType;
import sm.fleet.Fleet;
import sm.jclient.ButtonImageSquareToggle;
import sm.player.Player;

public class ButtonAssignmentTypeIcon extends ButtonImageSquareToggle {

    private static final long serialVersionUID = 1L;

    private AssignmentType assType;
    private boolean currentAssignment = false;

    /**
     * Create button with linked action events
     */
    public ButtonAssignmentTypeIcon(final AssignmentType at, final SetAssignmentTypeListener listener) {
        // The superclass loads the button picture from the type's filename, so the owning panel
        // only builds buttons for types that have one.
        super(at.getPictureFilename());
        this.assType = at;

        addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                listener.setAssignmentType(at);
            }
        });
    }

    /**
     * Returns the AssignmentType of this button.
     * @return AssignmentType
     */
    public AssignmentType getAssignmentType() {
        return assType;
    }

    /**
     * Returns the Player this button views as the main Player.
     * @return Player
     */
    public Player getPlayer() {
        return ClientMainPanel.getPlayer();
    }

    /**
     * Checks to see if the button should be enabled for the setup provided.
     * @param fleet Fleet selection or null
     */
    public void setEnabled(Fleet fleet) {
        // Reset first, so a button disabled for an earlier fleet becomes usable again when no
        // check below fails.
        setEnabled(true); // Default

        // Checks run in order and only the first failing one applies, so its tooltip gives the
        // single reason shown; e.g. an unarmed fleet owned by another player reports only "Not
        // your fleet".
        if (fleet == null) {
            setToolTipText("No fleet selected");
            setEnabled(false);
        } else if (!getPlayer().equals(fleet.getPlayer())) {
            setToolTipText(assType.getName() + ": Not your fleet");
            setEnabled(false);
        } else if (assType.requiresFirepower() && !fleet.isArmed()) {
            setToolTipText(assType.getName() + ": Your fleet is unarmed so can not " + assType.getName().toLowerCase());
            setEnabled(false);
        } else if (assType.requiresCargo() && fleet.getCargoUsage() <= 0) {
            setToolTipText(assType.getName() + ": Your fleet has no cargo capacity");
            setEnabled(false);
        } else if (assType == AssignmentType.COLONISING && fleet.getColonyShipCount() <= 0) {
            setToolTipText(assType.getName() + ": Your fleet has no colony ships");
            setEnabled(false);
        } else if (assType == AssignmentType.TRADING && fleet.getCargos().isEmpty() && fleet.getDocked() && !fleet.getOrigin().isColony()) {
            setToolTipText(assType.getName() + ": There are no colonies here");
            setEnabled(false);
        }

        // All applicable, so add suitable tool tip
        if (isEnabled()) {
            setToolTipText(assType.getName());
        }
    }

    boolean isCurrentAssignment() {
        return currentAssignment;
    }

    void setCurrentAssignment(boolean b) {
        currentAssignment = b;
    }

    @Override
    protected void setColor(Graphics g) {
        // Toggled-on, meaning the type being chosen, outranks the current-assignment marker, so a
        // button that is both is drawn green.
        if (isToggledOn()) {
            g.setColor(Color.GREEN);

        } else if (currentAssignment) {
            g.setColor(ClientReferenceData.TEMP_ROUTE_COLOUR);

        } else {
            super.setColor(g);
        }
    }

}
