/*
 * Builds the Tharg Raider fighter hull, id 50, from a fifteen-point outline made with the
 * boolean-first LineDrawPoint2D constructor. It gets a camouflage slot, a PoweredSlot and one
 * plain WeaponSlot placed at getSize(). It also overrides addReactorSlot, so the reactor slot it
 * adds is a private FighterReactorSlot that requires equipment 202. The getters give one command
 * point, base size 130, the name and the shared image list.
 */
package sm.technology.hull;

import sm.LineDrawPoint2D;
import sm.refdata.ReferenceData;
import sm.technology.hull.slot.CamouflageSlot;
import sm.technology.hull.slot.PoweredSlot;
import sm.technology.hull.slot.Slot;
import sm.technology.hull.slot.WeaponSlot;

public class ThargFighter extends AbsFighterHull
{
	static private final String[] pictures = {""};
	
	
	public ThargFighter()
	{
		LineDrawPoint2D definition;
		// Unlike the Imperial hulls, these points take negative values. They are symmetric: each
		// (x, y) is matched by (-x, y), running from (0, 80) back round to (0, 80).
		definition = new LineDrawPoint2D(true, 0, 80);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, 130, 150);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, 80, 250);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, 160, 150);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, 80, 0);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, 160, -150);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, 80, -250);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, 0, -180);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, -80, -250);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, -160, -150);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, -80, 0);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, -160, 150);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, -80, 250);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, -130, 150);
		addPoint(definition);
		definition = new LineDrawPoint2D(true, 0, 80);
		addPoint(definition);
		
		addSlot(new CamouflageSlot());
		addSlot(new PoweredSlot());
		WeaponSlot weapon = new WeaponSlot(10, 2);
		// getSize() is read during construction, so the weapon position takes whatever size the
		// inherited code reports at this point.
		weapon.getPositions().add(new WeaponPositionImpl(0, getSize()));
		addSlot(weapon);
	}
	
	/**
	 * Overrides the inherited hook; this class never calls it itself, so when it runs is decided
	 * by the inherited code.
	 */
	protected void addReactorSlot()
	{
		addSlot(new FighterReactorSlot());
	}
	
	/**
	 * Passes 1 to the Slot constructor, and in initialise() marks the slot required with equipment
	 * 202 as valid.
	 */
	private class	FighterReactorSlot extends Slot
	{

		public FighterReactorSlot()
		{
			super(1);
		}

		protected void initialise()
		{
			required = true;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(202));
		}
		
	}
	
	public int getCommandPointsRequired()
	{
		return 1;
	}
	
	public int getBaseSize()
	{
		return 130;
	}
	
	public String getName()
	{
		return "Tharg Raider";
	}
	
	public String[] getImageFileList()
	{
		return pictures;
	}
	
	public int getId()
	{
		return 50;
	}
}
