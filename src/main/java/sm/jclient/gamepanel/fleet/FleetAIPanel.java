/*
 * The expandable "Fleet Tactics" panel. It edits one fleet's minimum speed, cease-fire and
 * cargo-use settings with three combo boxes and shows the flagship's name. Each combo change
 * writes the value to the fleet and sends a RequestFleetUpdate without waiting. setFleet loads a
 * fleet's values into the boxes with sending switched off, so loading does not echo back as
 * updates.
 */
package sm.jclient.gamepanel.fleet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.client.ResponseListenerDoNothingNoRollback;
import sm.fleet.Fleet;
import sm.jclient.Button;
import sm.jclient.ButtonText;
import sm.jclient.Label;
import sm.jclient.TopDownLayout;
import sm.jclient.gamepanel.ExpandingPanel;
import sm.message.RequestFleetUpdate;

public class FleetAIPanel extends ExpandingPanel
{
	
	private static final long serialVersionUID = -2059673206040724440L;
	private Fleet fleet = null;
	private SpeedConditionComboBox cmbSpeedCondition = new SpeedConditionComboBox();
	private CargoConditionComboBox cmbCargoMax = new CargoConditionComboBox();
	private FleeConditionComboBox cmbFleeCondition = new FleeConditionComboBox();
	private Label labelFlagship = new Label("");
	/**
	 * Public, and this class attaches no listener to it.
	 */
	public Button btnSelectFlagShip = new ButtonText("Select FlagShip");
	/**
	 * Cleared while setFleet fills the combo boxes, so their action events do not send updates.
	 */
	private boolean updateDatabase = true;
	
	public FleetAIPanel() 
	{
		setTitle("Fleet Tactics");
		setupLayout();	
		setupListeners();
	}

	private void setupLayout()
	{
		setLayout(new TopDownLayout(2, ClientReferenceData.INSET2));
		add(new Label("Min Speed"));
		add(cmbSpeedCondition);
		add(new Label("Call Cease Fire"));
		add(cmbFleeCondition);
		add(new Label("Trade Cargo Max"));
		add(cmbCargoMax);
		add(new Label("Flagship"));
		add(labelFlagship);		
		add(btnSelectFlagShip);
		add(new Label(""));
	}
	
	private void setupListeners()
	{
		cmbSpeedCondition.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(fleet == null)
					return;
				// The speed index is offset by two: index 0 is stored as speed condition 2, and
				// setFleet subtracts the two again.
				fleet.setSpeedCondition(cmbSpeedCondition.getSelectedIndex() + 2);
				updateFleet(false);
			}
		});
		
		cmbCargoMax.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(fleet == null)
					return;
				fleet.setCargoUseMax((byte)cmbCargoMax.getSelectedIndex());
				updateFleet(false);
			}
		});
		
		cmbFleeCondition.addActionListener(new ActionListener()
		{			
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(fleet == null)
					return;
				fleet.setFleeCondition((byte)cmbFleeCondition.getSelectedIndex());
				// A flee condition change is the only one that passes true for asteroidFailReset.
				updateFleet(true);
			}
		});
		
	}
	
	/**
	 * Sends the copy from createDummyNoAssignments rather than the fleet itself; the response
	 * listener ignores the reply.
	 */
	private void updateFleet(boolean asteroidFailReset)
	{
		if(updateDatabase)
			ClientMainPanel.getCurrentGamePanel().sendRequestNoWait
			(
				new RequestFleetUpdate( fleet.createDummyNoAssignments(), 
						asteroidFailReset
					),
				new ResponseListenerDoNothingNoRollback()
			);

	}
	
	public void setFleet(Fleet fleet)
	{
		// Turns sending off first, because setSelectedIndex can fire the combo listeners, which
		// would otherwise send back the values just loaded.
		updateDatabase = false;
		this.fleet = fleet;
		if(fleet != null)
		{
			cmbSpeedCondition.setSelectedIndex(fleet.getSpeedCondition() - 2);
			cmbCargoMax.setSelectedIndex(fleet.getCargoUseMax());
			cmbFleeCondition.setSelectedIndex(fleet.getFleeCondition());
			if(fleet.getFlagShip() != null)
			{
				labelFlagship.setText(fleet.getFlagShip().getName());
			}
			else
			{
				labelFlagship.setText("None");
			}
		}
		else
		{
			// With no fleet, the boxes go back to their first entries and the flagship text is
			// cleared; their listeners return early because fleet is null.
			cmbSpeedCondition.setSelectedIndex(0);
			cmbCargoMax.setSelectedIndex(0);
			cmbFleeCondition.setSelectedIndex(0);
			labelFlagship.setText("");
		}
		updateDatabase = true;
	}
	
}
