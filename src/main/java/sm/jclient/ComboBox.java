/*
 * Generic combo box with the shared base styling, shown in the default client font.
 */
package sm.jclient;

import sm.client.ClientReferenceData;

public class ComboBox<E> extends ComboBoxBase<E> {

	private static final long serialVersionUID = 1L;

	public ComboBox() {
		setFont(ClientReferenceData.DEFAULT_FONT);
	}
}
