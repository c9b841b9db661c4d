/*
 * Percentage picker from "None" to "100%" in steps of ten, where the list index times ten is the
 * value.
 */
package sm.jclient;

public abstract class ComboBox10Percent extends ComboBoxBase {

	private static final long serialVersionUID = 1L;

	public ComboBox10Percent() {
		addItem("None");
		addItem("10%");
		addItem("20%");
		addItem("30%");
		addItem("40%");
		addItem("50%");
		addItem("60%");
		addItem("70%");
		addItem("80%");
		addItem("90%");
		addItem("100%");
	}

	public int getValue() {
		return 10 * getSelectedIndex();
	}

	/**
	 * Values above 100 are capped, and the rest round down to the step below: 45 selects index 4,
	 * "40%".
	 */
	public void setValue(int value) {
		if (value > 100) {
			value = 100;
		}
		setSelectedIndex(value / 10);
	}

	/**
	 * Maps item text to its number, so "30%" gives 30 and "None" gives 0.
	 */
	public static int convertStringToValue(String item) {
		if ("None".equals(item)) {
			return 0;
		} else {
			// extract numerical portion of string
			return Integer.parseInt(item.replace("%", ""));
		}
	}
}
