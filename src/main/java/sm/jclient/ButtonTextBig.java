package sm.jclient;

import sm.client.ClientReferenceData;

public class ButtonTextBig extends ButtonText {
	private static final long serialVersionUID = 3369767743197713809L;

	// create a text button with some specified text
	public ButtonTextBig(String text) {
		super(text);
		setPreferredSize(ClientReferenceData.buttonBig);
		setFont(ClientReferenceData.LARGE_FONT);
	}
}
