/*
 * Dialogue asking for one line of text: a prompt label above a 30-column text field prefilled with
 * the given value, and getString returns the field's current text. Activating it also moves
 * keyboard focus into the field.
 */
package sm.jclient;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusEvent;

import sm.client.ClientReferenceData;

public class DialoguePanelGetString extends DialoguePanel {
	private static final long serialVersionUID = 3163690658566517686L;

	private TextField userText;

	public DialoguePanelGetString(String prompt, String field) {
		setupLayout(prompt, field);
	}

	private void setupLayout(String prompt, String field) {
		SMPanel mainPanel = new SMPanel();
		mainPanel.setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.insets = ClientReferenceData.INSET4;

		c.gridx = 0;
		c.gridy = 0;

		c.gridwidth = 1;

		c.weightx = 1.0;
		// Row weights of 0.1 and then 1 give the text field row most of any spare height, while
		// both widgets stay unstretched at the top left of their cells.
		c.weighty = 0.1;

		mainPanel.add(new Label(prompt, true), c);

		// User text box
		userText = new TextField(field, 30);
		userText.setFont(ClientReferenceData.LARGE_FONT);

		c.gridy = 1;
		c.weighty = 1;
		mainPanel.add(userText, c);

		// With no constraint, the BorderLayout from DialoguePanel places this panel in the centre,
		// above the buttons.
		add(mainPanel);
	}

	@Override
	public String getString() {
		return userText.getText();
	}

	@Override
	public int getDefWidth() {
		return 100;
	}

	@Override
	public void activate() {
		super.activate();
		userText.grabFocus();
	}

	public void focusGained(FocusEvent fe) {
		userText.grabFocus();
	}
}
