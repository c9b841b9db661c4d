/*
 * Defines a turret variant that adds one powered slot and one weapon slot to the outline inherited
 * from Turret, with its own command cost, images and id.
 */
package sm.technology.hull;

import sm.technology.hull.slot.PoweredSlot;
import sm.technology.hull.slot.WeaponSlot;

public class ThargTurret extends Turret
{
	private static final String[] pictures = new String[]
	{ "FedTurret1", "FedTurret2" };

	public ThargTurret()
	{
		addSlot(new PoweredSlot());
		WeaponSlot slot = new WeaponSlot(15,5);
		// The mount sits at angle 0, at a distance equal to whatever getSize() returns while this
		// constructor runs.
		slot.getPositions().add(new WeaponPositionImpl(0, getSize()));
		addSlot(slot);
	}

	@Override
	public int getCommandPointsRequired()
	{
		return 2;
	}

	@Override
	public String[] getImageFileList()
	{
		return pictures;
	}

	@Override
	public int getId()
	{
		return 54;
	}

}
