/*
 * Base for the client's game screens. An outer grid holds a content panel, a hidden help overlay
 * in the same cell, and a button row. The add, remove and setLayout overrides send subclass
 * children to the content panel. Between activate and deActivate the panel handles its own input
 * events, including the global function keys, and it draws an ordered map of paintables scaled to
 * its background image. A refresh is a busy flag plus a queued run() on the Swing thread, which
 * the subclass ends with endDataRefresh to notify listeners. Dialogues take input away from the
 * panel until they are closed.
 */
package sm.jclient.gamepanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import sm.ActiveData;
import sm.Mapable;
import sm.Nameable;
import sm.client.ClientMainPanel;
import sm.client.ResponseListener;
import sm.client.ResponseListenerNoRollback;
import sm.client.ResponseListenerWithRollback;
import sm.client.SMClient;
import sm.client.window.DisplayUnitInterface;
import sm.client.window.ImageScaleable;
import sm.client.window.Paintable;
import sm.jclient.DialogueListener;
import sm.jclient.DialoguePanel;
import sm.jclient.MultiLineLabel;
import sm.jclient.SMPanel;
import sm.jclient.SMPanelwImage;
import sm.jclient.ScrollPane;
import sm.jclient.TitledPanel;
import sm.message.Response;
import sm.message.SMRequest;
import sm.player.Player;

public abstract class GamePanel extends SMPanelwImage implements MouseListener, KeyListener, MouseMotionListener, MouseWheelListener, ComponentListener, DataRefreshable, FocusListener {

	private static final long serialVersionUID = 1L;

	private ClientMainPanel clientMainPanel;
	
	//used for graphics and animation
	private LinkedHashMap<Object, Paintable> paintableComponents = new LinkedHashMap<Object, Paintable>();
	
	/**
	 * Notified in insertion order by endDataRefresh; addDataRefreshListener keeps each listener
	 * here at most once.
	 */
	private List<DataRefreshListener> dataRefreshListeners = new LinkedList<DataRefreshListener>();
	/**
	 * True from startDataRefresh until endDataRefresh; while it is set, further refresh requests
	 * are dropped rather than queued.
	 */
	private boolean busyRefreshingData = false;
	/**
	 * Marks that data must be reloaded; activate starts the refresh if this is set, and
	 * endDataRefresh clears it.
	 */
	private boolean dataRefreshRequired = false;

	/**
	 * Until this field initializer runs the field is null, so the add, remove and setLayout
	 * overrides fall back to this panel itself during superclass construction.
	 */
	private SMPanel mainPanel = new SMPanel();	//this is the panel components are added to.
	
	/**
	 * Set only while a dialogue is open; the dialogue is added to the outer panel, not to
	 * mainPanel.
	 */
	protected DialoguePanel dialoguePanel;

	//help panel
	private TitledPanel helpPanel;
	private MultiLineLabel helpLabel;

	//standard button panel
	protected SMPanel btnPanel = new SMPanel();

	/**
	 * Uses super.setLayout and super.add because the overrides in this class would send these
	 * calls into mainPanel. mainPanel takes row 0 with weighty 1 and the help panel shares that
	 * cell. btnPanel sits in row 1 with weighty .01, so spare height splits about 1 to .01 and the
	 * button row gets roughly 1% of it.
	 */
	public GamePanel() {
		super.setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH; 
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1;
		c.weighty = 1;
		super.add(mainPanel, c);
		setupHelpPanel();
		c.gridy = 1;
		c.weighty = .01;
		super.add(btnPanel, c);

	}

	/**
	 * Shared data comes from static ClientMainPanel accessors, so every panel sees the same active
	 * data and player.
	 */
	protected ActiveData getActiveData() {
		return ClientMainPanel.getActiveData();
	}
	public Player getPlayer() {
		return ClientMainPanel.getPlayer();
	}


	public void setCredits() {
		ClientMainPanel.updateHeader();
	}



