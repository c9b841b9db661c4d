/*
 * Design editor panel: a selection panel for hulls and designs sits above a ShipInformation view
 * of the chosen design, with buttons to return to the buy screen or to create, rename or abandon a
 * design. Creating and renaming both open a name dialogue inside shipInformation; OK sends the
 * request, and closing the dialogue restores the info view. Create and abandon wait for the
 * server's reply and only then change the selection panel. Rename changes the design's name first,
 * sends without waiting and puts the old name back if the request is rolled back. The buy screen
 * calls setAvailableDesigns and setShipDesign before switching to this panel.
 */
package sm.jclient.gamepanel.shipdesign;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JOptionPane;

import sm.ShipDesign;
import sm.ShipDesignDummy;
import sm.client.ClientMainPanel;
import sm.client.ResponseListener;
import sm.jclient.ButtonTextBig;
import sm.jclient.DialogueListener;
import sm.jclient.DialoguePanel;
import sm.jclient.DialoguePanelGetString;
import sm.jclient.gamepanel.GamePanel;
import sm.jclient.gamepanel.ship.ShipInformation;
import sm.message.RequestAbandonShipDesign;
import sm.message.RequestShipDesignNew;
import sm.message.RequestShipDesignUpdate;
import sm.message.Response;
import sm.message.ResponseShipDesignNew;
import sm.player.Player;

public class ShipDesignGamePanel extends GamePanel {
	private static final long serialVersionUID = -7204239332417807136L;
	private static final String name_prompt = "Enter design name";
	private ShipInformation shipInformation;
	private ShipDesignSelectionPanel shipDesignSelectionPanel;

	private ButtonTextBig btnBack, btnNewDesign, btnAbandonDesign, btnRename;

	public ShipDesignGamePanel() {
		setupLayout();
	}

	private void setupLayout() {
		setLayout(new BorderLayout());
		shipInformation = new ShipInformation();
		shipDesignSelectionPanel = new ShipDesignSelectionPanel(this);

		// This grid replaces the BorderLayout set above; the selection panel takes the top half
		// and the design information the bottom half.
		setLayout(new GridLayout(2, 1));
		add(shipDesignSelectionPanel);
		add(shipInformation);

		btnBack = new ButtonTextBig("Back");
		btnNewDesign = new ButtonTextBig("New Design");
		btnAbandonDesign = new ButtonTextBig("Abandon");
		btnRename = new ButtonTextBig("Rename");
		// btnPanel comes from GamePanel; the buttons sit in four equal columns in the order added,
		// with Rename before Abandon.
		btnPanel.setLayout(new GridLayout(1, 4));
		btnPanel.add(btnBack);
		btnPanel.add(btnNewDesign);
		btnPanel.add(btnRename);
		btnPanel.add(btnAbandonDesign);
		setupListeners();
	}

