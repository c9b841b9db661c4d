/*
 * The expandable "Buy Ships" panel. It lays out one ButtonBuyShipIcon per design in rows of four
 * and enables each button from the selected fleet, build points, required building level and
 * credits. The hovered button's description is shown below the grid. Each click notifies listeners
 * at once through buyShip and also queues the design. A Swing timer, restarted by every click,
 * then sends the whole queue through buyShips and clears it. Call dataRefresh to rebuild the
 * buttons, and setButtonsEnabled when fleet or player state changes.
 */
package sm.jclient.gamepanel.fleet;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Timer;

import sm.Colony;
import sm.Game;
import sm.ShipDesign;
import sm.building.Building;
import sm.client.ClientMainPanel;
import sm.fleet.Fleet;
import sm.jclient.ButtonImageListener;
import sm.jclient.ButtonImageSquareAbs;
import sm.jclient.Label;
import sm.jclient.SMPanel;
import sm.jclient.SMPanelListener;
import sm.jclient.gamepanel.ExpandingPanel;
import sm.player.Player;

public class BuyShipButtonPanel extends ExpandingPanel implements ButtonImageListener, ActionListener
{
	
	private static final long serialVersionUID = -8117143628539029236L;
	/**
	 * The timer waits this many milliseconds after the latest click before sending the queued
	 * designs as one batch.
	 */
	private static final int buttonClickDelay = 2000;
	private static final int buttonsPerRow = 4;
	/**
	 * This field is static but reassigned by every constructor, so all instances point to the
	 * placeholder built most recently.
	 */
	private static SMPanel emptyPanel;
	private SMPanel description = new SMPanel();
	private SMPanelListener buttonPanel = new SMPanelListener();
	private List<ShipDesign> designs = new ArrayList<>();
	private List<BuyShipListener> buyShipListeners = new LinkedList<>();
	/**
	 * Designs clicked since the last batch. It is changed only inside methods synchronized on this
	 * panel.
	 */
	private List<ShipDesign> buyShipList = new LinkedList<>();
	private Timer buyShipTimer;
	
	public BuyShipButtonPanel()
	{
		emptyPanel = buildEmptyPanel();		
		// The panel itself listens to the timer, so each tick arrives in actionPerformed.
		buyShipTimer = new Timer(buttonClickDelay, this);
		setupLayout();
	}
	public Player getPlayer()
	{
		return ClientMainPanel.getPlayer();
	}
	
	/**
	 * Sorts the passed list in place by ShipDesign's natural order, so the caller's list is
	 * reordered too, then rebuilds the buttons.
	 */
	public void dataRefresh(List<ShipDesign> newDesigns, Fleet fleet) throws Exception 
	{
		this.designs = newDesigns;
		Collections.sort(designs);	
		
		setupButtons(fleet);
	}
		
