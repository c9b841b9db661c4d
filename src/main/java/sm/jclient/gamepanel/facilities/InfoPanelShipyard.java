/*
 * Adds two stat rows to the shipyard info panel: the shipyard's fuel bonus and its repair
 * capacity. setupStatPanelPre creates the rows and setInformation fills them. When the panel is
 * selected, each row also shows how much the value grows between index 0 and index 1 of the
 * shipyard getters.
 */
package sm.jclient.gamepanel.facilities;

import java.awt.GridBagConstraints;

import javax.swing.JComponent;

import sm.Game;
import sm.building.Shipyard;
import sm.jclient.Label;
import sm.jclient.label.FuelBonusLabel;
import sm.jclient.label.RepairFreeIcon;

public class InfoPanelShipyard extends InfoPanelBuilding<Shipyard>
{
	private static final long serialVersionUID = 1L;
	private JComponent fuelIcon;
	private Label fuelLabel;
	private JComponent repairIcon;
	private Label repairLabel;
	
	public InfoPanelShipyard(Shipyard unit, BuildingPanelListener listener) 
	{
		super(unit, listener);
	}
	
	/**
	 * Creates the fuel and repair icon/label pairs that setInformation writes to, so fuelLabel and
	 * repairLabel stay null until this has run.
	 */
	@Override
	protected GridBagConstraints setupStatPanelPre(GridBagConstraints c)
	{
		fuelIcon = new FuelBonusLabel();
		fuelLabel = new Label();
		addLabelStat(c, fuelIcon, fuelLabel);
		

		repairIcon = new RepairFreeIcon();
		repairLabel = new Label();
		addLabelStat(c, repairIcon, repairLabel);
		
		return c;
	}
	
	@Override
	public void setInformation(Shipyard shipyard)
	{	
		long bonusFuel0 = shipyard.getBonusFuel(0);		
		String fuelText =  Game.formatLargeDecimal(bonusFuel0) + "";
		
		// The repair row reads as the colony's available repairs over the shipyard maximum, e.g.
		// "3 / 10".
		long repairs = shipyard.getRepairMax(0); 		
		String repairText = Game.formatLargeDecimal(shipyard.getColony().getRepairsAvailable()) + " / " + Game.formatLargeDecimal(repairs);
		

		if(selected)
		{
			// Appends the growth from index 0 to index 1, e.g. a fuel bonus of 100 at index 0 and
			// 150 at index 1 gives " +50".
			fuelText += " +" + Game.formatLargeDecimal(shipyard.getBonusFuel(1) - bonusFuel0);
			repairText += " +" + Game.formatLargeDecimal(shipyard.getRepairMax(1) - repairs);
		}
		fuelLabel.setText(fuelText);
		repairLabel.setText(repairText);
		
		// The shipyard-specific labels are set first, then the base class updates the rest of the
		// panel.
		super.setInformation(shipyard);
		
	}

	
	
}
