/*
 * Fixes the battleship tier's command points at 40, its required building level at 15 and its
 * display name.
 */
package sm.technology.hull;

public abstract class AbsBattleshipHull extends AbsMilitaryCapitalHull
{
	@Override
	public int getCommandPointsRequired()
	{
		return 40;
	}

	@Override
	public int getRequiredBuildingLevel()
	{
		return 15;
	}

	@Override
	public String getName()
	{
		return "Battleship";
	}
}
