/*
 * Lays out a generic info panel in a GridBagLayout, with an image panel on the left and a
 * two-column stat panel on the right. The constructor stores the unit, builds the layout and then
 * passes the unit to setInfoUnit. Subclasses add stat rows by overriding setupStatPanel and
 * calling addLabelStat with the constraints it returns. They can place extra components through
 * setupLayout2, which receives the constraints last used here.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;

import sm.Game;
import sm.Nameable;
import sm.client.ClientReferenceData;
import sm.jclient.Label;
import sm.jclient.MultiLineLabel;
import sm.jclient.SMPanel;
import sm.jclient.gamepanel.InfoPanel;

public abstract class InfoPanelWStatPanel<E extends Nameable> extends InfoPanel<E> {

	private static final long serialVersionUID = 1L;
	
	protected SMPanel statPanel = new SMPanel();
	protected MultiLineLabel textUnderImage = new MultiLineLabel();

	public InfoPanelWStatPanel( final E unit) {
		this.infoUnit = unit;	
		// Runs inside the constructor, so subclass overrides called from here see subclass fields
		// before their own initializers have run.
		setupLayout();
		setInfoUnit( unit);
	}

	protected GridBagConstraints setupStatPanel()
	{	
		 GridBagConstraints c = new GridBagConstraints();

		 c.anchor = GridBagConstraints.CENTER;
		 c.insets = ClientReferenceData.INSET4;
		 c.gridy = 0;
		 c.weighty = 0.5;
		 c.fill = GridBagConstraints.NONE;		

		 // Starting at -1 means the first addLabelStat increment lands on row 0.
		 c.gridy = -1;
		 return c;
	}
	
	

	public void setupLayout() {

		GridBagConstraints c = new GridBagConstraints();
		 
		 this.setLayout( new GridBagLayout());
		 statPanel.setLayout(  new GridBagLayout());
		 statPanel.addMouseListener( this );
		 imagePanel.setLayout( new GridBagLayout());
		 imagePanel.add( imagePortrait);
	
		 // The base version adds no rows; subclass overrides add theirs during this call, and the
		 // returned constraints are only used by those overrides.
		 setupStatPanel();
		 
		
		final int ANCHOR = GridBagConstraints.FIRST_LINE_START;
		 
		 c.anchor = ANCHOR;
		 c.insets = ClientReferenceData.INSET2;
		 c.gridx = 0;
		 c.gridy = 0;
		 c.gridwidth = 2;
		 c.weightx = 0.5;
		 c.weighty = 1;
		 c.fill = GridBagConstraints.NONE; 
		 this.add( imagePanel, c);
		 // The image panel spans columns 0 and 1 with gridwidth 2, so the stat panel starts at
		 // column 2.
		 c.gridx = 2;
		 this.add( statPanel, c);
		 
		 setupLayout2( c);
		
	}

	protected void setupLayout2( final GridBagConstraints c) {
		
	}
	
	
	
	/**
	 * Each call adds a new row, with the caption in column 0 at weight 0.1 and the value in column
	 * 1 at weight 0.9, so the value column takes most of the spare width.
	 */
	protected void addLabelStat( final GridBagConstraints c, final JComponent label, final Label field) {
		c.gridy += 1;
		c.gridx = 0;
		c.weightx = 0.1;
		statPanel.add( label, c);	
		
		c.gridx = 1;
		c.weightx = 0.9;
		statPanel.add( field, c);
		// Copying the caption's tooltip lets the value show the same hint.
		field.setToolTipText( label.getToolTipText());
		
	}

	@Override
	public void changeLabelColor( final Color c) {
		super.changeLabelColor( c);
		// Only Label components in the stat panel are recoloured, to Game.HEADER_TEXT; other
		// components keep their colour.
		for ( int i = 0, isize = statPanel.getComponents().length; i < isize; i++) {				
			final Component comp = statPanel.getComponents()[i];
			if ( comp instanceof Label) {
				comp.setForeground( Game.HEADER_TEXT);}
		}
	}

}
