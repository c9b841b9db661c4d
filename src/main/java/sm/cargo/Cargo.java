package sm.cargo;

import java.io.Serializable;

public class Cargo implements Serializable {
	private static final long serialVersionUID = 2652589297978710561L;

	private long mass;
	private long value;
	private boolean isNew;
	/**
	 * Set by setMassValue and incMassValue and cleared only through setUpdated. A new Cargo starts
	 * false.
	 */
	protected boolean updated;

	

	/**
	 * An empty new cargo
	 */
	public Cargo() {
		// Zero mass and value, marked as new.
		this(0, 0, true);
	}
	
	/**
	 * @param mass
	 * @param value
	 * @param isNew
	 */
	public Cargo(long mass, long value, boolean isNew) {
		super();
		this.mass = mass;
		this.value = value;
		this.isNew = isNew;
	}

	public long getMass() {
		return mass;
	}
	
	public long getValue() {
		return value;
	}
	
	/**
	 * @return the isNew
	 */
	public boolean isNew() {
		return isNew;
	}
	
	/**
	 * @param isNew the isNew to set
	 */
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	/**
	 * Used when the cargo is set e.g. in reports.
	 * 
	 * @return the updated
	 */
	public boolean isUpdated() {
		return updated;
	}

	/**
	 * Used when the cargo is set e.g. in reports.
	 * 
	 * @param updated the updated to set
	 */
	public void setUpdated(boolean updated) {
		this.updated = updated;
	}
	
	/**
	 * @param mass
	 * @param value
	 */
	public void setMassValue(long mass, long value) {
		this.mass = mass;
		this.value = value;
		updated = true;
	}
	
	/**
	 * Increments are not clamped, so a negative one can take mass or value below zero.
	 */
	public void incMassValue(long incMass, long incValue) {
		this.mass += incMass;
		this.value += incValue;
		updated = true;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("Mass=").append(mass).append("; Value=").append(value).toString();
	}


}