	/**
	 * Clears the root pane's default button; activate calls this each time the panel takes input,
	 * so a subclass override can install its own default button.
	 */
	public void setDefaultButton() {
		//sets the default button if necessary
		this.getRootPane().setDefaultButton(null);
	}


	/**
	 * Built only when getHelp() returns text at construction time. The label sits in a ScrollPane
	 * inside a TitledPanel placed in the same grid cell as mainPanel, and it starts hidden.
	 */
	private void setupHelpPanel() {
		if (this.getHelp() != null) {
			GridBagConstraints c = getHelpGridBagConstraints();

			helpPanel = new TitledPanel();
			helpLabel = new MultiLineLabel();

			helpPanel.setVisible(false);
			helpLabel.setOpaque(false);
			helpLabel.setBackground(Color.BLACK);
			helpPanel.setLayout(new GridBagLayout());
			// The same constraints are reused for the scroller inside helpPanel's own grid.
			helpPanel.add(new ScrollPane(helpLabel), c);

			super.add(helpPanel, c);		
		}		
	}
	
	/**
	 * Overridable placement of the help overlay; the default puts it at column 0, row 0 over
	 * mainPanel, stretched across and anchored at the top.
	 */
	protected GridBagConstraints getHelpGridBagConstraints() {
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL; 
		c.anchor = GridBagConstraints.PAGE_START;
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1;
		c.weighty = 1;
		return c;
	}
	
	
	
	public boolean isRefreshingData() {
		return busyRefreshingData;
	}

	/**
	 * Duplicates by equals are ignored, so each listener gets one callback per refresh.
	 */
	public void addDataRefreshListener (DataRefreshListener dataRefreshListener) {
		if (!dataRefreshListeners.contains(dataRefreshListener)) {
			dataRefreshListeners.add(dataRefreshListener);
		}
	}




	//interface listener realisation

	//this activates this panel as the current input panel.
	//Every gamepanel that requires user input MUST call this method.
	public void activate() {
		// Registers this panel as its own listener for the six event kinds it implements;
		// deActivate removes the same six.
		addMouseListener(this);
		addKeyListener(this);
		addMouseMotionListener(this);
		addComponentListener(this);
		addMouseWheelListener(this);
		addFocusListener(this);
		setDefaultButton();
		
		// A refresh requested through setDataRefreshRequired while the panel was inactive starts
		// here.
		if (dataRefreshRequired) {
			startDataRefresh();
		}
	}
	/**
	 * Undoes activate, so key and mouse events stop reaching this panel, for example while a
	 * dialogue holds input.
	 */
	public void deActivate() {
		removeMouseListener(this);
		removeKeyListener(this);
		removeMouseMotionListener(this);
		removeComponentListener(this);
		removeMouseWheelListener(this);
		removeFocusListener(this);
	}

	/**
	 * Recreated empty if the field is null, for example after setPaintableComponents(null), so
	 * callers never get null.
	 */
	public LinkedHashMap<Object, Paintable> getPaintableComponents() {
		if (paintableComponents == null) {
			paintableComponents = new LinkedHashMap<Object, Paintable>();
		} 
		return paintableComponents;
	}

	/**
	 * Replaces the whole map. It is synchronized like painting and animation stepping, so the swap
	 * cannot happen in the middle of paintPaintableComponents.
	 */
	public synchronized void setPaintableComponents(LinkedHashMap<Object, Paintable> paintList) {
		this.paintableComponents = paintList;
	}

	
	/**
	 * Keyed by the component's getKey(). A repeated key replaces the old entry but keeps that
	 * entry's original place in the paint order, because LinkedHashMap keeps first-insertion
	 * order.
	 */
	public synchronized void addPaintableComponent(Paintable component) {
		getPaintableComponents().put(component.getKey(), component);
	}

