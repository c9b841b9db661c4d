package sm;

import java.io.Serializable;

/**
 * Base of the reference data objects and views that carry only a name.
 */
public abstract class NamedObject implements Nameable, Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	public NamedObject() {
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDisplayName() {
		return getName();
	}
}
