/*
 * Dialogue that shows only a prompt, as a large-font multi-line label in the centre above the
 * inherited OK and Cancel buttons.
 */
package sm.jclient;

import sm.client.ClientReferenceData;

public class DialoguePanelQuestion extends DialoguePanel {
	private static final long serialVersionUID = 3163690658566517686L;

	public DialoguePanelQuestion(String prompt) {
		setupLayout(prompt);
	}

	private void setupLayout(String prompt) {
		MultiLineLabel text = new MultiLineLabel(prompt);
		text.setFont(ClientReferenceData.LARGE_FONT);
		add(text);
	}

	@Override
	public int getDefWidth() {
		return 100;
	}
}
