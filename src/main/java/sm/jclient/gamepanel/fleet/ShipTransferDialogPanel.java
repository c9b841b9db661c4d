/*
 * Shows a dialog with a title header and a list of the fleets that ships can be moved to. A caller
 * reads the chosen fleet through getTransferToFleet. A double-click on the list confirms the
 * choice by calling okButton, inherited from DialoguePanel.
 */
package sm.jclient.gamepanel.fleet;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.LinkedList;

import sm.client.ClientReferenceData;
import sm.fleet.Fleet;
import sm.jclient.DialoguePanel;
import sm.jclient.LabelHeader;
import sm.jclient.SMList;

public class ShipTransferDialogPanel extends DialoguePanel implements MouseListener {

	private static final long serialVersionUID = 1L;

	private SMList<Fleet> fleetList;
	
	public ShipTransferDialogPanel(final Fleet fleetFrom, final LinkedList<Fleet> fleets) {
		
		LabelHeader lblTitle = new LabelHeader("   Transfer Ships To   ");
		add(lblTitle, BorderLayout.NORTH);	
			
		fleetList = new SMList<Fleet>();
		fleetList.setFont(ClientReferenceData.LARGE_FONT);
		// The list shows the given fleets in the order supplied, and the panel registers itself to
		// receive clicks on that list.
		fleetList.addElements(fleets);
		fleetList.addMouseListener(this);
		
		GridBagConstraints c = new GridBagConstraints();
		c.weightx = 1d; 
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(fleetList);
		
	}

	@Override
	public int getDefWidth() {
		return 200;
	}
	
	/**
	 * Returns the fleet highlighted in the list, or null when nothing is selected.
	 */
	public Fleet getTransferToFleet() {
		
		return fleetList.getSelectedValue();
		
	}

	
	@Override
	public void mouseClicked(MouseEvent arg0) {
		try {
			
			// Only a double-click made while a fleet is selected confirms; otherwise the click
			// does nothing, and any exception is printed rather than propagated.
			if (arg0.getClickCount() == 2 && getTransferToFleet() != null) okButton();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void mouseEntered(MouseEvent arg0) {}
	@Override
	public void mouseExited(MouseEvent arg0) {}
	@Override
	public void mousePressed(MouseEvent arg0) {}
	@Override
	public void mouseReleased(MouseEvent arg0) {}
	
}
