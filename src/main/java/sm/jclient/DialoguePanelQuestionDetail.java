/*
 * Dialogue showing a large-font prompt above a multi-line detail text, both stretched across one
 * grid column in the centre, above the OK and Cancel buttons.
 */
package sm.jclient;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import sm.client.ClientReferenceData;

public class DialoguePanelQuestionDetail extends DialoguePanel {
	private static final long serialVersionUID = -7612492311409557891L;

	public DialoguePanelQuestionDetail(String prompt, String detail) {
		setupLayout(prompt, detail);
	}

	private void setupLayout(String prompt, String detail) {
		SMPanel main = new SMPanel();
		main.setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.CENTER;
		c.insets = new Insets(8, 40, 8, 40);

		Label text = new Label(prompt);
		text.setFont(ClientReferenceData.LARGE_FONT);

		c.gridx = 0;
		c.gridy = 0;
		main.add(text, c);

		// The constraints object is reused, so the narrower insets must be set before the detail
		// row is added; the prompt keeps its 40-pixel side margins.
		c.insets = ClientReferenceData.INSET4;
		c.gridy = 1;
		main.add(new MultiLineLabel(detail), c);

		c = new GridBagConstraints();

		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.HORIZONTAL;

		add(main);
	}

	@Override
	public int getDefWidth() {
		return 100;
	}
}
