/*
 * Titled panel that shows one unit of a Nameable type. setInfoUnit sets the title, notes whether
 * the unit changed, and passes the unit to the subclass's setInformation, which fills the
 * components. addLabel builds two-column icon and value rows, and equality follows the shown unit.
 */
package sm.jclient.gamepanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.JComponent;

import sm.Nameable;
import sm.client.ClientMainPanel;
import sm.client.ClientReferenceData;
import sm.jclient.ImageComponent;
import sm.jclient.ImagePlayerPortrait;
import sm.jclient.Label;
import sm.jclient.SMPanel;
import sm.jclient.TitledPanel;
import sm.player.Player;

/**
 * This Panel is used to display the information about an {@link Nameable}.
 * <p>
 * The extending classes map the attributes of the {@link Nameable} to the
 * GUI components.
 */
public abstract class InfoPanel<E extends Nameable> extends TitledPanel {

	private static final long serialVersionUID = 1L;

	protected E infoUnit;

	protected ImageComponent imagePortrait;
	protected SMPanel imagePanel;
	/**
	 * True only during setInfoUnit when the unit differs from the previous one, so setInformation
	 * can tell a new unit from a refresh of the same one.
	 */
	protected transient boolean isNew = true;

	public InfoPanel() {
		setup();
	}

	/**
	 * this() runs setup first, so the portrait and image panel exist before setInformation runs.
	 */
	public InfoPanel(E infoUnit) {
		this();
		setInfoUnit(infoUnit);
	}

	protected void setup() {
		getTitleLabel().setPreferredSize(ClientReferenceData.getInfoPanelTitleDimensions());

		imagePanel = new SMPanel();
		imagePortrait = new ImagePlayerPortrait();
		imagePortrait.addMouseListener(this);
	}

	/**
	 * @return the infoUnit
	 */
	public E getInfoUnit() {
		return infoUnit;
	}

	/**
	 * @param infoUnit the infoUnit to set
	 */
	public void setInfoUnit(E infoUnit) {
		if (infoUnit != null && infoUnit.getDisplayName() != null) {
			this.setTitle(infoUnit.getDisplayName());
		}
		// A null unit counts as new. Setting A and then A again gives isNew false on the second
		// call. The flag is reset after setInformation.
		this.isNew = (infoUnit == null) ? true : !infoUnit.equals(this.infoUnit);
		this.infoUnit = infoUnit;
		setInformation(infoUnit);
		isNew = false;
	}


	
	public Player getPlayer() {
		return ClientMainPanel.getPlayer();
	}
	
	
	public abstract void setInformation(E infoUnit);
	
	
	/**
	 * gridy is incremented before placing, so c continues from the caller's last row: starting at
	 * 0 puts the first pair on row 1. The icon keeps its size in column 0, while the value fills
	 * column 1 and copies the icon's tooltip.
	 */
	protected void addLabel(JComponent iconLabel, JComponent valueLabel, GridBagConstraints c) {
		c.weightx = .01; // start
		c.gridx = 0;
		c.gridy++;
		c.fill = GridBagConstraints.NONE; 
		add(iconLabel, c);
		c.weightx = 1; // fill remainder
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL; 
		add(valueLabel, c);
		valueLabel.setToolTipText(iconLabel.getToolTipText());
	}


	//
	// Overriding Object methods
	//
	@Override
	public int hashCode() {
		return infoUnit == null ? 0 : infoUnit.hashCode();
	}
	@SuppressWarnings("rawtypes")
	@Override
	public boolean equals(Object o) {
		// Equal when the other panel's unit is non-null and equals this one's; hashCode likewise
		// uses the unit, or 0 without one.
		if (!(o instanceof InfoPanel)) {
			return false;
		}
		if (((InfoPanel)o).infoUnit != null && ((InfoPanel)o).infoUnit.equals(this.infoUnit)) {
			return true;
		}
		return false;
	}


	/**
	 * Only direct children that are Label are recoloured; labels nested in sub-panels are not.
	 */
	public void changeLabelColor(Color c) {
		for (int i = 0; i < this.getComponents().length; i++) {
			Component comp = this.getComponents()[i];
			if (comp instanceof Label) {
				comp.setForeground(c);
			}
		}
	}

}
