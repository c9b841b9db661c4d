/*
 * Lets the user assemble an ad hoc battle. The left list is filled from the server with battle
 * locations followed by fleets, and the user copies selected entries into the right list. Do
 * Battle then sends every entry in the right list to the server in one request. The constructor
 * builds the layout, wires the three buttons and starts a data refresh. That refresh's work is
 * done in run, which calls endDataRefresh once the list is loaded. The static
 * Fleet.includePlayerInToString flag is set true while the panel is active and false once it is
 * deactivated.
 */
package sm.jclient.gamepanel.battle;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.fleet.Fleet;
import sm.jclient.Button;
import sm.jclient.ButtonTextBig;
import sm.jclient.ComboBoxBase;
import sm.jclient.ComboBoxLarge;
import sm.jclient.SMList;
import sm.jclient.SMPanelwBorder;
import sm.jclient.ScrollPane;
import sm.jclient.TitledPanel;
import sm.jclient.gamepanel.GamePanel;
import sm.location.Location;
import sm.message.RequestAdHocBattleFleets;
import sm.message.RequestAdHocBattleLocations;
import sm.message.RequestAdHocBattleProcess;
import sm.message.Response;
import sm.message.ResponseAdHocBattleFleets;
import sm.message.ResponseAdHocBattleLocations;
import sm.message.SMRequestGeneral;

public class BattleCreator extends GamePanel
{
	private static final long serialVersionUID = -8642004001091602061L;
	private SMList fleetList = new SMList();
	private TitledPanel battlePanel = new TitledPanel();
	private SMList battleList = new SMList();
	private ComboBoxBase cmbBattles = new ComboBoxLarge();
	private Button btnAdd = new ButtonTextBig("Add Fleets");
	private Button btnRemove = new ButtonTextBig("Remove Fleets");
	private Button btnBattle = new ButtonTextBig("Do Battle");
	
	public BattleCreator()
	{
		setupLayout();
		setupListeners();
		startDataRefresh();
	}

	private void setupListeners()
	{
		btnAdd.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				addFleets();
			}
		});
		
		btnRemove.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				removeFleets();
			}
		});
		
		btnBattle.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				battle();
			}
		});
	}

	private void battle()
	{
		// Elements are added in list order, locations and fleets alike.
		SMRequestGeneral request = ClientMainPanel.initialiseRequest(new RequestAdHocBattleProcess());
		for (int i=0; i<battleList.getElementCount(); i++)
		{
			request.addData(battleList.getElementAt(i));
		}
		// Blocks for the reply, passing 30L as the wait limit, then reports success or failure.
		// battleList is cleared in both cases, so the next battle starts empty.
		Response response = ClientMainPanel.connectionManager.sendRequest(request, 30L);
		ClientMainPanel.checkResponse(response, "Battle created", "Battle creation failed");
		battleList.removeAllElements();
	}

	private void addFleets()
	{
		// Selected entries are copied, not moved, so fleetList keeps every loaded entry.
		fleetList.getSelectedValuesList().forEach(f -> battleList.addElement(f));
	}

	private void removeFleets()
	{
		battleList.getSelectedValuesList().forEach(f -> battleList.removeElement(f));
	}

	public void activate()
	{
		super.activate();
		// The flag is static, so it stays set for all Fleet instances until deActivate clears it.
		Fleet.includePlayerInToString = true;
	}

	public void deActivate()
	{
		super.deActivate();
		Fleet.includePlayerInToString = false;
	}

	private void setupLayout()
	{
		setLayout(new BorderLayout());
		fleetList.setFont(ClientReferenceData.LARGE_FONT);
		battleList.setFont(ClientReferenceData.LARGE_FONT);
		
		SMPanelwBorder listsPanel = new SMPanelwBorder();
		listsPanel.setLayout(new GridLayout(1, 2));
		listsPanel.add(new ScrollPane(fleetList));
		battlePanel.setLayout(new BorderLayout());
		battlePanel.add(cmbBattles, BorderLayout.NORTH);
		battlePanel.add(battleList, BorderLayout.CENTER);
		listsPanel.add(battlePanel);
		add(listsPanel, BorderLayout.CENTER);

		btnPanel.setLayout(new GridLayout(1, 3));
		btnPanel.add(btnAdd);
		btnPanel.add(btnRemove);
		btnPanel.add(btnBattle);
	}

	public void run()
	{
		// Clearing first stops repeated refreshes from stacking duplicate entries.
		fleetList.removeAllElements();

		// Both requests are sent before the list is filled. Each is checked with an empty success
		// message, so only failures are reported.
		ResponseAdHocBattleLocations responseLocations = (ResponseAdHocBattleLocations)ClientMainPanel.connectionManager.sendRequest(ClientMainPanel.initialiseSMRequest(new RequestAdHocBattleLocations()));
		ClientMainPanel.checkResponse(responseLocations, "", "Locations not loaded");

		ResponseAdHocBattleFleets responseFleets = (ResponseAdHocBattleFleets)ClientMainPanel.connectionManager.sendRequest(ClientMainPanel.initialiseSMRequest(new RequestAdHocBattleFleets()));
		ClientMainPanel.checkResponse(responseFleets, "", "Fleets not loaded");

		for (Location location : responseLocations.getLocations())
		{
			fleetList.addElement(location);
		}

		for (Fleet fleet : responseFleets.getFleets())
		{
			fleetList.addElement(fleet);
		}
		endDataRefresh();
	}

	public boolean isAnimated()
	{
		return false;
	}
}
