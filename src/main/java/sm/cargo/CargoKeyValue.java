/*
 * CargoKeyValue pairs a CargoKey with its Cargo for sorting and listing. Equality and hash come
 * from the key alone.
 */
package sm.cargo;

public class CargoKeyValue implements Comparable<CargoKeyValue> {
	private CargoKey cargoKey;
	private Cargo cargo;

	public CargoKeyValue(CargoKey cargoKey, Cargo cargo) {
		super();
		this.cargoKey = cargoKey;
		this.cargo = cargo;
	}

	public CargoKey getKey() {
		return cargoKey;
	}

	public CargoType getType() {
		return cargoKey.getType();
	}
	
	public CargoProvider getSource() {
		return cargoKey.getSource();
	}

	public Cargo getCargo() {
		return cargo;
	}

	public long getValue() {
		return cargo.getValue();
	}

	public long getMass() {
		return cargo.getMass();
	}
	
	public int getBuildPercentBase() {
		return cargoKey.getBuildPercentBase();
	}
	
	/**
	 * The order is descending, since cv is compared before this. If either base is 0, raw value
	 * decides. Otherwise value per build percent base decides: value 300 with base 2 (1,500,000
	 * after ×10000) comes before value 400 with base 4 (1,000,000).
	 */
	public int compareTo(CargoKeyValue cv) {
		if (cv.cargoKey.getBuildPercentBase() == 0 || cargoKey.getBuildPercentBase() == 0)
			return Long.compare(cv.cargo.getValue(), cargo.getValue());
		else
			return Long.compare(10000L * cv.cargo.getValue() / cv.cargoKey.getBuildPercentBase(), 10000L * cargo.getValue() / cargoKey.getBuildPercentBase());
	}
	
	@Override
	public String toString() {
		return cargoKey.toString();
	}

	@Override
	public int hashCode() {
		return cargoKey.hashCode();
	}

	/**
	 * The cargo is ignored, so two entries for the same key are equal even when their mass and
	 * value differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final CargoKeyValue other = (CargoKeyValue) obj;
		return cargoKey.equals(other.cargoKey);
	}



}
