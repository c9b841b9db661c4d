/*
 * Cargo carrying a trade value multiplier, set by the four-argument constructor or by
 * setValueMultiplier.
 */
package sm;

import sm.cargo.Cargo;

public class TradeCargo extends Cargo
{
	private static final long serialVersionUID = 4250496249693067246L;
	private float valueMultiplier;
		
	public float getValueMultiplier()
	{
		return valueMultiplier;
	}
	
	public TradeCargo(long mass, long value, float tradeValue, boolean isNew)
	{
		this(mass, value, isNew);
		this.valueMultiplier = tradeValue;
	}
	
	/**
	 * Leaves the multiplier at 0.0f.
	 */
	public TradeCargo(long mass, long value, boolean isNew)
	{
		super(mass, value, isNew);
	}
	
	public TradeCargo()
	{
		super(0,0,true);
	}

	/**
	 * Also raises the inherited updated flag.
	 */
	public void setValueMultiplier(float valueMultiplier)
	{
		this.valueMultiplier = valueMultiplier;
		updated = true;
	}

	/**
	 * Builds a fresh instance from mass, value, multiplier and new flag rather than calling the
	 * superclass clone.
	 */
	@Override
	public TradeCargo clone()
	{
		return new TradeCargo(getMass(), getValue(), valueMultiplier, isNew());
	}
}
