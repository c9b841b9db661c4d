/*
 * Base for dialogues: a bordered panel with OK and Cancel buttons along the bottom, and subclasses
 * add their content to the centre. OK, by click or Enter, tells every registered listener
 * dialogueOK and then dialogueClosed; Cancel, by click or Escape, sends only dialogueClosed. Call
 * activate when the dialogue is shown and deActivate when it goes, because they add and remove the
 * key listener and disable and re-enable the shared menu bar.
 */
package sm.jclient;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

import sm.Game;
import sm.client.ClientMainPanel;
import sm.client.SMClient;

public abstract class DialoguePanel extends SMPanelwBorder implements KeyListener {
	private static final long serialVersionUID = 1L;

	private Button btnOK;
	private Button btnCancel;

	public boolean okSelected = false;

	/**
	 * addDialogueListener keeps this free of duplicates; listeners must not register here from
	 * inside a callback, since the iterating loops would then throw
	 * ConcurrentModificationException.
	 */
	private ArrayList<DialogueListener> listeners = new ArrayList<DialogueListener>();

	public DialoguePanel() {
		setBorderColour(Game.SELECTED);

		SMPanel buttonsPanel = new SMPanel();
		buttonsPanel.setLayout(new GridLayout(1, 2));

		btnOK = new ButtonTextBig("OK");
		btnCancel = new ButtonTextBig("Cancel");

		buttonsPanel.add(btnOK);
		buttonsPanel.add(btnCancel);

		setLayout(new BorderLayout());

		add(buttonsPanel, BorderLayout.SOUTH);

		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				try {
					okButton();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				cancelButton();
			}
		});
	}

	public void activate() {
		addKeyListener(this); // listen out for key combinations to select OK
								// or cancel, e.g. return, escape

		// set the default button
		SMClient.getClientMainPanel().getRootPane().setDefaultButton(btnOK);

		// and disable the menu bar
		ClientMainPanel.menu.setEnabled(false);
	}

	public void deActivate() {
		removeKeyListener(this);

		// re-enable the menu bar
		ClientMainPanel.menu.setEnabled(true);
	}

	public void okButton() throws Exception {
		btnOK.mouseExited();

		// OK notifications go first; if any dialogueOK throws, the remaining listeners and all
		// dialogueClosed calls are skipped and the exception reaches the caller.
		fireDialogueListenersOK();
		fireDialogueListenersClosed();
	}

	public void cancelButton() {
		btnCancel.mouseExited();

		fireDialogueListenersClosed();
	}

	public void addDialogueListener(DialogueListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	private void fireDialogueListenersOK() throws Exception {
		Iterator<DialogueListener> it = listeners.iterator();

		while (it.hasNext()) {
			DialogueListener listener = it.next();
			listener.dialogueOK(this);
		}
	}

	private void fireDialogueListenersClosed() {
		Iterator<DialogueListener> it = listeners.iterator();

		while (it.hasNext()) {
			DialogueListener listener = it.next();
			listener.dialogueClosed(this);
		}
	}

	/** Default width of outer panel */
	@Deprecated
	public abstract int getDefWidth();

	/** Default height of outer panel = Default Width / Golden Ratio */
	@Deprecated
	public int getDefHeight() {
		// Width divided by the golden ratio, truncated: 100 gives 61.
		return (int) (getDefWidth() / 1.618);
	}

	/**
	 * Resize this dialogue
	 * 
	 * @param parent
	 * 
	 */
	@Deprecated
	public void resize(JPanel parent) {
		// Centres the dialogue on the parent: a parent at x 0 and 400 wide, with a default width
		// of 100, gives x 150.
		int X1 = parent.getX() + parent.getWidth() / 2 - getDefWidth() / 2;
		int Y1 = parent.getY() + parent.getHeight() / 2 - getDefHeight() / 2;
		setBounds(X1, Y1, getDefWidth(), getDefHeight());
	}

	/**
	 * Returns null unless a subclass supplies text, as the string-input dialogue does.
	 */
	public String getString() {
		return null;
	}

	@Override
	public void keyTyped(KeyEvent arg0) {
	}

	@Override
	public void keyPressed(KeyEvent arg0) {
		try {
			if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
				okButton();
			} else if (arg0.getKeyCode() == KeyEvent.VK_ESCAPE) {
				cancelButton();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void keyReleased(KeyEvent arg0) {
	}
}
