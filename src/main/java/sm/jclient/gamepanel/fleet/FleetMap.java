package sm.jclient.gamepanel.fleet;

import java.awt.GridBagConstraints;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sm.MapToolbox;
import sm.Ship;
import sm.ShipInterface;
import sm.battle.ViewAsteroid;
import sm.client.ClientMainPanel;
import sm.client.ResponseListenerDoNothingNoRollback;
import sm.client.SMClient;
import sm.client.window.AsteroidInFleet;
import sm.client.window.DisplayUnitInterface;
import sm.client.window.ObstacleUnit;
import sm.client.window.ShipInFleet;
import sm.fleet.Fleet;
import sm.fleet.FleetObstacle;
import sm.jclient.GameClient;
import sm.jclient.gamepanel.EditableMap;
import sm.jclient.gamepanel.GamePanel;
import sm.message.RequestFleetFlagshipUpdate;
import sm.message.RequestShipUpdate;

/**
 * Map that displays only fleet specific data.
 */
public class FleetMap extends EditableMap { 

	private static final long serialVersionUID = 1L;
	private GamePanel fleetGamePanel;
	
	/** Fleet selected */	
	private Fleet selectedFleet = null;		
	/**
	 * Selection modes for the map; 0 means no selection mode is active.
	 */
	public static final int SELECT_FLAGSHIP = 10;
	public static final int SELECT_LEADER = 11;	
	
	/**
	 * addFleetUpdateListener skips a listener that is already registered.
	 */
	public ArrayList<FleetUpdateListener> fleetUpdateListeners = new ArrayList<FleetUpdateListener>();
	
	public FleetMap(GamePanel fgp) {
		fleetGamePanel = fgp;
	}

	@Override
	public void run() { /** Not needed as paintable components passed in directly from selected Fleets */ }
	public void addFleetUpdateListener(FleetUpdateListener f) {
		if (!fleetUpdateListeners.contains(f)) fleetUpdateListeners.add(f);
	}
	
	/** 
	 * Sets the fleet displayed on the map.
	 * Only one fleet for a fleet map
	 */
	void setFleets(List<Fleet> newFleets) {

		// A null or empty list leaves the selected fleet, the drawn units and the view unchanged,
		// with no repaint.
		if (newFleets != null && !newFleets.isEmpty()) {
					
				/** If 1st fleet is different to selected fleet then recentre screen */
				boolean recentreFleet = !newFleets.get(0).equals(selectedFleet);
				// Only the first fleet becomes the selected fleet. Refreshing the same fleet keeps
				// the current zoom and position.
				selectedFleet = newFleets.get(0);
			
				// Cleared before rebuilding, otherwise every refresh would draw each unit again.
				getPaintableComponents().clear();
				
				for (Fleet fleet : newFleets) { //There should only be 1
					for (ShipInterface fobj : fleet.getFleetObjects()) {
						// Fleet objects of any other type are not drawn.
						if (fobj instanceof Ship) {
							addPaintableComponent(new ShipInFleet(fobj));
						} else if (fobj instanceof ViewAsteroid) {
							addPaintableComponent(new AsteroidInFleet((ViewAsteroid)fobj));
						} else if (fobj instanceof FleetObstacle) {
							addPaintableComponent(new ObstacleUnit(fobj));
						}
					}
				} 

				if (recentreFleet) centreScreenFleetMap();

			repaint();
		}

	}
	
	/** To add a newly built ship to the map graphically */
	void addShip(Ship ship) {
		
		ShipInFleet shipDisplay = new ShipInFleet(ship); 
		addPaintableComponent(shipDisplay);
		// Coordinates must be set before isOnScreen is checked, because that test depends on them.
		setDisplayUnitCoordinates(shipDisplay);
		if (!shipDisplay.isOnScreen()) centreScreenFleetMap();
		repaint();
						
	}
	
	/**
	 * Requires a fleet set by setFleets. The zoom fits the fleet diameter to the map width: width
	 * 800 and radius 200 gives a ratio of 2.
	 */
	public void centreScreenFleetMap() {
		ratio = getWidth() / (2d * selectedFleet.getFleetRadius());
		super.centreScreen(MapToolbox.calcCentralPoint(selectedFleet.getShips()));  		
	}

	@Override
	public void mouseMoved(MouseEvent arg0) {
		super.mouseMoved(arg0);
		
		/** Change the cursor for values that are selectable */															
		if (mouseOverDisplayUnit == null && (getSelectionMode() == FleetMap.SELECT_FLAGSHIP || getSelectionMode() == FleetMap.SELECT_LEADER)) {
			setCursor(GameClient.CURSOR_MAP_SELECTING);	
		}
		
	}

	/**
	 * A second call returns to mode 0.
	 */
	void toggleSelectFlagship() {
		if (getSelectionMode() == FleetMap.SELECT_FLAGSHIP) {
			setSelectionMode(0);
		} else {
			setSelectionMode(FleetMap.SELECT_FLAGSHIP);			
		}
	}
	
