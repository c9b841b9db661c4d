package sm;

import java.io.Serializable;

/**
 * Base of the game objects that carry an id and a name: players, fleets, ships, locations,
 * colonies, designs, alliances and battles. Two units are equal when their ids are equal, so a
 * finder or dummy object with the id stands for the real one in maps and lists.
 */
public abstract class Unit implements IDable, Nameable, Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String name;

	public Unit() {
	}

	public Unit(long id) {
		this.id = id;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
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

	/**
	 * Orders units by name, then by id.
	 */
	public int compareTo(Nameable other) {
		int result = String.valueOf(getName()).compareTo(String.valueOf(other.getName()));
		if (result == 0 && other instanceof IDable) {
			result = Long.compare(id, ((IDable) other).getId());
		}
		return result;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Unit && id == ((Unit) o).id;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(id);
	}

	@Override
	public String toString() {
		return getName();
	}
}