	//mouse listener interface realisation
	public void mouseClicked(MouseEvent event) {
	}
	public void mousePressed(MouseEvent event) {
	}
	public void mouseReleased(MouseEvent event) {
	}
	public void mouseEntered(MouseEvent event) {
	}
	public void mouseExited(MouseEvent event) {
	}
	public void mouseWheelMoved(MouseWheelEvent e) {
	}

	//key listener realisation
	public void keyTyped(KeyEvent event) {
	}

	public void keyPressed(KeyEvent event) {
		int keyCode = event.getKeyCode();
		switch (keyCode) {
		
		//function keys
		case KeyEvent.VK_F1:
			SMClient.soundPlayer.click();
			showHelp();
			break;

		// F3 only gives click feedback here.
		case KeyEvent.VK_F3:
			SMClient.soundPlayer.click();
			break;

		//show full screen
		case KeyEvent.VK_F11:
			SMClient.screenManager.toggleFullScreen();
			break;

		//exit
		case KeyEvent.VK_F4:
			// Plain F4 does nothing; only Alt+F4 exits.
			if (event.isAltDown()) {
				ClientMainPanel.exitGame();
			}
			break;

		//refresh data
		case KeyEvent.VK_F5:
			SMClient.soundPlayer.click();
			userDataRefresh();
			break;
			
		// turn sound on or off
		case KeyEvent.VK_F9:
			SMClient.setSoundOn(!SMClient.isSoundOn());
			SMClient.soundPlayer.click();
			break;
		
		//clipboard keys
		case KeyEvent.VK_C:
			new DefaultEditorKit.CopyAction();
			break;
		case KeyEvent.VK_P:
			new DefaultEditorKit.PasteAction();
			break;
		case KeyEvent.VK_T:
			new DefaultEditorKit.CutAction();
			break;
		}
	}

	public void keyReleased(KeyEvent event) {
	}

	//mouse motion realisation
	public void mouseMoved(MouseEvent event) {
	}
	public void mouseDragged(MouseEvent event) {
	}

	public void focusGained(FocusEvent event) {
	}
	public void focusLost(FocusEvent event) {
	}
	//interface realisation ends

	public abstract boolean isAnimated();

	/**
	 * Advances every paintable's animation one step; it is synchronized with painting, so a frame
	 * is not drawn halfway through the update.
	 */
	public synchronized void incAnimations() {
		getPaintableComponents().forEach((k, p) -> p.incAnimation());
	}


	public String getHelpTitle() {
		return "Help";
	}
	/**
	 * Lines are tab-separated key and description pairs. An override that returns null suppresses
	 * the help panel at construction and makes showHelp do nothing.
	 */
	public String getHelp() {
		return "F1\tHelp\n" +
				"F2\tTutorial On/Off\n" +
				"F3\tNext Tutorial\n" +
				"F5\tRefresh\n" +
				"F9\tSound On/Off\n" +
				"F11\tFull Screen\n" +
				"\n";
	}
	/**
	 * Toggles the help overlay. Its title and text are re-read each time it opens, so an override
	 * may return text that changes. revalidate lays the grid out again after the visibility
	 * change.
	 */
	public void showHelp() {
		if (this.getHelp() != null) {
			if (helpPanel.isVisible()) {
				helpPanel.setVisible(false);
			} else {
				helpPanel.setVisible(true);
				helpPanel.setTitle(getHelpTitle());
				helpLabel.setText(getHelp());
			}
			revalidate();
		}
	}



	//must always add to mainPanel
	public java.awt.Component add(java.lang.String name, java.awt.Component comp) {
		// Named adds are refused so that every child goes through the overrides below into
		// mainPanel.
		throw new RuntimeException("Use 'add' below");
	}
	
	/**
	 * While mainPanel is still null, during superclass construction before this class's field
	 * initializers run, children go to this panel itself; after that they go to mainPanel.
	 */
	public void add(java.awt.Component component, java.lang.Object obj) {
		if (mainPanel == null) {
			super.add(component, obj);
		} else {
			mainPanel.add(component, obj);
		}
	}


