package sm.jclient;

public class ComboBoxFilter<E> extends ComboBoxLarge<E> {
	private static final long serialVersionUID = 1L;

	/**
	 * Label shared by filter combo boxes for the entry that applies no filter.
	 */
	protected static final String noFilter = "<No Filter>";
}