	private void setupListeners() {

		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				ClientMainPanel.setGamePanel(ClientMainPanel.getShipDesignBuyPanel());
			}
		});

		btnNewDesign.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				newShipDesign();
			}
		});

		btnAbandonDesign.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				abandonDesignDesign();
			}
		});

		btnRename.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				renameDesign();
			}
		});

	}

	/**
	 * Switches shipInformation from any open name dialogue back to its info view before leaving,
	 * the same step the dialogue's close handler takes.
	 */
	public void deActivate() {
		shipInformation.displayInfo();
		super.deActivate();
	}

	/**
	 * Checks for a selection, then opens a name dialogue prefilled with the current name inside
	 * the shipInformation area; updateUI repaints so the dialogue appears.
	 */
	private void renameDesign() {
		if (getSelectedShipDesign() == null) {
			ClientMainPanel.showMessage(JOptionPane.INFORMATION_MESSAGE, "Please select Design first");
			return;
		}
		final DialoguePanelGetString dialogueBox = new DialoguePanelGetString(name_prompt, getSelectedShipDesign()
				.getName());
		dialogueBox.resize(this);
		shipInformation.displayDialogue(dialogueBox);
		dialogueBox.addDialogueListener(new DialogueListener() {
			public void dialogueOK(final DialoguePanel dialoguePanel) {
				renameDesign(dialogueBox.getString());
			}

			public void dialogueClosed(final DialoguePanel dialoguePanel) {
				shipInformation.displayInfo();
				updateUI();
			}
		});
		updateUI();
	}

	/**
	 * Optimistic rename: the name changes on the local object before any reply, so the new name
	 * shows at once. rollback restores the captured old name and reports the failure, and process
	 * has nothing left to do on success.
	 */
	private void renameDesign(final String newName) {
		final ShipDesign shipDesign = getSelectedShipDesign();
		final String oldName = shipDesign.getName();
		shipDesign.setName(newName);
		shipDesign.setUpdateTrivial(true);
		final ResponseListener listener = new ResponseListener() {
			public void process(final Response response) {
			}

			public void rollback(final Response response) {
				ClientMainPanel.failedResponse(response, "Ship Design Rename Failed");
				shipDesign.setName(oldName);
			}
		};
		sendRequestNoWait(new RequestShipDesignUpdate(shipDesign), listener);
	}

	/**
	 * Sends a blocking abandon request that holds just the selected design, with "Ship Design not
	 * abandoned" as its failure text. The design leaves the selection panel only when
	 * checkResponse accepts the reply.
	 */
	private void abandonDesignDesign() {
		if (shipDesignSelectionPanel.getSelectedShipDesign() != null) {
			final RequestAbandonShipDesign request = new RequestAbandonShipDesign();
			ClientMainPanel.initialiseSMRequest(request);
			request.getDesigns().add(shipDesignSelectionPanel.getSelectedShipDesign());
			final Response response = ClientMainPanel.connectionManager.sendRequest(request);
			if (ClientMainPanel.checkResponse(response, "", "Ship Design not abandoned"))
				shipDesignSelectionPanel.removeDesign(shipDesignSelectionPanel.getSelectedShipDesign());
		} else
			ClientMainPanel.showMessage(JOptionPane.INFORMATION_MESSAGE, "Please select Design first");

	}

	private void newShipDesign() {
		// The selected design's name, if any, prefills the prompt.
		final ShipDesign selected = getSelectedShipDesign();
		final DialoguePanelGetString dialogueBox = new DialoguePanelGetString(name_prompt, selected == null ? ""
				: selected.getName());
		dialogueBox.resize(this);
		shipInformation.displayDialogue(dialogueBox);
		dialogueBox.addDialogueListener(new DialogueListener() {
			public void dialogueOK(final DialoguePanel dialoguePanel) {
				newShipDesign(dialogueBox.getString());
			}

			public void dialogueClosed(final DialoguePanel dialoguePanel) {
				shipInformation.displayInfo();
				updateUI();
			}
		});
		updateUI();
	}

	/**
	 * Builds a ShipDesignDummy that carries only the name, the selected hull's id and a Player
	 * made from the current player's id, then sends it with a blocking request. A hull must be
	 * selected, since getSelectedHull().getId() is called without a null check.
	 */
	private void newShipDesign(final String name) {

		final ShipDesign shipDesign = new ShipDesignDummy();
		shipDesign.setName(name);
		shipDesign.setHullId(shipDesignSelectionPanel.getSelectedHull().getId());
		shipDesign.setPlayer(new Player(getPlayer().getId(), false));
		// The reply is cast to ResponseShipDesignNew before checkResponse runs, so a reply of
		// another type fails here with a ClassCastException.
		final ResponseShipDesignNew response = (ResponseShipDesignNew) sendRequest(new RequestShipDesignNew(shipDesign));
		// On success the design returned by the server, not the local dummy, is added to the
		// selection panel.
		if (ClientMainPanel.checkResponse(response, "", "New ship creation failed ... "))
			shipDesignSelectionPanel.addShipDesign(response.getNewDesign());
	}

	public ShipDesign getSelectedShipDesign() {
		return shipDesignSelectionPanel.getSelectedShipDesign();
	}

	/**
	 * Selects the design in the selection panel and then shows it in shipInformation; the buy
	 * screen may pass null when no row was picked.
	 */
	public void setShipDesign(final ShipDesign design) throws Exception {
		shipDesignSelectionPanel.setShipDesign(design);
		updateShipInformation(design);
	}

	void updateShipInformation(final ShipDesign design) throws Exception {
		shipInformation.setShipDesign(design);
	}

	public void setAvailableDesigns(final Collection<ShipDesign> designs) {
		shipDesignSelectionPanel.setAvailableDesigns(designs);
	}

	/**
	 * Refreshes the selection panel's designs, then ends the data refresh.
	 */
	public void run() {
		shipDesignSelectionPanel.refreshShipDesigns();
		endDataRefresh();
	}

	public String getHelp() {
		return null;
	}

	public boolean isAnimated() {
		return false;
	}
}