	public java.awt.Component add(java.awt.Component component) {
		if (mainPanel == null) {
			return super.add(component);
		} else {
			return mainPanel.add(component);
		}
	}
	/**
	 * Mirrors add, so removal targets mainPanel once it exists. Outer children such as the
	 * dialogue are removed with super.remove instead.
	 */
	public void remove(java.awt.Component component) {
		if (mainPanel != null) {
			mainPanel.remove(component);
		} else {
			super.remove(component);
		}
	}
	public void removeAll() {
		if (mainPanel != null) {
			mainPanel.removeAll();
		} else {
			super.removeAll();
		}
	}
	/**
	 * The same redirect applies to the layout, which is why the constructor calls super.setLayout
	 * for the outer grid.
	 */
	public void setLayout(java.awt.LayoutManager layoutManager) {
		if (mainPanel == null) {
			super.setLayout(layoutManager);
		} else {
			mainPanel.setLayout(layoutManager);
		}
	}		


	
	
	/**
	 * The superclass draws the base image first, then the paintables are drawn on top.
	 */
	public void paintLocal(Graphics g) {
		super.paintLocal(g);
		paintPaintableComponents((Graphics2D)g);
	}


	/**
	 * Scale factors map background-image pixels to panel pixels: a 1600x900 panel over an 800x600
	 * image gives xRatio 2.0 and yRatio 1.5, and with no image both stay 1. ImageScaleable items
	 * receive the ratios before painting. Items paint in map insertion order, so later ones draw
	 * over earlier ones. A hidden panel or a null Graphics draws nothing.
	 */
	public synchronized void paintPaintableComponents(Graphics2D g) {
		if (this.isVisible() && g != null) {
			double xRatio = 1;
			double yRatio = 1;
			if (getImage() != null) {
				xRatio = (((double)getWidth()) / ((double)getImage().getWidth(null)));
				yRatio = (((double)getHeight()) / ((double)getImage().getHeight(null)));
			}
			for (Paintable paintable:getPaintableComponents().values()) {
				if (paintable instanceof ImageScaleable) {
					((ImageScaleable)paintable).setCoordinates(xRatio, yRatio);
				}
				if (paintable != null) {
					paintable.paint(g);
				}
			}
		} else {
			return;
		}
	}



	
	/**
	 * The F5 handler comes here; it takes the same path as any other refresh.
	 */
	public void userDataRefresh() {
		startDataRefresh();	//will get data
	}

	/**
	 * Sets the busy flag and queues this panel's run() on the Swing event thread; a request made
	 * while busy is dropped. The run() implementation must end with endDataRefresh, or the flag
	 * stays set and no later refresh starts.
	 */
	public void startDataRefresh() {
		if (!busyRefreshingData) {
			busyRefreshingData = true;
			SwingUtilities.invokeLater(this);
		}
	}

	/**
	 * Listeners are called before the busy flag clears, so a listener that calls startDataRefresh
	 * is ignored. dataRefreshRequired is cleared last, so a request set during the callbacks is
	 * lost. The revalidate targets whichever panel is current, which may not be this one.
	 */
	public void endDataRefresh() {
		Iterator<DataRefreshListener> i = dataRefreshListeners.iterator();
		while (i.hasNext()) {
			i.next().dataRefreshed();
		}
		busyRefreshingData = false;
		if (ClientMainPanel.getCurrentGamePanel() != null) {
			ClientMainPanel.getCurrentGamePanel().revalidate();
		}
		dataRefreshRequired = false;
	}

	public void doResize() {
	}



	/**
	 * Only records the need; the refresh itself starts at the next activate.
	 */
	public void setDataRefreshRequired(boolean b) {
		dataRefreshRequired = b;
	}

	public boolean getDataRefreshRequired() {
		return dataRefreshRequired;
	}



	public boolean isStandardUpdateRequired() {
		return false;
	}

