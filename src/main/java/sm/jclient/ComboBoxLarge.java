package sm.jclient;

import sm.client.ClientReferenceData;

/**
 * Font is set after ComboBoxBase has set colours and model.
 */
public class ComboBoxLarge<E> extends ComboBoxBase<E> {

	private static final long serialVersionUID = 1L;

	public ComboBoxLarge() {
		setFont(ClientReferenceData.LARGE_FONT);
	}
}
