/*
 * CargoKey names a cargo by its type and the provider it came from. Maps of cargo use it as their
 * key. Equality needs the same type and equal sources.
 */
package sm.cargo;

import java.io.Serializable;

import sm.location.Location;

public class CargoKey implements Serializable {
	private static final long serialVersionUID = -1973836697440339968L;

	/**
	 * SALVAGE is a shared key for materials with no real provider. Its anonymous provider has id
	 * 0, the name "salvage", build percent base 4 and no location, and it ignores setId and
	 * setName.
	 */
	public static final CargoKey SALVAGE = new CargoKey(CargoType.MATERIALS,
			new CargoProvider() {
				private static final long serialVersionUID = 4582895830906716422L;

				@Override
				public long getId() {
					return 0;
				}

				@Override
				public void setId(long id) {
				}

				@Override
				public int getBuildPercentBase() {
					return 4;
				}

				@Override
				public String getDisplayName() {
					return getName();
				}

				@Override
				public String getName() {
					return "salvage";
				}

				@Override
				public void setName(String name) {
				}

				@Override
				public Location getLocale() {
					return null;
				}
			});

	private CargoType type;
	private CargoProvider source;

	public CargoKey(CargoType type, CargoProvider source) {
		this.type = type;
		this.source = source;
	}

	/**
	 * @return the type
	 */
	public CargoType getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(CargoType type) {
		// Changing the type or source of a key already stored in a hash-based map changes its
		// hash, so the map can no longer find that entry.
		this.type = type;
	}

	/**
	 * getId, getLocale and getBuildPercentBase hand off to the source, so a key with a null source
	 * throws here.
	 */
	public long getId() {
		return source.getId();
	}

	/**
	 * @return the source
	 */
	public CargoProvider getSource() {
		return source;
	}

	/**
	 * @param source the source to set
	 */
	public void setSource(CargoProvider source) {
		this.source = source;
	}
	
	public Location getLocale() {
		return source.getLocale();
	}
	
	public int getBuildPercentBase() {
		return source.getBuildPercentBase();
	}
	
	public boolean isConsumable() {
		return type.isConsumable();
	}

	public boolean isSupplyDemandTrade() {
		return type.isSupplyDemandTrade();
	}
	
	/**
	 * @return the baseValuePerMass
	 */
	public float getBaseValuePerMass() {
		return type.getBaseValuePerMass();
	}
	
	@Override
	public int hashCode() {
		// The hash mixes the type's hash with id + 1, narrowed to int. For SALVAGE, with id 0, it
		// is the type hash XOR 1.
		return (int) (type.hashCode() ^ (getId() + 1));
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final CargoKey other = (CargoKey) obj;
		// Sources are compared with their own equals, while the hash uses only their id. Equal
		// sources must have the same id to keep hashing consistent.
		if (!source.equals(other.source)) return false;
		if (type != other.type) return false;
		
		return true;
	}
	
	@Override
	public String toString() {
		// Gives text such as "Materials from salvage", using the capitalised type name.
		return new StringBuilder().append(type).append(" from ").append(source.getName()).toString();
	}
}