	private void setupButtons(Fleet fleet) throws Exception
	{
		buttonPanel.removeAll();
		GridBagConstraints c = new GridBagConstraints();
		// Starts at -1 so the first increment in the loop places the first button in column 0.
		c.gridx = -1;
		c.gridy = 0;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(1, 1, 1, 1);
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.weightx = 0;
		// Splits the vertical weight over the button rows plus one. For example, 9 designs make 3
		// rows, so (8/4)+2 = 4 and each row gets 0.25. An empty list gives (-1/4)+2 = 2, which is
		// 0.5.
		c.weighty = 1.0 / ((designs.size() - 1) / buttonsPerRow + 2);

			
		for(final ShipDesign design : designs)
		{
			c.gridx++;
			// Wraps after four buttons, so the fifth design lands at column 0, row 1.
			if(c.gridx >= buttonsPerRow)
			{
				c.gridx = 0;
				c.gridy++;
			}
			ButtonBuyShipIcon btn = new ButtonBuyShipIcon(design, fleet);
			// Each click does two things: listeners get the single design immediately, and the
			// design is added to the batch the timer sends later.
			ActionListener buyListener = new ActionListener()
			{
				
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					fireBuyShipListeners(btn.getShipDesign());
					addShipToBuyList(btn.getShipDesign());
				}
			};
			
			btn.addActionListener(buyListener);
			btn.addMouseEnteredListener(this);
			buttonPanel.add(btn, c);

			
		}
		setButtonsEnabled(fleet);
	}
	

	/**
	 * Gives every button an enabled state and a tooltip. Checks run in this order: fleet present,
	 * main player, docked at own colony, build points, required building, credits. The first check
	 * that fails sets the explaining tooltip and disables the button.
	 */
	void setButtonsEnabled(Fleet fleet) throws Exception
	{
		
		for(int i = 0; i < buttonPanel.getComponents().length; i++)
		{
			Object o = buttonPanel.getComponents()[i];
			if(o instanceof ButtonBuyShipIcon)
			{
				ButtonBuyShipIcon btn = (ButtonBuyShipIcon)o;
				// A building of the required type is created with a null argument only so its name
				// can be used in the missing-building tooltip.
				Building buildingRequiredDummy = Building.create(null, btn.getShipDesign().getRequiredBuildingType());
				if(fleet == null)
				{
					btn.setToolTipText("No fleet selected");
					btn.setEnabled(false);
				}
				else
				{
					// The main player skips the docking, build point, building and credit checks.
					if(getPlayer().isMainPlayer())
					{
						btn.setEnabled(true);
						btn.setToolTipDefault();
					}
					else
					{
						Colony colony; 
						// The colony is looked up by the fleet's origin only when the fleet is
						// docked; an undocked fleet or a missing colony fails the same way.
						if(!fleet.getDocked() || (colony = getPlayer().getColony(fleet.getOrigin())) == null)
						{
							btn.setToolTipText("Fleet not docked at your colony");
							btn.setEnabled(false);
						}
						else if(colony.getBuildPoints() < btn.getShipDesign().getBuildPointsRequired())
						{
							btn.setToolTipText(btn.getShipDesign().getBuildPointsRequired() + " build points required at " + colony.getLocation().getName());
							btn.setEnabled(false);
						}
						else
						{
							Building building;
							// Fails when the player has no building of the required type at the
							// fleet's origin, or when its level is too low, e.g. level 2 against a
							// required level of 3.
							if(  (building = getPlayer().getBuilding(fleet.getOrigin(), btn.getShipDesign().getRequiredBuildingType())) == null
							|| btn.getShipDesign().getRequiredBuildingLevel() > building.getLevel())
							{
								btn.setToolTipText(buildingRequiredDummy.getName() + " level " + btn.getShipDesign().getRequiredBuildingLevel() + " required");
								btn.setEnabled(false);
							}
							else if(btn.getShipDesign().getCost() > getPlayer().getCredits())
							{
								btn.setToolTipText(Game.formatCredits(btn.getShipDesign().getCost(), true) + " required");
								btn.setEnabled(false);
							}
							else
							{
								btn.setEnabled(true);
								btn.setToolTipDefault();
							}
						}
					}
				}
			}
		}
		revalidate();
	}
	
	
	private void setupLayout()
	{
		setTitle("Buy Ships");
		mainPanel.setLayout(new BorderLayout());
		buttonPanel.setLayout(new GridBagLayout());
		mainPanel.add(buttonPanel, BorderLayout.CENTER);
		
		description.removeAll();
		// The description area shows the blank placeholder until a button is hovered.
		description.add(emptyPanel);
		mainPanel.add(description, BorderLayout.SOUTH);
	}
	
	/**
	 * Two rows, each holding a single-space label. This is the description content shown when no
	 * button is hovered.
	 */
	private SMPanel buildEmptyPanel()
	{		
		SMPanel emptyPanel = new SMPanel();
		emptyPanel.setLayout(new GridBagLayout());	
		
		GridBagConstraints c = new  GridBagConstraints();
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.LINE_START;		

		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1;

		emptyPanel.add(new Label(" "), c);	
		
		c.gridy = 1;
		c.weighty = 1;
		emptyPanel.add(new Label(" "), c);	
		
		return emptyPanel;		
	}
	
	/**
	 * Replaces the description area's content with the hovered button's own panel;
	 * buttonImageExited puts the placeholder back.
	 */
	@Override public void buttonImageEntered(ButtonImageSquareAbs btn)
	{
		description.removeAll();
		description.add(btn.getDescription());
		repaint();
	}
	
	 @Override public void buttonImageExited(ButtonImageSquareAbs btn)
	{
		description.removeAll();
		description.add(emptyPanel);
		repaint();
	}
	 
	 /**
	  * Restarting the timer on each click pushes the batch back until a full two seconds pass with
	  * no click.
	  */
	 private synchronized void addShipToBuyList(ShipDesign design)
	 {
		 buyShipList.add(design);
		 buyShipTimer.restart();
	 }

	public void addBuyShipListener(BuyShipListener buyShipListener) 
	{
		buyShipListeners.add(buyShipListener);		
	}	
	
	private void fireBuyShipListeners(ShipDesign design)
	{
		// Notifies listeners in the order they were added; buyShip's boolean result is ignored.
		buyShipListeners.forEach(listener -> listener.buyShip(design));
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) 
	{		
		buyShipList();
	}
	
	/**
	 * Runs on every timer tick. An empty queue does nothing. Listeners receive the live list,
	 * which is cleared as soon as they return, so a listener that needs the designs later must
	 * copy them. Stopping the timer keeps it idle until the next click restarts it.
	 */
	synchronized void buyShipList()
	{
		 if(!buyShipList.isEmpty())
		 {
			 buyShipListeners.forEach(listener -> listener.buyShips(buyShipList));
			 buyShipList.clear();
			 buyShipTimer.stop();
		 }
	}
}