	/**
	 * Any previous dialogue is taken off the outer panel first. This panel then stops taking
	 * input, and the dialogue is placed through addDialogue outside mainPanel and activated in its
	 * place. d must not be null, since a listener is added to it.
	 */
	public void doDialogue(DialoguePanel d, DialogueListener l) {
		if (dialoguePanel != null) {
			super.remove(dialoguePanel);
		}
		dialoguePanel = d;
		dialoguePanel.addDialogueListener(l);
		deActivate();
		addDialogue();
		dialoguePanel.activate();
		this.revalidate();
		this.repaint();
		this.updateUI();
	}
	
	/**
	 * The default places the dialogue with super.add and no constraints, bypassing the mainPanel
	 * redirect; removeDialogue mirrors it with super.remove.
	 */
	protected void addDialogue() {
		super.add(dialoguePanel);
	}
	protected void removeDialogue() {
		super.remove(dialoguePanel);		
	}

	/**
	 * Reverses doDialogue and needs an open dialogue, since dialoguePanel is dereferenced.
	 * Reactivating this panel also starts any refresh flagged in the meantime.
	 */
	public void closeDialogue() {
		removeDialogue();
		dialoguePanel.deActivate();
		dialoguePanel = null;
		activate();
		this.revalidate();
		this.repaint();
		this.updateUI();
	}
	
	
	
	/**
	 * Uses the unit itself as the map key, so it must equal the key its display unit was added
	 * under.
	 */
	public DisplayUnitInterface findDisplayUnit(Nameable unit) {
		return findDisplayUnit(unit, null);
	}
	public DisplayUnitInterface findDisplayUnit(Nameable unit, Mapable relativeTo) {
		return findDisplayUnit(getPaintableComponents(), unit, relativeTo);
	}
	
	public static DisplayUnitInterface findDisplayUnit(LinkedHashMap<Object, Paintable> paintList, Nameable unit) {
		return findDisplayUnit(paintList, unit, null);
	}
	/**
	 * Returns null when the key is absent. Otherwise the stored value is cast to
	 * DisplayUnitInterface, and its getCorrectDisplayUnit(relativeTo) gives the result.
	 */
	public static DisplayUnitInterface findDisplayUnit(LinkedHashMap<Object, Paintable> paintList, Nameable unit, Mapable relativeTo) {
		return paintList.containsKey(unit) ? ((DisplayUnitInterface)paintList.get(unit)).getCorrectDisplayUnit(relativeTo) : null;
	}

	
	/**
	 * Each send first passes the request through ClientMainPanel.initialiseSMRequest and then the
	 * shared connection manager. This variant returns the Response; the NoWait variants hand the
	 * reply to a listener instead.
	 */
	public Response sendRequest(SMRequest<?> request) {
		return ClientMainPanel.connectionManager.sendRequest(ClientMainPanel.initialiseSMRequest(request));
	}

	public void sendRequestNoWait(SMRequest<?> request) {
		ClientMainPanel.connectionManager.sendRequestNoWait(ClientMainPanel.initialiseSMRequest(request), new ResponseListenerNoRollback<>());
	}

	public void sendRequestNoWaitWithRollback(SMRequest<?> request) {
		ClientMainPanel.connectionManager.sendRequestNoWait(ClientMainPanel.initialiseSMRequest(request), new ResponseListenerWithRollback<>());
	}

	public void sendRequestNoWait(SMRequest<?> request, ResponseListener<?> listener) {
		ClientMainPanel.connectionManager.sendRequestNoWait(ClientMainPanel.initialiseSMRequest(request), listener);
	}


	
	
	/**
	 * Messages are shown through the shared main panel, not inside this panel.
	 */
	protected void showInfoMessage(String message) {
		ClientMainPanel.showInfoMessage(message);
	}

	protected void showWarningMessage(String message) {
		ClientMainPanel.showWarningMessage(message);
	}

	protected void showErrorMessage(String message) {
		ClientMainPanel.showErrorMessage(message);
	}
	
}
