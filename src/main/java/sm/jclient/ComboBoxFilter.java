package sm.jclient;

public abstract class ComboBoxFilter<E> extends ComboBoxLarge<E> {
	private static final long serialVersionUID = 1L;

	/**
	 * Label shared by filter combo boxes for the entry that applies no filter.
	 */
	protected static final String noFilter = "<No Filter>";

	public abstract void setupItems();

	/**
	 * The selected filter, or "" when no filter applies.
	 */
	public abstract String getFilter();
}