	@Override
	public void mousePressed(MouseEvent arg0) {		
		try {
			
			super.mousePressed(arg0);
			
			// With no selection mode, clicks get only the base map behaviour.
			if (getSelectionMode() != 0) {
				
			// A right click cancels the mode without changing the fleet.
			if (arg0.getButton() == MouseEvent.BUTTON3) { //Reset selection mode on right click
				setSelectionMode(0);
			} else if (mouseOverDisplayUnit instanceof ShipInFleet && ((ShipInFleet)mouseOverDisplayUnit).getUnit() instanceof Ship) { //Check we are clicking on a ship
				
				/** We have left clicked on something - work out what it is */
				Ship selectedShip = (Ship)mouseOverDisplayUnit.getUnit();
				
				// A flagship pick sends only the flagship request. A leader pick sends a ship
				// update for every selected ship.
				if (getSelectionMode() == FleetMap.SELECT_FLAGSHIP) {
				
					setFlagShip(selectedShip);												
					SMClient.soundPlayer.click();
					
				} else if (getSelectionMode() == FleetMap.SELECT_LEADER) {

					setLeader(selectedShip);
					fireFleetUpdateListeners();

					/** The leader will now be updated in the client data, send update to server */
					updateSelection();
						
				}
				
				/** If we are here then we have successfully clicked a ship so reset cursor */
				setSelectionMode(0);

			}
				
			}
			
		} catch (Exception e) {
			// Failures are printed and not passed out of the mouse handler.
			e.printStackTrace();
		}

	}

	private void setFlagShip(Ship flagShip) {
		
		selectedFleet.setFlagShip(flagShip);
		updateFlagship();
		
	}
	
	/**
	 * Every selected ship gets the clicked ship as its leader, not just the clicked one. Selected
	 * units that are not ships are skipped.
	 */
	private void setLeader(Ship leader) {
		
				/** Change the leader for all selected ships */
				for (DisplayUnitInterface dunit : getSelectionList()) {

					if (dunit instanceof ShipInFleet && ((ShipInFleet)dunit).getUnit() instanceof Ship) {
						((Ship)((ShipInFleet)dunit).getUnit()).setLeader(leader);
					}

				}

	}

	private void updateFlagship() {
		/** flagship set on client, update server */
		/** Update fleet panel with new flagship */		
		
		fireFleetUpdateListeners();
		
		// Listeners are notified before the request is sent, so panels show the client-side change
		// straight away.
		sendRequestNoWait(new RequestFleetFlagshipUpdate(selectedFleet.getId(), (int)selectedFleet.getFlagShip().getId()));
				
	}
	
	/** Sends all selected ships to the server for updating */
	public void updateSelection() {
		
		RequestShipUpdate request = new RequestShipUpdate();
		ClientMainPanel.initialiseSMRequest(request);
		
		// The fleet sent with the ships is built from the fleet id alone.
		Fleet dummyFleet = new Fleet(selectedFleet.getId());
		
		Ship dummyShip;
		for (DisplayUnitInterface displayUnit : getSelectionList()) {
			
			if (displayUnit.getUnit() instanceof Ship) {
			
				Ship ship = (Ship)displayUnit.getUnit();
				// Both the client copy and the copy sent to the server are marked as user
				// positioned.
				ship.setUserPosition(true);
				
				dummyShip = ship.createDummy(dummyFleet); //Ships point to their fleet
				dummyShip.setUserPosition(true);
																						
				request.addShip(dummyShip);

			}
		}
		
		/** No messages so don't bother sending */
		if (request.getShips().isEmpty()) return;

		/** Fire and forget */
		sendRequestNoWait(request, new ResponseListenerDoNothingNoRollback());
	
	}
	
	/**
	 * Listeners are called in registration order with the selected fleet.
	 */
	private void fireFleetUpdateListeners() {
		
		/** Update any listeners that the fleet has been changed in some way so they can update their views */
		Iterator<FleetUpdateListener> it = fleetUpdateListeners.iterator();
		while (it.hasNext()) {
			it.next().fleetUpdated(selectedFleet);
		}
		
	}
	
	@Override
	public String getHelp() {
		return super.getHelp() + "Select ships by clicking, CTRL to multi-select, SHIFT to draw a box\n" + 
				"\n" + "Pink ships are destroyed and will be rebuilt when the fleet docks\n" +
				"\n" + "SHIP TACTICS\n" +				
				"\n" + "Strategy\n" +
				"Fighter\t- Target nearest enemy\n" +
				"Interceptor\t- Target enemy nearest to leader\n" +
				"Bomber\t- Target nearest capital ship\n" +
				"Capital\t- Target nearest capital ship, less evasive action\n" +
				"Scout\t- Target nearest enemy. Evade if attacked\n" +
				"Support\t- Target nearest enemy. Stay at long range\n" +
				"Cargo\t- Flee. Will not enter combat if fleet is attacking\n" +
				"\n" + "Flee Condition\t- 0% (never flee) to 100% (flee when damaged)\n" +
				"\n" + "FLEET TACTICS\n" +				
				"\n" + "Min Speed\n" +
				"This is the minimum speed a fleet will travel at." +
				"Increasing this will reduce range.\n" +
				"\n" + "Call Cease-Fire\n" +
				"When the specified losses are suffered then your fleet will request a cease-fire. " +
				"When all fleets have requested a cease-fire then the battle ends.\n" +
				"\n" + "Trade Cargo\n" +
				"The percentage of the fleet's cargo capacity it will use. A fleet carrying " +
				"less cargo travels faster.\n";
	}
	
	@Override
	protected GridBagConstraints getHelpGridBagConstraints() {
		GridBagConstraints c = super.getHelpGridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		return c;
	}
	
	@Override
	protected double getRatioMax() {
		// Upper limit for the zoom ratio on this map.
		return 0.1d;
	}	
	
	@Override
	public boolean isAnimated() {
		return false;
	}

	@Override
	public void userDataRefresh() {
		// Refreshes are delegated to the owning panel.
		fleetGamePanel.userDataRefresh();
	}	
	
}
