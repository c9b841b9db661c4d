/*
 * A square image button for one ship design, showing the design's picture. It carries a hover
 * description panel with the design name and the icons and values for credit cost, build points
 * and command points. Its tooltip always starts with the design's string form, followed by
 * caller-supplied text.
 */
package sm.jclient.gamepanel.fleet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import sm.Game;
import sm.ShipDesign;
import sm.client.ClientReferenceData;
import sm.fleet.Fleet;
import sm.jclient.ButtonImageSquare;
import sm.jclient.Label;
import sm.jclient.SMPanel;
import sm.jclient.label.BuildPointsLabel;
import sm.jclient.label.CommandPointsIcon;
import sm.jclient.label.CreditsCostLabel;

public class ButtonBuyShipIcon extends ButtonImageSquare
{
	private static final long serialVersionUID = 1L;
	
	private ShipDesign design;
	
	public ButtonBuyShipIcon(ShipDesign design, Fleet fleet)
	{
		super(design.getPictureFilename());
		this.design = design;
		
		// The inherited description panel uses a grid: row 0 holds the name, and row 1 holds three
		// icon/value pairs in columns 0 to 5.
		description = new SMPanel();
		description.setLayout(new GridBagLayout());
		GridBagConstraints c = new  GridBagConstraints();
		c.fill = GridBagConstraints.NONE;
		
		Label lblName = new Label(design.getName());
		lblName.setForeground(Game.SELECTED);
		Label lblCost = new Label(Game.formatCredits(design.getCost(), false));
		lblCost.setForeground(Game.SELECTED);
		Label lblBPs = new Label(design.getBuildPointsRequired() + "");
		lblBPs.setForeground(Game.SELECTED);
		Label lblCPs = new Label(design.getCommandPointsRequired() + "");
		lblCPs.setForeground(Game.SELECTED);

		c.anchor = GridBagConstraints.LINE_START;	
		c.insets = ClientReferenceData.INSET2;

		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1;
		// The name spans all six columns used by the cost row below it.
		c.gridwidth = 6;		
		description.add(lblName, c);	
				
		c.gridy++;
		c.gridwidth = 1;
		// Each of the six cells in row 1 gets the same horizontal weight, 0.25.
		c.weightx = 0.25;
		description.add(new CreditsCostLabel(), c);	
		c.gridx++;
		description.add(lblCost, c);					
		
		c.gridx++;
		description.add(new BuildPointsLabel(), c);	
		c.gridx++;
		description.add(lblBPs, c);	
		c.gridx++;
		description.add(new CommandPointsIcon(), c);	
		c.gridx++;
		description.add(lblCPs, c);	

	}
	
	/**
	 * Joins the design's string and the given text with a comma, e.g. "needs X" becomes "<design>,
	 * needs X".
	 */
	public void setToolTip(String s)
	{
		setToolTipText(design.toString() + ", " + s);		
	}
	
	/**
	 * The default tooltip appends the design cost formatted with formatCredits' true flag.
	 */
	public void setToolTipDefault()
	{
		setToolTip(Game.formatCredits(design.getCost(), true));
	}
	
	public ShipDesign getShipDesign()
	{
		return design;
	}
}
