/*
 * Builds turret hull id 41 on top of Turret, with a shield slot, an ImpPoweredSlot and one
 * required weapon slot. That slot's valid equipment is 322, and it has one position at (0, 400).
 * No outline points are added here.
 */
package sm.technology.hull;

import sm.refdata.ReferenceData;
import sm.technology.hull.slot.ImpPoweredSlot;
import sm.technology.hull.slot.ShieldSlot;
import sm.technology.hull.slot.WeaponSlot;

public class ImperialTurret extends Turret
{
	static private final String[] pictures = {"ImpTurret1"};
	
	
	public ImperialTurret()
	{
		WeaponSlot definition;
	
		addSlot(new ShieldSlot());
		addSlot(new ImpPoweredSlot());
		definition = new ImpTurretWeaponSlot(15, 5);
		
		definition.getPositions().add(new WeaponPositionImpl(0, 400));
		addSlot(definition);
	}
	/**
	 * Inner weapon slot that passes coverage and power straight to WeaponSlot; its initialise()
	 * marks it required and adds equipment 322 to its valid list.
	 */
	private class ImpTurretWeaponSlot extends WeaponSlot
	{
		public ImpTurretWeaponSlot(int coverage, int power)
		{
			super(coverage, power);
		}

		protected void initialise()
		{
			required = true;
			getValidEquipment().add(ReferenceData.EQUIPMENTS.get(322));
		}
	}
	
	public int getCommandPointsRequired()
	{
		return 2;
	}
	
	public int getRequiredBuildingLevel()
	{
		return 7;
	}
	
	public int getId()
	{
		return 41;
	}

	public String[] getImageFileList()
	{
		return pictures;
	}

}
