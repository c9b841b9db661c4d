/*
 * A side panel that slides open, with a narrow toggle button on the left and a 100-pixel content
 * panel beside it, positioned by absolute bounds under a null layout. Once the content panel
 * exists, add, remove and setLayout are redirected to it, so callers fill it as if it were this
 * panel. Each toggle shows or hides the content, moves the panel 100 pixels, switches the border
 * and flips the arrow on the button.
 */
package sm.jclient.gamepanel.systemmap;

import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

import sm.Game;
import sm.jclient.ButtonText;
import sm.jclient.SMPanelListener;
import sm.jclient.SMPanelwBorder;

public class OpenPanel  extends SMPanelwBorder {
	 
	private static final long serialVersionUID = -1898085594044543467L;
	private SMPanelListener mainPanel;
	private ButtonText btnOpenClose;
	/**
	 * Starts closed, so the content panel is hidden until the first toggle.
	 */
	private boolean open = false;
	public static final int CLOSED_WIDTH = 10;
	
	public OpenPanel() {
		mainPanel = new SMPanelListener();
		btnOpenClose = new ButtonText( "<");
		setupLayout();
		setupListeners();
	}
	
	private void setupLayout() {
		// The super calls bypass the redirecting overrides, because mainPanel is already set here
		// and the button and content panel must go onto this panel itself.
		super.setLayout( null);
		super.add( btnOpenClose);
		super.add( mainPanel);
		mainPanel.setVisible( open);
	}

	private void setupListeners() {
		btnOpenClose.addActionListener( new ActionListener()
		{		
			@Override
			public void actionPerformed(final ActionEvent e) {
				toggleOpen();
			}
		});
	}
	
	public void toggleOpen() {
		open = !open;
		mainPanel.setVisible( open);
		// Opening moves x left by 100 and closing moves it right by 100, so two toggles return the
		// panel to its starting x; the width is 110 in both cases, the 10-pixel button plus the
		// 100-pixel content.
		int x = (int) getBounds().getX();
		final int y = (int) getBounds().getY();
		final int height = (int) getBounds().getHeight();
		if ( open) {
			paintBorder( Game.SELECTED);
			x = x - 100;
			setBounds( x,y, 110, height);
			btnOpenClose.setText( ">");
		}
		else {
			noBorder();
			x = x + 100;
			setBounds(x, y, 110, height);
			btnOpenClose.setText( "<");
		}
		revalidate();
		repaint();
	}
	
	@Override
	public void componentResized( final ComponentEvent event) {
		// Under a null layout these bounds are the only positioning: the button fills the first
		// CLOSED_WIDTH pixels and the content fills the next 100, both at full height.
		btnOpenClose.setBounds( 0,0, CLOSED_WIDTH, this.getHeight());
		mainPanel.setBounds( CLOSED_WIDTH,0,100, this.getHeight());
	}
	
	// OVERRIDE ALL JCOMPONENT METHODS TO ALLOW MAINPANEL TO BE ADDED TO
	
	@Override
	public void add(final Component component, final Object obj){
	    // mainPanel is only assigned in this class's constructor after super() returns, so
	    // anything added during superclass construction goes onto this panel directly.
	    if (mainPanel == null)
	        super.add(component, obj);
	    else
	        mainPanel.add(component, obj);
	}
	@Override
	public Component add(final Component component) {
	    if (mainPanel == null)
	        return super.add(component);
	    else
	        return mainPanel.add(component);
	}

	@Override
	public void remove(final Component component) {
	    if (mainPanel != null) mainPanel.remove(component);
	    else super.remove(component);
	}

	@Override
	public void setLayout(final LayoutManager layoutManager) {
	    if (mainPanel == null)  super.setLayout(layoutManager);
	    else mainPanel.setLayout(layoutManager);
	}
	
 }
